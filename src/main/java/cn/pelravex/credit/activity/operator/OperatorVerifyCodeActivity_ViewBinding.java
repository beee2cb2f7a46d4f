/*
 * Binds OperatorVerifyCodeActivity's annotated fields to views using ButterKnife. It fills the
 * hint, input, retry and next fields by id from the source view. Clicks on the retry and next
 * buttons go through debouncing listeners to the activity's onClick. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package cn.pelravex.credit.activity.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

public class OperatorVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private OperatorVerifyCodeActivity target;

  /**
   * Kept only so that unbind can remove the retry button's listener.
   */
  private View viewRetryCode;

  private View viewNext;

  @UiThread
  public OperatorVerifyCodeActivity_ViewBinding(OperatorVerifyCodeActivity target, View source) {
    this.target = target;

    target.tvVerifyHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_hint, "field 'tvVerifyHint'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // findRequiredView throws if the id is missing from the inflated layout. castView then checks
    // that the view is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_retry_code, "field 'btnRetryCode' and method 'onClick'");
    target.btnRetryCode = Utils.castView(view, R.id.btn_retry_code, "field 'btnRetryCode'", Button.class);
    viewRetryCode = view;
    // Debouncing drops rapid repeat taps, so one burst of taps restarts the timer and sends a
    // resend request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ProgressButton.class);
    viewNext = view;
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
    OperatorVerifyCodeActivity target = this.target;
    // Stops a second unbind from dereferencing listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerifyHint = null;
    target.etVerifyCode = null;
    target.btnRetryCode = null;
    target.btnNext = null;

    // Detaching the listeners drops the views' indirect references to the activity.
    viewRetryCode.setOnClickListener(null);
    viewRetryCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
