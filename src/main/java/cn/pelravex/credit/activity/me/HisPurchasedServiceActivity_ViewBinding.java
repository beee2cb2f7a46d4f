/*
 * Connects HisPurchasedServiceActivity's fields to views found under a root view and routes clicks
 * on the back area and the right-hand text to onViewClicked. The constructor looks up each view by
 * id and fails if a required view is missing or has the wrong type. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once per binding.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HisPurchasedServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private HisPurchasedServiceActivity target;

  /**
   * Kept only so unbind can detach the click listener that was set on this view.
   */
  private View backLinearView;

  private View rightTextView;

  @UiThread
  public HisPurchasedServiceActivity_ViewBinding(final HisPurchasedServiceActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // This view is both a field and a click target, so it is fetched once untyped and then cast,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    backLinearView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView' and method 'onViewClicked'");
    target.toolbarRightTextView = Utils.castView(view, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    // Stored for the same reason as backLinearView, so unbind can clear its listener.
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.hisPurchasedServiceRec = Utils.findRequiredViewAsType(source, R.id.hisPurchasedServiceRec, "field 'hisPurchasedServiceRec'", RecyclerView.class);
    target.hisPurchasedServiceTwink = Utils.findRequiredViewAsType(source, R.id.hisPurchasedServiceTwink, "field 'hisPurchasedServiceTwink'", TwinklingRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HisPurchasedServiceActivity target = this.target;
    // A second unbind throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.viewTopview = null;
    target.toolbarCenterTextView = null;
    target.toolBarBackImgView = null;
    target.toolbarBackTextView = null;
    target.toolBarBackLinear = null;
    target.toolBarRightImgView = null;
    target.toolbarRightTextView = null;
    target.toolBarWholeRel = null;
    target.toolBar = null;
    target.toolBarButtonHirBar = null;
    target.toolbarLinear = null;
    target.hisPurchasedServiceRec = null;
    target.hisPurchasedServiceTwink = null;

    // The anonymous listeners refer to the target, so removing them lets the views release the
    // activity.
    backLinearView.setOnClickListener(null);
    backLinearView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
