/*
 * Binds the authorization-detail layout's views into an AuthorizationOrgActivity's fields and
 * sends delete-button clicks to its onClick(). The constructor looks up each view by id under
 * source and throws if one is missing or has the wrong type. unbind() nulls the fields and removes
 * the listener. A second unbind() throws because target is already null.
 */
package cn.pelravex.credit.activity.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthorizationOrgActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AuthorizationOrgActivity target;
    /**
     * Held so unbind() can detach the listener from the exact view it was set on, after btnDelete
     * has been nulled.
     */
    private View btnDeleteView;

    @UiThread
    public AuthorizationOrgActivity_ViewBinding(AuthorizationOrgActivity target, View source) {
        this.target = target;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The delete button is fetched once as a plain View, so the same instance is cast into
        // btnDelete and also receives the listener.
        View view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ProgressButton.class);
        this.btnDeleteView = view;
        // Debouncing drops rapid repeat taps, which keeps one burst of taps from sending several
        // revoke requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                // When PatchProxy reports the call as supported, a patch has handled the click and
                // target.onClick() is not called.
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 300, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 299, new Class[0], Void.TYPE).isSupported) {
            AuthorizationOrgActivity target = this.target;
            if (target != null) {
                // target is nulled first, so a repeat unbind() reaches the exception instead of
                // running twice.
                this.target = null;
                target.ivAvatar = null;
                target.tvName = null;
                target.tvTime = null;
                target.tvHint = null;
                target.btnDelete = null;
                // The listener captures target, so removing it stops the button from keeping the
                // finished activity reachable.
                this.btnDeleteView.setOnClickListener(null);
                this.btnDeleteView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
