/*
 * Fills the eleven view fields of an AboutActivity from its inflated layout. A debounced listener
 * routes clicks on the toolbar back area to the activity's onViewClicked. unbind reverses both
 * steps by nulling every field and removing the one listener, and it may run only once per
 * binding. Both methods begin with a PatchProxy check that lets a patch take over the call.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AboutActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private AboutActivity target;

  /**
   * The back area view, kept only so unbind can detach its click listener.
   */
  private View viewSource;

  /**
   * Each required lookup throws IllegalStateException naming the field when its id is missing from
   * source, so a layout that drops one of these ids fails at bind time.
   */
  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // viewTopview is declared as a plain View, so it needs no cast and uses the untyped lookup.
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // Looked up untyped so the same instance can be cast into the field and also given the
    // listener. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    viewSource = view;
    // Debouncing drops a click that arrives while the previous one is still being handled, so a
    // fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 427, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 426, new Class[0], void.class).isSupported) {
      return;
    }
    AboutActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code that touches them after destroy fails at once instead of
    // working on a stale view.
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

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
