/*
 * Binds the header row of the fund province/city list to a FundCityHeadHolder: a location text
 * view and the layout that acts as its button. The constructor finds both views by id in the row.
 * unbind() nulls them and the target, and may succeed only once.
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
import com.meituan.robust.PatchProxyResult;

public class FundProvinceCityAdapter$FundCityHeadHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    private FundProvinceCityAdapter.FundCityHeadHolder target;

    @UiThread
    public FundProvinceCityAdapter$FundCityHeadHolder_ViewBinding(FundProvinceCityAdapter.FundCityHeadHolder target, View source) {
        this.target = target;

        // Both lookups fail when the id is absent from source or the view has another class,
        // naming the field in the message.
        target.fundLocaTextView = Utils.findRequiredViewAsType(source, R.id.fundLocaTextView, "field 'fundLocaTextView'", TextView.class);
        target.fundLocaLinear = Utils.findRequiredViewAsType(source, R.id.fundLocaLinear, "field 'fundLocaLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 923, new Class[0], Void.TYPE);
        // A supporting patch in patchRedirect ends unbind here, leaving both fields assigned.
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        FundProvinceCityAdapter.FundCityHeadHolder target = this.target;
        // An already cleared target shows unbind ran before, so it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what makes a second unbind reach the throw above.
        this.target = null;

        target.fundLocaTextView = null;
        target.fundLocaLinear = null;
    }
}
