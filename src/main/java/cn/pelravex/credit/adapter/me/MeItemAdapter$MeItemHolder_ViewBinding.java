/*
 * Connects a MeItemAdapter row holder to its views and later releases them. The constructor looks
 * up four views by id in the row layout and stores each one in the matching holder field. It also
 * keeps the holder so that unbind can clear that reference and every field, which means unbind can
 * succeed only once per binding.
 */
package cn.pelravex.credit.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MeItemAdapter$MeItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MeItemAdapter.MeItemHolder holder;

    @UiThread
    public MeItemAdapter$MeItemHolder_ViewBinding(MeItemAdapter.MeItemHolder meItemHolder, View view) {
        this.holder = meItemHolder;
        // Each lookup throws if the id is absent or the view is of another class, and the quoted
        // text names the field in that error.
        meItemHolder.itemImg = Utils.findRequiredViewAsType(view, R.id.itemImg, "field 'itemImg'", ImageView.class);
        meItemHolder.itemTextView = Utils.findRequiredViewAsType(view, R.id.itemTextView, "field 'itemTextView'", TextView.class);
        meItemHolder.itemHirBar = Utils.findRequiredViewAsType(view, R.id.itemHirBar, "field 'itemHirBar'", TextView.class);
        meItemHolder.itemLinear = Utils.findRequiredViewAsType(view, R.id.itemLinear, "field 'itemLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When an installed Robust patch reports that it handled the call, the method returns and
        // the fields stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MeItemAdapter.MeItemHolder meItemHolder = this.holder;
        if (meItemHolder == null) {
            // A second unbind finds the holder already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        meItemHolder.itemImg = null;
        meItemHolder.itemTextView = null;
        meItemHolder.itemHirBar = null;
        meItemHolder.itemLinear = null;
    }
}
