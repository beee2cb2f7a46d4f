/*
 * Connects ProtectionDetailActivity to its layout. The constructor looks up each view by ID,
 * stores it in the matching activity field, and attaches debouncing click listeners to the buy,
 * update and delete views, all routed to the activity's single onClick. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may be called only once.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class ProtectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private ProtectionDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View buyReportView;

  private View updateReportView;

  private View deleteView;

  @UiThread
  public ProtectionDetailActivity_ViewBinding(final ProtectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the ID is missing or the view has another type; the description string
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.cardHideInfo = Utils.findRequiredViewAsType(source, R.id.card_hide_info, "field 'cardHideInfo'", CardView.class);
    // Each button is looked up once, cast into its field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_report, "field 'btnBuyReport' and method 'onClick'");
    target.btnBuyReport = Utils.castView(view, R.id.btn_buy_report, "field 'btnBuyReport'", Button.class);
    buyReportView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick, which
    // switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardReport = Utils.findRequiredViewAsType(source, R.id.card_report, "field 'cardReport'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_report, "field 'btnUpdateReport' and method 'onClick'");
    target.btnUpdateReport = Utils.castView(view, R.id.btn_update_report, "field 'btnUpdateReport'", Button.class);
    updateReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutReport = Utils.findRequiredViewAsType(source, R.id.layout_report, "field 'layoutReport'", LinearLayout.class);
    // tv_delete has no field in the activity, so it only receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectionDetailActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.tvUpdateDate = null;
    target.cardHideInfo = null;
    target.btnBuyReport = null;
    target.cardReport = null;
    target.btnUpdateReport = null;
    target.layoutReport = null;

    // Detaching the listeners means these views no longer hold a reference to the activity through
    // their callbacks.
    buyReportView.setOnClickListener(null);
    buyReportView = null;
    updateReportView.setOnClickListener(null);
    updateReportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
