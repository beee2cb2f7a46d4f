/*
 * Fills the five view fields of a DevActivity and forwards clicks on the log row and the close
 * button to its onClick through debounced listeners. The close button has no field in the
 * activity; this binding holds it only so unbind can detach its listener. unbind nulls the fields
 * and removes both listeners, and a second call throws.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DevActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  private DevActivity target;

  /**
   * The log row, which is both a field of the activity and a click source.
   */
  private View viewSource;

  /**
   * The close button, bound only for its click.
   */
  private View viewSource1;

  @UiThread
  public DevActivity_ViewBinding(final DevActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or, in castView, when the view is not a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.log, "field 'log' and method 'onClick'");
    target.log = Utils.castView(view, R.id.log, "field 'log'", ConstraintLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 436, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    target.passHint = Utils.findRequiredViewAsType(source, R.id.pass_hint, "field 'passHint'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", ConstraintLayout.class);
    target.switchLog = Utils.findRequiredViewAsType(source, R.id.switch_log, "field 'switchLog'", Switch.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 437, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Both listeners call the same onClick, and the activity tells them apart by view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 435, new Class[0], void.class).isSupported) {
      return;
    }
    DevActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.log = null;
    target.passHint = null;
    target.etPass = null;
    target.pass = null;
    target.switchLog = null;

    // Removing both listeners stops the views from reaching the activity through the captured
    // target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
