/*
 * Binds the two text views of the button row holder from its inflated item view and later clears
 * them. The constructor looks up each required view by id and assigns it to the holder field.
 * unbind drops the held target and nulls the same fields, and it may run only once per binding.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYZDIsItemAdapter$XYZDItemButtonHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect buttonHolderBindingRedirect;
    private XYZDIsItemAdapter.XYZDItemButtonHolder boundButtonHolder;

    @UiThread
    public XYZDIsItemAdapter$XYZDItemButtonHolder_ViewBinding(XYZDIsItemAdapter.XYZDItemButtonHolder target, View source) {
        this.boundButtonHolder = target;
        target.xyzdNotwsContentStrTextView = Utils.findRequiredViewAsType(source, R.id.xyzdNotwsContentStrTextView, "field 'xyzdNotwsContentStrTextView'", TextView.class);
        target.improveCreditStrTextView = Utils.findRequiredViewAsType(source, R.id.improveCreditStrTextView, "field 'improveCreditStrTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the Robust patch redirect reports isSupported, a patched body has run instead and
        // nothing here is cleared; otherwise a second unbind finds the target already null and
        // throws.
        if (!PatchProxy.proxy(new Object[0], this, buttonHolderBindingRedirect, false, 970, new Class[0], void.class).isSupported) {
            XYZDIsItemAdapter.XYZDItemButtonHolder target = this.boundButtonHolder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.boundButtonHolder = null;
            target.xyzdNotwsContentStrTextView = null;
            target.improveCreditStrTextView = null;
        }
    }
}
