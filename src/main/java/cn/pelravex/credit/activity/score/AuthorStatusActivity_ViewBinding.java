/*
 * Connects the fields of AuthorStatusActivity to views found in a source view tree and routes
 * clicks on two of those views to its onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type. For the back area and the next button it also keeps the view and
 * installs a debouncing listener. unbind reverses this by nulling every field and detaching both
 * listeners, and treats target == null as a sign that the bindings are already gone. Each entry
 * point first offers the call to PatchProxy with the shared changeQuickRedirect and runs its own
 * body only when the result is not isSupported.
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

public class AuthorStatusActivity_ViewBinding implements Unbinder {
  /**
   * Static, so one value is shared by every instance and by both anonymous listeners; PatchProxy
   * reads it at each entry point.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the activity from construction until unbind, then null, which unbind treats as already
   * cleared.
   */
  private AuthorStatusActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to detach their
   * listeners.
   */
  private View toolBarBackLinearClickView;
  private View btnauthorStaNextRelClickView;

  @UiThread
  public AuthorStatusActivity_ViewBinding(final AuthorStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message includes the given description if the id
    // is absent from source, so a layout lacking any of these views cannot be bound.
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // Fetched as a plain View first because the same object gets both the cast field value and the
    // click listener; the description therefore names the method as well.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    toolBarBackLinearClickView = view;
    // The debouncing listener ignores further clicks until a runnable it posts re-enables it, so
    // taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The numeric argument differs for each entry point; when the proxy result isSupported,
        // the activity's handler is not called.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 831, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(v);
        }
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.authorStView = Utils.findRequiredViewAsType(source, R.id.authorStView, "field 'authorStView'", ImageView.class);
    target.authorStaTopstrTextView = Utils.findRequiredViewAsType(source, R.id.authorStaTopstrTextView, "field 'authorStaTopstrTextView'", TextView.class);
    target.authorStaTop2strTextView = Utils.findRequiredViewAsType(source, R.id.authorStaTop2strTextView, "field 'authorStaTop2strTextView'", TextView.class);
    target.authorStaLinear = Utils.findRequiredViewAsType(source, R.id.authorStaLinear, "field 'authorStaLinear'", LinearLayout.class);
    target.authorStaButtonBar = Utils.findRequiredViewAsType(source, R.id.authorStaButtonBar, "field 'authorStaButtonBar'", TextView.class);
    target.authorStaSuccessRel = Utils.findRequiredViewAsType(source, R.id.authorStaSuccessRel, "field 'authorStaSuccessRel'", RelativeLayout.class);
    target.btnauthorStaNextTextView = Utils.findRequiredViewAsType(source, R.id.btnauthorStaNextTextView, "field 'btnauthorStaNextTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnauthorStaNextRel, "field 'btnauthorStaNextRel' and method 'onViewClicked'");
    target.btnauthorStaNextRel = Utils.castView(view, R.id.btnauthorStaNextRel, "field 'btnauthorStaNextRel'", RelativeLayout.class);
    btnauthorStaNextRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 832, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(v);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This is the same PatchProxy check as in the listeners; when the result isSupported nothing
    // below runs and the bindings stay in place.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 830, new Class[0], void.class).isSupported) {
      AuthorStatusActivity target = this.target;
      // A second unbind throws here, so the owning activity must call it exactly once.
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
      target.authorStView = null;
      target.authorStaTopstrTextView = null;
      target.authorStaTop2strTextView = null;
      target.authorStaLinear = null;
      target.authorStaButtonBar = null;
      target.authorStaSuccessRel = null;
      target.btnauthorStaNextTextView = null;
      target.btnauthorStaNextRel = null;

      // Removing the listeners drops the views' references to them, and through them to the
      // captured activity; both stored views are non-null here because the constructor sets them
      // unconditionally.
      toolBarBackLinearClickView.setOnClickListener(null);
      toolBarBackLinearClickView = null;
      btnauthorStaNextRelClickView.setOnClickListener(null);
      btnauthorStaNextRelClickView = null;
    }
  }
}
