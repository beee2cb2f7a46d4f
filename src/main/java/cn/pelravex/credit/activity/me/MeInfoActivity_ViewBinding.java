/*
 * Binds the views of a MeInfoActivity layout to the activity's fields and later clears them. The
 * constructor looks up each id in the given root view, checks its type and stores it on the
 * target. Three containers (the toolbar back area, the head area and the verified-status area)
 * also get a debouncing click listener that forwards to the target's onViewClicked. Those three
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * works once: it nulls the target's fields and the saved views, and a second call throws
 * IllegalStateException.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing else here reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeInfoActivity target;

  /**
   * Saved so unbind can remove the click listener after target.toolBarBackLinear, which holds the
   * same view, has been nulled.
   */
  private View toolBarBackLinearView;

  private View headLinearView;

  private View meVerifiedStatusLinearView;

  /**
   * Must be called on the UI thread, per the annotation; source is the root searched for every id,
   * and a missing id fails the lookup with an exception naming the field from the description
   * string.
   */
  @UiThread
  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarCenterTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView =
        Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // Found as a plain View first because one reference serves three uses: the typed field, the
    // listener, and the copy kept for unbind; castView then checks that it is a LinearLayout.
    view =
        Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear =
        Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // task it posts after the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          // If PatchProxy reports the call as supported, the method returns here and the click is
          // not forwarded to the activity.
          if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,515, new Class[]{View.class},Void.TYPE).isSupported){
            return;
          }
        // All three listeners call the same onViewClicked, so the activity has to tell the sources
        // apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.toolBarRightImgView =
        Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView =
        Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBar =
        Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar =
        Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear =
        Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.headStrTextView =
        Utils.findRequiredViewAsType(source, R.id.headStrTextView, "field 'headStrTextView'", TextView.class);
    target.headCircleImageView =
        Utils.findRequiredViewAsType(source, R.id.headCircleImageView, "field 'headCircleImageView'", CircleImageView.class);
    // Same pattern as the back area: one lookup, then field, listener and saved copy for unbind.
    view =
        Utils.findRequiredView(source, R.id.headLinear, "field 'headLinear' and method 'onViewClicked'");
    target.headLinear =
        Utils.castView(view, R.id.headLinear, "field 'headLinear'", LinearLayout.class);
    headLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,516, new Class[]{View.class},Void.TYPE).isSupported){
            return;
          }
        target.onViewClicked(p0);
      }
    });
    target.certificateButtonBar =
        Utils.findRequiredViewAsType(source, R.id.certificateButtonBar, "field 'certificateButtonBar'", TextView.class);
    target.verifiedStrTextView =
        Utils.findRequiredViewAsType(source, R.id.verifiedStrTextView, "field 'verifiedStrTextView'", TextView.class);
    target.mePhoneEdiText =
        Utils.findRequiredViewAsType(source, R.id.mePhoneEdiText, "field 'mePhoneEdiText'", EditText.class);
    target.verifiedStatusStrTextView =
        Utils.findRequiredViewAsType(source, R.id.verifiedStatusStrTextView, "field 'verifiedStatusStrTextView'", TextView.class);
    target.meVerifiedStatusTextView =
        Utils.findRequiredViewAsType(source, R.id.meVerifiedStatusTextView, "field 'meVerifiedStatusTextView'", TextView.class);
    target.verifiedStatusNameEdiText =
        Utils.findRequiredViewAsType(source, R.id.verifiedStatusNameEdiText, "field 'verifiedStatusNameEdiText'", EditText.class);
    // Third and last clickable container; its listener is removed in unbind through
    // meVerifiedStatusLinearView.
    view =
        Utils.findRequiredView(source, R.id.meVerifiedStatusLinear, "field 'meVerifiedStatusLinear' and method 'onViewClicked'");
    target.meVerifiedStatusLinear =
        Utils.castView(view, R.id.meVerifiedStatusLinear, "field 'meVerifiedStatusLinear'", LinearLayout.class);
    meVerifiedStatusLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          if(PatchProxy.proxy(new Object[]{p0},this,changeQuickRedirect,false,517, new Class[]{View.class},Void.TYPE).isSupported){
            return;
          }
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable only once per binding; afterwards the activity's view fields are null and the three
   * listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
      if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,514, new Class[0],Void.TYPE).isSupported){
        return;
      }
    MeInfoActivity target = this.target;
    // Reading and clearing target first makes a second call fail fast instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCenterTextView = null;
    target.toolBarBackImgView = null;
    target.toolbarBackTextView = null;
    target.toolBarBackLinear = null;
    target.toolBarRightImgView = null;
    target.toolbarRightTextView = null;
    target.toolBar = null;
    target.toolBarButtonHirBar = null;
    target.toolbarLinear = null;
    target.headStrTextView = null;
    target.headCircleImageView = null;
    target.headLinear = null;
    target.certificateButtonBar = null;
    target.verifiedStrTextView = null;
    target.mePhoneEdiText = null;
    target.verifiedStatusStrTextView = null;
    target.meVerifiedStatusTextView = null;
    target.verifiedStatusNameEdiText = null;
    target.meVerifiedStatusLinear = null;

    // Listeners are removed through the saved views because the target's fields pointing at the
    // same views were nulled just above.
    toolBarBackLinearView.setOnClickListener(null);
    toolBarBackLinearView = null;
    headLinearView.setOnClickListener(null);
    headLinearView = null;
    meVerifiedStatusLinearView.setOnClickListener(null);
    meVerifiedStatusLinearView = null;
  }
}
