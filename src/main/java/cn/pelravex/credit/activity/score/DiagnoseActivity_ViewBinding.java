/*
 * Connects the fields of DiagnoseActivity to views in a source view tree, including three
 * TwinklingRefreshLayouts and two RecyclerViews, and routes clicks on three views to its
 * onViewClicked. The back area and the right toolbar image are bound both as fields and as click
 * targets, while btnAuthorTextView only gets a listener and has no field in the activity. The
 * click views are kept in this object so unbind can detach them after clearing the target's
 * fields, and a null target means the bindings are already gone. Every entry point runs its body
 * only when PatchProxy, consulted with the static changeQuickRedirect, returns a result that is
 * not isSupported.
 */
package cn.pelravex.credit.activity.score;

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

public class DiagnoseActivity_ViewBinding implements Unbinder {
  /**
   * Static, so one value covers every instance and all three listeners.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Non-null only between construction and unbind.
   */
  private DiagnoseActivity target;

  /**
   * One field per click target, each set once in the constructor and cleared in unbind.
   */
  private View toolBarBackLinearClickView;
  private View toolBarRightImgClickView;
  private View btnAuthorClickView;

  @UiThread
  public DiagnoseActivity_ViewBinding(final DiagnoseActivity target, View source) {
    this.target = target;

    View view;
    // viewTopView stays a plain View, so its type is not checked; the typed lookups below also
    // verify the declared class, and they fail with the description in the message if the id is
    // missing or the type differs.
    target.viewTopView = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopView'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 876, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(v);
        }
      }
    });
    // Unlike the plain lookups, this view is fetched untyped first so the same object can be cast
    // into the field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView' and method 'onViewClicked'");
    target.toolBarRightImgView = Utils.castView(view, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    toolBarRightImgClickView = view;
    // All three listeners pass the clicked view to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener's PatchProxy call carries its own number and the view as its only
        // argument; the click reaches the activity only when the result is not isSupported.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 877, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(v);
        }
      }
    });
    target.redPointText = Utils.findRequiredViewAsType(source, R.id.redPointText, "field 'redPointText'", TextView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.xyzdRecyclerView = Utils.findRequiredViewAsType(source, R.id.xyzdRecyclerView, "field 'xyzdRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.xyzdUnlockRelativeLayout = Utils.findRequiredViewAsType(source, R.id.xyzdUnlockRelativeLayout, "field 'xyzdUnlockRelativeLayout'", RelativeLayout.class);
    target.paiedSuggestRelativeLayout = Utils.findRequiredViewAsType(source, R.id.paiedSuggestRelativeLayout, "field 'paiedSuggestRelativeLayout'", RelativeLayout.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
    target.xyzdhao = Utils.findRequiredViewAsType(source, R.id.xyzdhao, "field 'xyzdhao'", RelativeLayout.class);
    target.xyzdIsRecyclerView = Utils.findRequiredViewAsType(source, R.id.xyzdIsRecyclerView, "field 'xyzdIsRecyclerView'", RecyclerView.class);
    target.refresh3 = Utils.findRequiredViewAsType(source, R.id.refresh3, "field 'refresh3'", TwinklingRefreshLayout.class);
    target.xyzdIsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.xyzdIsRelativeLayout, "field 'xyzdIsRelativeLayout'", RelativeLayout.class);
    // The description names only the method because this view goes into no activity field, so
    // btnAuthorClickView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btnAuthorTextView, "method 'onViewClicked'");
    btnAuthorClickView = view;
    // Debounced like the others: further clicks are ignored until the listener's posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 878, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(v);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Skips all clearing when the PatchProxy result isSupported, leaving target and the listeners
    // in place.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 875, new Class[0], void.class).isSupported) {
      DiagnoseActivity target = this.target;
      // Calling unbind twice throws here, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Every field the constructor assigned is reset, so the activity holds no views once
      // unbound.
      target.viewTopView = null;
      target.toolbarCenterTextView = null;
      target.toolBarBackImgView = null;
      target.toolbarBackTextView = null;
      target.toolBarBackLinear = null;
      target.toolBarRightImgView = null;
      target.redPointText = null;
      target.toolbarRightTextView = null;
      target.toolBarWholeRel = null;
      target.toolBar = null;
      target.toolBarButtonHirBar = null;
      target.toolbarLinear = null;
      target.xyzdRecyclerView = null;
      target.refresh = null;
      target.xyzdUnlockRelativeLayout = null;
      target.paiedSuggestRelativeLayout = null;
      target.refresh2 = null;
      target.xyzdhao = null;
      target.xyzdIsRecyclerView = null;
      target.refresh3 = null;
      target.xyzdIsRelativeLayout = null;

      // Detaching the three listeners drops the views' references to the anonymous listeners,
      // which hold the target activity passed to the constructor.
      toolBarBackLinearClickView.setOnClickListener(null);
      toolBarBackLinearClickView = null;
      toolBarRightImgClickView.setOnClickListener(null);
      toolBarRightImgClickView = null;
      btnAuthorClickView.setOnClickListener(null);
      btnAuthorClickView = null;
    }
  }
}
