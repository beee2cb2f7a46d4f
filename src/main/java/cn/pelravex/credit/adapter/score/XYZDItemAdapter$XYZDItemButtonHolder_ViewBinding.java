/*
 * Populates the view fields of the adapter's button-row holder from an inflated row, and clears
 * them again on unbind. ButterKnife's bind call in the holder's constructor creates this object.
 * The constructor resolves every field at once, so the holder is usable as soon as it is built.
 * unbind() is the only other entry point and succeeds once; a loaded Robust patch can take it
 * over.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYZDItemAdapter$XYZDItemButtonHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The holder being filled in. The constructor sets it and unbind() nulls it, and unbind() uses
   * that null to tell that it has already run.
   */
  private XYZDItemAdapter.XYZDItemButtonHolder target;

  @UiThread
  public XYZDItemAdapter$XYZDItemButtonHolder_ViewBinding(
      XYZDItemAdapter.XYZDItemButtonHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing or
    // wrongly typed view makes ButterKnife throw, with the quoted field name in the message.
    target.btnUnlockwholeTextView = Utils.findRequiredViewAsType(source, R.id.btnUnlockwholeTextView, "field 'btnUnlockwholeTextView'", TextView.class);
    target.btnUnlockwholeSumPayTextView = Utils.findRequiredViewAsType(source, R.id.btnUnlockwholeSumPayTextView, "field 'btnUnlockwholeSumPayTextView'", TextView.class);
    target.btnUnlockwholeSumDisCPayTextView = Utils.findRequiredViewAsType(source, R.id.btnUnlockwholeSumDisCPayTextView, "field 'btnUnlockwholeSumDisCPayTextView'", TextView.class);
    target.btnUnlockwholeHTextView = Utils.findRequiredViewAsType(source, R.id.btnUnlockwholeHTextView, "field 'btnUnlockwholeHTextView'", TextView.class);
    target.btnUnlockwholeLinear = Utils.findRequiredViewAsType(source, R.id.btnUnlockwholeLinear, "field 'btnUnlockwholeLinear'", LinearLayout.class);
    target.btnUnlockWholeAuthorTextView = Utils.findRequiredViewAsType(source, R.id.btnUnlockWholeAuthorTextView, "field 'btnUnlockWholeAuthorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 977, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    XYZDItemAdapter.XYZDItemButtonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnlockwholeTextView = null;
    target.btnUnlockwholeSumPayTextView = null;
    target.btnUnlockwholeSumDisCPayTextView = null;
    target.btnUnlockwholeHTextView = null;
    target.btnUnlockwholeLinear = null;
    target.btnUnlockWholeAuthorTextView = null;
  }
}
