/*
 * Fills InviteFriendActivity's two text fields from a root view and sends clicks on tv_copy to
 * onCopyInviteCode. unbind clears the fields and the listener, and throws if it is called twice.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Needed because tv_copy has no field on the activity, so unbind would otherwise have no
   * reference to it.
   */
  private View copyView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvRestInviteTimes = Utils.findRequiredViewAsType(source, R.id.tv_rest_invite_times, "field 'tvRestInviteTimes'", TextView.class);
    // tv_copy is only a click target, so it is looked up but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onCopyInviteCode'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onCopyInviteCode();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.tvRestInviteTimes = null;

    // Removing the listener stops the view from holding the activity through it.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
