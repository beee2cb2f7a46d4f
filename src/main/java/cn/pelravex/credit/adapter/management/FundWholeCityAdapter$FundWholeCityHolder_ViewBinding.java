/*
 * Binds the two row views of a FundWholeCityHolder and clears them again. The constructor looks
 * each view up by id in the row's root view and stores it in the holder's fields. unbind releases
 * those fields later, and it can succeed only once per binding.
 */
package cn.pelravex.credit.adapter.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Pairs one holder with its row views; the target field doubles as the "still bound" flag that
 * unbind checks.
 */
public class FundWholeCityAdapter$FundWholeCityHolder_ViewBinding implements Unbinder {
    /**
     * Static Robust hook passed to PatchProxy; while the proxy reports isSupported, unbind skips
     * its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private FundWholeCityAdapter.FundWholeCityHolder target;

    @UiThread
    public FundWholeCityAdapter$FundWholeCityHolder_ViewBinding(FundWholeCityAdapter.FundWholeCityHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the quoted field if the layout
        // lacks the id or the view is not of the given class.
        target.fundWholeCityitemTextView = Utils.findRequiredViewAsType(source, R.id.fundWholeCityitemTextView, "field 'fundWholeCityitemTextView'", TextView.class);
        target.fundWholeCityitemLinearLayout = Utils.findRequiredViewAsType(source, R.id.fundWholeCityitemLinearLayout, "field 'fundWholeCityitemLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 930, new Class[0], Void.TYPE).isSupported) {
            FundWholeCityAdapter.FundWholeCityHolder target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // passing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The target is nulled first, so the binding stops referencing the holder before
                // the holder's view fields are cleared.
                this.target = null;
                target.fundWholeCityitemTextView = null;
                target.fundWholeCityitemLinearLayout = null;
            }
        }
    }
}
