/*
 * Fills the header holder's image and text fields from its inflated row and nulls them on unbind,
 * using the same create-once, unbind-once pattern as the other holder bindings.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYZDItemAdapter$XYZDItemHeadHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  private XYZDItemAdapter.XYZDItemHeadHolder target;

  @UiThread
  public XYZDItemAdapter$XYZDItemHeadHolder_ViewBinding(XYZDItemAdapter.XYZDItemHeadHolder target,
      View source) {
    this.target = target;

    target.xyzdTopImg = Utils.findRequiredViewAsType(source, R.id.xyzdTopImg, "field 'xyzdTopImg'", ImageView.class);
    target.xtzdpointstrTextView = Utils.findRequiredViewAsType(source, R.id.xtzdpointstrTextView, "field 'xtzdpointstrTextView'", TextView.class);
  }

  /**
   * Swaps the target out before clearing its fields, so a second call finds null and throws
   * instead of clearing twice. A supported patch result skips all of this.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 978, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    XYZDItemAdapter.XYZDItemHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xyzdTopImg = null;
    target.xtzdpointstrTextView = null;
  }
}
