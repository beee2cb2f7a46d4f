/*
 * Binds the views of an AuthorContentActivity layout to the activity's fields and routes taps on
 * two of them, the back container and the agree button, to its onViewClicked. The constructor
 * resolves each id in source and keeps the two clickable views in fields of its own. unbind clears
 * the activity fields and both listeners, and throws if it is called twice.
 */
package cn.pelravex.credit.activity.score;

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

public class AuthorContentActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Nulled by unbind; a null value here means the bindings are already cleared.
   */
  private AuthorContentActivity target;

  /**
   * Held so unbind can detach the back container's listener.
   */
  private View toolBarBackLinearView;

  /**
   * Held so unbind can detach the agree button's listener.
   */
  private View btnAgreeAuthorView;

  /**
   * Main-thread only; any id missing from source, or a view of the wrong type, throws an exception
   * that names the quoted field.
   */
  @UiThread
  public AuthorContentActivity_ViewBinding(final AuthorContentActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // Looked up as a plain View so the same instance can be both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // When a patch registered through patchRedirect handles the click, onViewClicked is not
        // called.
        if (!PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 819, new Class[]{View.class}, Void.TYPE).isSupported) {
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
    target.authorContentTextView1 = Utils.findRequiredViewAsType(source, R.id.authorContentTextView1, "field 'authorContentTextView1'", TextView.class);
    target.authorContentTextView2 = Utils.findRequiredViewAsType(source, R.id.authorContentTextView2, "field 'authorContentTextView2'", TextView.class);
    // This is the second clickable view; it calls the same onViewClicked, which tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btnAgreeAuthorTextView, "field 'btnAgreeAuthorTextView' and method 'onViewClicked'");
    target.btnAgreeAuthorTextView = Utils.castView(view, R.id.btnAgreeAuthorTextView, "field 'btnAgreeAuthorTextView'", TextView.class);
    btnAgreeAuthorView = view;
    // The debouncing listener collapses rapid repeat taps, so a fast double tap cannot start
    // submitAuthorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (!PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 820, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.onViewClicked(clickedView);
        }
      }
    });
  }

  /**
   * Must run once per binding, after which the activity holds no view references from this layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 818, new Class[0], Void.TYPE).isSupported) {
      AuthorContentActivity target = this.target;
      // Reading target into a local and clearing the field first makes any second call fail here.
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
      target.authorContentTextView1 = null;
      target.authorContentTextView2 = null;
      target.btnAgreeAuthorTextView = null;

      // Both anonymous listeners capture target, so each is removed and its view reference
      // dropped.
      toolBarBackLinearView.setOnClickListener(null);
      toolBarBackLinearView = null;
      btnAgreeAuthorView.setOnClickListener(null);
      btnAgreeAuthorView = null;
    }
  }
}
