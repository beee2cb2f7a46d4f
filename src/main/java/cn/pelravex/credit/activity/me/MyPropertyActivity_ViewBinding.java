/*
 * Assigns MyPropertyActivity's three text view fields from a root view by id and clears them in
 * unbind. No listeners are attached, so unbind only has to null the fields. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyPropertyActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private MyPropertyActivity target;

  /**
   * Must be called on the UI thread; each id must resolve to a TextView under source, or the
   * lookup fails naming the field.
   */
  @UiThread
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target, View source) {
    this.target = target;

    target.tvJewelNumber = Utils.findRequiredViewAsType(source, R.id.tv_jewel_number, "field 'tvJewelNumber'", TextView.class);
    target.tvWalletAddress = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tvWalletAddress'", TextView.class);
    target.tvPropertyExplain = Utils.findRequiredViewAsType(source, R.id.tv_property_explain, "field 'tvPropertyExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 539, new Class[0], Void.TYPE).isSupported){
        return;
      }
    MyPropertyActivity target = this.target;
    // Clearing target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJewelNumber = null;
    target.tvWalletAddress = null;
    target.tvPropertyExplain = null;
  }
}
