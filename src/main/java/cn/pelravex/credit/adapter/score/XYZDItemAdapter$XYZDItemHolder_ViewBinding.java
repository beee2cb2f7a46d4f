/*
 * Resolves the seven view fields of the adapter's ordinary risk-row holder, including the
 * BlurLayout that onBindViewHolder shows or hides and tags with the row position. Construction
 * either binds every field or throws. unbind() detaches the holder from its views once, and a
 * loaded Robust patch may take it over.
 */
package cn.pelravex.credit.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.utils.blurkit.BlurLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XYZDItemAdapter$XYZDItemHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Non-null from construction until the first unbind(); the null check there relies on this.
   */
  private XYZDItemAdapter.XYZDItemHolder target;

  @UiThread
  public XYZDItemAdapter$XYZDItemHolder_ViewBinding(XYZDItemAdapter.XYZDItemHolder target,
      View source) {
    this.target = target;

    target.xyzdItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.xyzdItemTitleTextView, "field 'xyzdItemTitleTextView'", TextView.class);
    target.xyzdItemContentTextView = Utils.findRequiredViewAsType(source, R.id.xyzdItemContentTextView, "field 'xyzdItemContentTextView'", TextView.class);
    target.xyzdItemLinearLayout = Utils.findRequiredViewAsType(source, R.id.xyzdItemLinearLayout, "field 'xyzdItemLinearLayout'", LinearLayout.class);
    target.xyzdItemMHImg = Utils.findRequiredViewAsType(source, R.id.xyzdItemMHImg, "field 'xyzdItemMHImg'", ImageView.class);
    target.xyzdItemMHTextView = Utils.findRequiredViewAsType(source, R.id.xyzdItemMHTextView, "field 'xyzdItemMHTextView'", TextView.class);
    target.xyzdItemMHLinearLayout = Utils.findRequiredViewAsType(source, R.id.xyzdItemMHLinearLayout, "field 'xyzdItemMHLinearLayout'", LinearLayout.class);
    // The overlay is looked up as the project's BlurLayout type, so the layout's view with this id
    // must be that class or a subclass for the cast check to pass.
    target.blurLayout = Utils.findRequiredViewAsType(source, R.id.blurLayout, "field 'blurLayout'", BlurLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 979, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    XYZDItemAdapter.XYZDItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping both the binding's reference and the holder's fields leaves neither object pointing
    // at the row's views once unbound.
    this.target = null;

    target.xyzdItemTitleTextView = null;
    target.xyzdItemContentTextView = null;
    target.xyzdItemLinearLayout = null;
    target.xyzdItemMHImg = null;
    target.xyzdItemMHTextView = null;
    target.xyzdItemMHLinearLayout = null;
    target.blurLayout = null;
  }
}
