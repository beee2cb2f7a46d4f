/*
 * Binds OperatorResultActivity's annotated fields to views using ButterKnife. The constructor
 * looks up each view id in the source view and assigns it to the matching activity field. It also
 * routes clicks on btn_finish and tv_ca_again to the activity's onClick. unbind reverses all of
 * this and may run only once per instance.
 */
package cn.pelravex.credit.activity.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

public class OperatorResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call then throws.
   */
  private OperatorResultActivity target;

  /**
   * Keeps the finish button so that unbind can detach its click listener after the activity field
   * is cleared.
   */
  private View viewFinish;

  private View viewCaAgain;

  @UiThread
  public OperatorResultActivity_ViewBinding(OperatorResultActivity target, View source) {
    this.target = target;

    target.layoutLoginSuccess = Utils.findRequiredViewAsType(source, R.id.layout_login_success, "field 'layoutLoginSuccess'", LinearLayout.class);
    target.tvFailureMessage = Utils.findRequiredViewAsType(source, R.id.tv_failure_message, "field 'tvFailureMessage'", TextView.class);
    target.layoutLoginFailure = Utils.findRequiredViewAsType(source, R.id.layout_login_failure, "field 'layoutLoginFailure'", LinearLayout.class);
    target.tvLastCaDate = Utils.findRequiredViewAsType(source, R.id.tv_last_ca_date, "field 'tvLastCaDate'", TextView.class);
    target.layoutCaSuccess = Utils.findRequiredViewAsType(source, R.id.layout_ca_success, "field 'layoutCaSuccess'", LinearLayout.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", ProgressButton.class);
    viewFinish = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // reset has run. This keeps a double tap from starting OperatorIndexActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ca_again, "field 'tvCaAgain' and method 'onClick'");
    target.tvCaAgain = Utils.castView(view, R.id.tv_ca_again, "field 'tvCaAgain'", TextView.class);
    viewCaAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorResultActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoginSuccess = null;
    target.tvFailureMessage = null;
    target.layoutLoginFailure = null;
    target.tvLastCaDate = null;
    target.layoutCaSuccess = null;
    target.btnFinish = null;
    target.tvCaAgain = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener objects.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewCaAgain.setOnClickListener(null);
    viewCaAgain = null;
  }
}
