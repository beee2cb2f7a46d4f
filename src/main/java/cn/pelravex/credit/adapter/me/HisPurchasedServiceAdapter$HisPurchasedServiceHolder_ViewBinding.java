/*
 * Finds the five views of a purchased-service history row: title, amount, count, time and the
 * clickable container. It stores them in the holder, and unbind nulls them again. The row layout
 * must contain every id, and unbind may be called only once.
 */
package cn.pelravex.credit.adapter.me;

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

public class HisPurchasedServiceAdapter$HisPurchasedServiceHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  private HisPurchasedServiceAdapter.HisPurchasedServiceHolder target;

  @UiThread
  public HisPurchasedServiceAdapter$HisPurchasedServiceHolder_ViewBinding(
          HisPurchasedServiceAdapter.HisPurchasedServiceHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is absent or has the
    // wrong type, so a layout mismatch surfaces when the row is bound.
    target.hisTitleText = Utils.findRequiredViewAsType(source, R.id.hisTitleText, "field 'hisTitleText'", TextView.class);
    target.hisMoneyText = Utils.findRequiredViewAsType(source, R.id.hisMoneyText, "field 'hisMoneyText'", TextView.class);
    target.hisNumText = Utils.findRequiredViewAsType(source, R.id.hisNumText, "field 'hisNumText'", TextView.class);
    target.hisTimeText = Utils.findRequiredViewAsType(source, R.id.hisTimeText, "field 'hisTimeText'", TextView.class);
    target.hisLinearLayout = Utils.findRequiredViewAsType(source, R.id.hisLinearLayout, "field 'hisLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // With a patch present the method returns here and the holder keeps its views.
    if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,946,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    HisPurchasedServiceAdapter.HisPurchasedServiceHolder target = this.target;
    // Clearing target first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hisTitleText = null;
    target.hisMoneyText = null;
    target.hisNumText = null;
    target.hisTimeText = null;
    target.hisLinearLayout = null;
  }
}
