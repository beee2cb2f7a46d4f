/*
 * Binds ProtectionSendActivity's next button. The constructor finds btn_next, stores it in the
 * activity's btnNext field and attaches a debounced listener that calls the activity's no-argument
 * onClick. unbind may be called only once; it clears the field and removes the listener. Both
 * paths are guarded by a PatchProxy check that lets a hot patch replace them.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtectionSendActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  private ProtectionSendActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View viewBtnNext;

  @UiThread
  public ProtectionSendActivity_ViewBinding(final ProtectionSendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 778, new Class[]{View.class}, void.class).isSupported) {
          // The clicked view is not passed on because the activity's onClick takes no arguments.
          target.onClick();
        }

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 777, new Class[0], void.class).isSupported) {
      ProtectionSendActivity target = this.target;
      // A second call finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.btnNext = null;

      viewBtnNext.setOnClickListener(null);
      viewBtnNext = null;
    }
  }
}
