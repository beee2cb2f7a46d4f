/*
 * Binds the views of an AuthSelectAgencyActivity layout to that activity's fields and wires the
 * back-button container's clicks to its onViewClicked. The constructor looks up each view in
 * source by id and stores it on the target. unbind later reverses that work: it nulls the same
 * fields, detaches the one click listener and drops the target reference. A second unbind on the
 * same instance throws.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthSelectAgencyActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private AuthSelectAgencyActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View toolBarBackLinearView;

  /**
   * Call on the main thread with the activity and the root of its inflated layout; each lookup
   * fails with an exception naming the quoted field if the id is missing or the view has the wrong
   * type.
   */
  @UiThread
  public AuthSelectAgencyActivity_ViewBinding(final AuthSelectAgencyActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // The back container is looked up once as a plain View because it serves two purposes: it is
    // cast into the field and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // When PatchProxy reports isSupported, a patch registered through patchRedirect has
        // already handled the call, so the normal body is skipped; the same check guards the
        // methods below.
        if (!PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 801, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.onViewClicked(clickedView);
        }
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.authSelectAgencyTitleLinear = Utils.findRequiredViewAsType(source, R.id.authSelectAgencyTitleLinear, "field 'authSelectAgencyTitleLinear'", LinearLayout.class);
    target.authSelectAgencyRec = Utils.findRequiredViewAsType(source, R.id.authSelectAgencyRec, "field 'authSelectAgencyRec'", RecyclerView.class);
  }

  /**
   * Nulls every bound field so the activity stops pointing at views of a discarded layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 800, new Class[0], Void.TYPE).isSupported) {
      AuthSelectAgencyActivity target = this.target;
      // Clearing target before the fields are reset makes any later call fail here instead of
      // touching the activity again.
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
      target.authSelectAgencyTitleLinear = null;
      target.authSelectAgencyRec = null;

      // The anonymous listener captures target, so it is detached here; otherwise the view would
      // keep the activity reachable.
      toolBarBackLinearView.setOnClickListener(null);
      toolBarBackLinearView = null;
    }
  }
}
