/*
 * Binds the three views of an authorized-organization list row to an AuthOrgAdapter.ViewHolder,
 * and later releases them. The constructor looks up each view by id inside the given row view and
 * stores it in the holder's fields. unbind() clears those fields and the stored target, so each
 * binding can be unbound only once.
 */
package cn.pelravex.credit.adapter.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthOrgAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    private AuthOrgAdapter.ViewHolder target;

    @UiThread
    public AuthOrgAdapter$ViewHolder_ViewBinding(AuthOrgAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source, and the quoted field
        // name appears in that failure message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 915, new Class[0], Void.TYPE);
        // When patchRedirect holds a patch that supports this method, unbind returns here and none
        // of the clearing below runs.
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        AuthOrgAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
    }
}
