/*
 * Connects the header row holder to its inflated layout: the constructor assigns the top image and
 * the title text view by id, and unbind releases them. The target reference also serves as the
 * flag that the fields are still bound, so unbind works once and then refuses.
 */
package cn.pelravex.credit.adapter.score;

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

public class XYZDIsItemAdapter$XYZDItemHeadHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect headHolderBindingRedirect;
    private XYZDIsItemAdapter.XYZDItemHeadHolder boundHeadHolder;

    @UiThread
    public XYZDIsItemAdapter$XYZDItemHeadHolder_ViewBinding(XYZDIsItemAdapter.XYZDItemHeadHolder target, View source) {
        this.boundHeadHolder = target;
        // Utils.findRequiredViewAsType throws if the id is absent from source or the view has
        // another type, naming the field in the message, so a layout missing either view fails
        // when the holder is created.
        target.xyzdTopImg = Utils.findRequiredViewAsType(source, R.id.xyzdTopImg, "field 'xyzdTopImg'", ImageView.class);
        target.xtzdpointstrTextView = Utils.findRequiredViewAsType(source, R.id.xtzdpointstrTextView, "field 'xtzdpointstrTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, headHolderBindingRedirect, false, 971, new Class[0], void.class).isSupported) {
            XYZDIsItemAdapter.XYZDItemHeadHolder target = this.boundHeadHolder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.boundHeadHolder = null;
            target.xyzdTopImg = null;
            target.xtzdpointstrTextView = null;
        }
    }
}
