/*
 * Wires the ordinary list row holder to its layout, filling its label, its two image views and its
 * container by id in the constructor, and nulling all four in unbind. The held target is set on
 * construction and cleared on the first unbind, so the order is construct once, then unbind at
 * most once.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYZDIsItemAdapter$XYZDItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect itemHolderBindingRedirect;
    private XYZDIsItemAdapter.XYZDItemHolder boundItemHolder;

    @UiThread
    public XYZDIsItemAdapter$XYZDItemHolder_ViewBinding(XYZDIsItemAdapter.XYZDItemHolder target, View source) {
        this.boundItemHolder = target;
        target.xyzdIsItemTextView = Utils.findRequiredViewAsType(source, R.id.xyzdIsItemTextView, "field 'xyzdIsItemTextView'", TextView.class);
        target.mzImg = Utils.findRequiredViewAsType(source, R.id.mzImg, "field 'mzImg'", ImageView.class);
        target.mzImg2 = Utils.findRequiredViewAsType(source, R.id.mzImg2, "field 'mzImg2'", ImageView.class);
        target.xyzdIsItemRelayout = Utils.findRequiredViewAsType(source, R.id.xyzdIsItemRelayout, "field 'xyzdIsItemRelayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unless a Robust patch claims the call, the null check stops a repeated unbind, and the
        // target field is cleared before the view fields so the holder is no longer reachable from
        // this binding.
        if (!PatchProxy.proxy(new Object[0], this, itemHolderBindingRedirect, false, 972, new Class[0], void.class).isSupported) {
            XYZDIsItemAdapter.XYZDItemHolder target = this.boundItemHolder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.boundItemHolder = null;
            target.xyzdIsItemTextView = null;
            target.mzImg = null;
            target.mzImg2 = null;
            target.xyzdIsItemRelayout = null;
        }
    }
}
