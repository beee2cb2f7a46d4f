/*
 * Binds the register screen's views into a RegisterActivity's fields and sends clicks on the
 * verify button to target.onClick(). The constructor looks up each required view by id under
 * source and assigns it to the activity. unbind() reverses this by nulling the fields and
 * detaching the click listener. A binding can be unbound only once, because a second call finds
 * target null and throws.
 */
package cn.pelravex.credit.activity.loginand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RegisterActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RegisterActivity target;
    /**
     * Held so unbind() can detach the listener from the same view it was set on, even after
     * btnVerify has been nulled.
     */
    private View btnVerifyView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing under source or the view has a
        // different type, so a layout mismatch fails at bind time instead of later.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // The verify button is fetched once as a plain View, so the same instance is cast into
        // btnVerify and also given the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onClick'");
        target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", ProgressButton.class);
        btnVerifyView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a burst
        // of taps runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                // When PatchProxy reports the call as supported, a Robust patch has handled it and
                // the original body is skipped; every method here follows this pattern.
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 279, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick();
                }
            }
        });
        target.ivPhoneError = Utils.findRequiredViewAsType(source, R.id.iv_phone_error, "field 'ivPhoneError'", ImageView.class);
        target.ivInviteCodeError = Utils.findRequiredViewAsType(source, R.id.iv_invite_code_error, "field 'ivInviteCodeError'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 278, new Class[0], Void.TYPE).isSupported) {
            RegisterActivity registerActivity = this.target;
            if (registerActivity != null) {
                // target is cleared before the fields, so a repeat call reaches the exception
                // below instead of clearing the fields twice.
                this.target = null;
                registerActivity.etPhone = null;
                registerActivity.etInviteCode = null;
                registerActivity.btnVerify = null;
                registerActivity.ivPhoneError = null;
                registerActivity.ivInviteCodeError = null;
                // The anonymous listener captures target, so removing it stops the view from
                // keeping the activity reachable.
                this.btnVerifyView.setOnClickListener(null);
                this.btnVerifyView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
