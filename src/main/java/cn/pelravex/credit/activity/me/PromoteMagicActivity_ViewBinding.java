/*
 * Connects PromoteMagicActivity's fields to views found under the source root, and routes clicks
 * on the three task rows to target.onClick. Each clickable row is looked up raw, cast into its
 * typed field and kept in a private View field, because unbind later needs that same view to strip
 * its listener. unbind may run once: it nulls target first, clears every bound field, then removes
 * and drops the three listeners.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class PromoteMagicActivity_ViewBinding implements Unbinder {
  private PromoteMagicActivity target;

  /**
   * Held only so unbind can detach the click listener set on this row.
   */
  private View viewInviteFriend;

  private View viewNameCertification;

  private View viewCreditCertification;

  @UiThread
  public PromoteMagicActivity_ViewBinding(final PromoteMagicActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable row in turn.
    View view;
    target.tvInviteMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_invite_magic_value, "field 'tvInviteMagicValue'", TextView.class);
    target.tvLoginMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_login_magic_value, "field 'tvLoginMagicValue'", TextView.class);
    target.tvNameCertificationMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_name_certification_magic_value, "field 'tvNameCertificationMagicValue'", TextView.class);
    target.tvCreditCertificationMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_magic_value, "field 'tvCreditCertificationMagicValue'", TextView.class);
    target.tvRegularMission = Utils.findRequiredViewAsType(source, R.id.tv_regular_mission, "field 'tvRegularMission'", TextView.class);
    // The raw view is fetched first so it can serve both the typed field and the listener. The
    // description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.layout_invite_friend, "field 'layoutInviteFriend' and method 'onClick'");
    target.layoutInviteFriend = Utils.castView(view, R.id.layout_invite_friend, "field 'layoutInviteFriend'", ConstraintLayout.class);
    viewInviteFriend = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onClick once. It captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutDailyLogin = Utils.findRequiredViewAsType(source, R.id.layout_daily_login, "field 'layoutDailyLogin'", ConstraintLayout.class);
    target.tvSpecialMission = Utils.findRequiredViewAsType(source, R.id.tv_special_mission, "field 'tvSpecialMission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_name_certification, "field 'layoutNameCertification' and method 'onClick'");
    target.layoutNameCertification = Utils.castView(view, R.id.layout_name_certification, "field 'layoutNameCertification'", ConstraintLayout.class);
    viewNameCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_credit_certification, "field 'layoutCreditCertification' and method 'onClick'");
    target.layoutCreditCertification = Utils.castView(view, R.id.layout_credit_certification, "field 'layoutCreditCertification'", ConstraintLayout.class);
    viewCreditCertification = view;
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
    PromoteMagicActivity target = this.target;
    // A second unbind fails loudly here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteMagicValue = null;
    target.tvLoginMagicValue = null;
    target.tvNameCertificationMagicValue = null;
    target.tvCreditCertificationMagicValue = null;
    target.tvRegularMission = null;
    target.layoutInviteFriend = null;
    target.layoutDailyLogin = null;
    target.tvSpecialMission = null;
    target.layoutNameCertification = null;
    target.layoutCreditCertification = null;

    // Removing the listeners releases the anonymous classes that still reference the activity.
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewNameCertification.setOnClickListener(null);
    viewNameCertification = null;
    viewCreditCertification.setOnClickListener(null);
    viewCreditCertification = null;
  }
}
