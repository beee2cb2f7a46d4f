/*
 * Binds an ordinary row of the fund province/city list to a FundCityItemHolder: the city or
 * province name text and the surrounding clickable layout. The constructor locates both views by
 * id in the row. unbind() releases them along with the target, and it can be called successfully
 * just once.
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

public class FundProvinceCityAdapter$FundCityItemHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    private FundProvinceCityAdapter.FundCityItemHolder target;

    @UiThread
    public FundProvinceCityAdapter$FundCityItemHolder_ViewBinding(FundProvinceCityAdapter.FundCityItemHolder target, View source) {
        this.target = target;

        // A missing id or wrong view class makes the lookup fail, and the quoted name identifies
        // the field.
        target.fundcityitemTextView = Utils.findRequiredViewAsType(source, R.id.fundcityitemTextView, "field 'fundcityitemTextView'", TextView.class);
        target.fundcityitemLinearLayout = Utils.findRequiredViewAsType(source, R.id.fundcityitemLinearLayout, "field 'fundcityitemLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        /** Patch Code Start **/
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 924, new Class[0], Void.TYPE);
        // If a patch in patchRedirect supports this method, unbind stops here and nothing is
        // cleared.
        if (result.isSupported) {
            return;
        }
        /** Patch Code End **/
        FundProvinceCityAdapter.FundCityItemHolder target = this.target;
        // Once target has been nulled, any further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.fundcityitemTextView = null;
        target.fundcityitemLinearLayout = null;
    }
}
