/*
 * Fills MsgActivity's view fields from a root view and clears them in unbind. Each field is found
 * by its id and type-checked, except viewTopview, which is taken as a plain View. Only
 * toolBarBackLinear gets a debouncing click listener, which forwards to onViewClicked. That view
 * is also saved here so unbind can detach its listener after the target's fields are nulled. A
 * second unbind throws IllegalStateException because the first one clears target.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MsgActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity being bound; null after unbind, which marks the binding as used up.
   */
  private MsgActivity target;

  /**
   * Only clickable view in this binding, kept so unbind can remove its listener.
   */
  private View toolBarBackLinearView;

  /**
   * Must be called on the UI thread; every id below must exist under source, or the lookup fails
   * with an exception naming the field.
   */
  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a type, so any View subclass is accepted for this field.
    target.viewTopview =
        Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView =
        Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // The same view goes into the typed field, the listener setup and the saved copy for unbind.
    view =
        Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear =
        Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearView = view;
    // Repeated clicks are ignored until the debouncer re-enables itself on the main thread, so one
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          // If PatchProxy reports the call as supported, the click stops here and is not
          // forwarded.
          if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,531, new Class[]{View.class},Void.TYPE).isSupported){
            return;
          }
        target.onViewClicked(p0);
      }
    });
    target.toolBarRightImgView =
        Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel =
        Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar =
        Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar =
        Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear =
        Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.msgRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.msgRecyclerView, "field 'msgRecyclerView'", RecyclerView.class);
    // The layout id msgTwink fills the field named msgTwinkRefresh.
    target.msgTwinkRefresh =
        Utils.findRequiredViewAsType(source, R.id.msgTwink, "field 'msgTwinkRefresh'", TwinklingRefreshLayout.class);
  }

  /**
   * Works once per binding; it nulls every field set by the constructor and detaches the one
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
      if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,530, new Class[0],Void.TYPE).isSupported){
        return;
      }
    MsgActivity target = this.target;
    // target is read and cleared first, so a repeated call throws here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.msgRecyclerView = null;
    target.msgTwinkRefresh = null;

    // Uses the saved view because target.toolBarBackLinear was already set to null above.
    toolBarBackLinearView.setOnClickListener(null);
    toolBarBackLinearView = null;

  }
}
