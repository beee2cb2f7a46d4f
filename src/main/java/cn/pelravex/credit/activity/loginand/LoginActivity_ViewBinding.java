/*
 * Connects LoginActivity's annotated fields and click handlers to views found inside a source
 * view. The constructor looks up each required view and casts it to the field's type. For the four
 * clickable views it also installs a DebouncingOnClickListener that calls onViewClicked and then
 * onClick on the same target. unbind reverses this once: it nulls the target's view fields,
 * detaches the four listeners and throws on a second call.
 */
package cn.pelravex.credit.activity.loginand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private LoginActivity target;

  /**
   * This and the three View fields below keep the clickable views only so that unbind can remove
   * their listeners.
   */
  private View agreeLayoutView;

  private View retryCodeView;

  private View agreePolicyView;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must keep these ids and types.
    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_hint, "field 'tvPhoneHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry_code, "field 'tvRetryCode', method 'onViewClicked', and method 'onClick'");
    target.tvRetryCode = Utils.castView(view, R.id.tv_retry_code, "field 'tvRetryCode'", TextView.class);
    retryCodeView = view;
    // Debouncing drops rapid repeat clicks. Each accepted click runs onViewClicked first, then the
    // no-op onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ctvAgree = Utils.findRequiredViewAsType(source, R.id.ctv_agree, "field 'ctvAgree'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_agree, "field 'layoutAgree', method 'onViewClicked', and method 'onClick'");
    target.layoutAgree = Utils.castView(view, R.id.layout_agree, "field 'layoutAgree'", RelativeLayout.class);
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_policy, "field 'tvAgreePolicy', method 'onViewClicked', and method 'onClick'");
    target.tvAgreePolicy = Utils.castView(view, R.id.tv_agree_policy, "field 'tvAgreePolicy'", TextView.class);
    agreePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin', method 'onViewClicked', and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ProgressButton.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind stops at the check above instead of
    // touching the already-nulled references.
    this.target = null;

    target.tvPhoneHint = null;
    target.tvRetryCode = null;
    target.etCode = null;
    target.ctvAgree = null;
    target.layoutAgree = null;
    target.tvAgreePolicy = null;
    target.btnLogin = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // target.
    retryCodeView.setOnClickListener(null);
    retryCodeView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
    agreePolicyView.setOnClickListener(null);
    agreePolicyView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
