/*
 * Binds rlv_payment from the given root view into the activity's lvPayment, and clears that
 * reference again on unbind.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
  private PaymentRecordActivity target;

  @UiThread
  public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not a ListView, so a
    // layout mismatch fails here at bind time.
    target.lvPayment = Utils.findRequiredViewAsType(source, R.id.rlv_payment, "field 'lvPayment'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind hits the guard above and throws
    // instead of running twice.
    this.target = null;

    target.lvPayment = null;
  }
}
