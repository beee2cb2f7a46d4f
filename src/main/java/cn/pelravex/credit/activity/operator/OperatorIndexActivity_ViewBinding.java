/*
 * Binds the views of OperatorIndexActivity by id, routes clicks on the next button to its onClick,
 * and releases all of them in unbind.
 */
package cn.pelravex.credit.activity.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

public class OperatorIndexActivity_ViewBinding implements Unbinder {
  private OperatorIndexActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnNextView;

  @UiThread
  public OperatorIndexActivity_ViewBinding(final OperatorIndexActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ProgressButton.class);
    btnNextView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorIndexActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
