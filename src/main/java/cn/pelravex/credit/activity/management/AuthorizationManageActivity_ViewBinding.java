/*
 * Binds the authorization-management layout's views into an AuthorizationManageActivity's fields.
 * The constructor looks up each required view by id under source. unbind() nulls the fields again
 * and may run only once, since a second call throws. No click listeners are set here; list taps
 * are wired in the activity's initView.
 */
package cn.pelravex.credit.activity.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorizationManageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AuthorizationManageActivity target;

    @UiThread
    public AuthorizationManageActivity_ViewBinding(AuthorizationManageActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all five views.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.tvAuthorizationNumber = Utils.findRequiredViewAsType(source, R.id.tv_authorization_number, "field 'tvAuthorizationNumber'", TextView.class);
        target.lvAuthorization = Utils.findRequiredViewAsType(source, R.id.lv_authorization, "field 'lvAuthorization'", ListView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result means a patch has handled unbinding, and the body is
        // skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 290, new Class[0], Void.TYPE).isSupported) {
            AuthorizationManageActivity target = this.target;
            if (target != null) {
                // Clearing target first makes any later unbind() throw instead of nulling the
                // fields twice.
                this.target = null;
                target.avatar = null;
                target.tvAuthorizationNumber = null;
                target.lvAuthorization = null;
                target.layoutContent = null;
                target.layoutEmpty = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
