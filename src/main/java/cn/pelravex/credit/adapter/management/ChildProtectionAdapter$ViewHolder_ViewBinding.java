/*
 * Binds the five views of a child credit-protection row (name, age, status text, status icon,
 * time) to a ChildProtectionAdapter.ViewHolder. The constructor resolves each view by id in the
 * row and assigns it to the holder. unbind() nulls the target and every field, and it can succeed
 * only once.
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

public class ChildProtectionAdapter$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    private ChildProtectionAdapter.ViewHolder target;

    @UiThread
    public ChildProtectionAdapter$ViewHolder_ViewBinding(ChildProtectionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if source lacks the id or the view has a different class, and the
        // quoted field name identifies which field failed.
        target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
        target.tvAgeValue = Utils.findRequiredViewAsType(source, R.id.tv_age_value, "field 'tvAgeValue'", TextView.class);
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
        target.ivStatusValue = Utils.findRequiredViewAsType(source, R.id.iv_status_value, "field 'ivStatusValue'", ImageView.class);
        target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 919, new Class[0], Void.TYPE);
        // If a patch in patchRedirect supports unbind, it returns here and the holder's views stay
        // assigned.
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        ChildProtectionAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, which makes any later unbind hit the check
        // above.
        this.target = null;

        target.tvNameValue = null;
        target.tvAgeValue = null;
        target.tvStatusValue = null;
        target.ivStatusValue = null;
        target.tvTimeValue = null;
    }
}
