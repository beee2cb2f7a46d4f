/*
 * Binds the image-row holder of XYKGLItemAdapter to its image and card views, and clears them
 * again in unbind(), which may run only once per binding.
 */
package cn.pelravex.credit.adapter.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 普通条目ViewHolder的视图绑定
 */

public class XYKGLItemAdapter$XYKGLTopItemHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  private XYKGLItemAdapter.XYKGLTopItemHolder holder;

  @UiThread
  public XYKGLItemAdapter$XYKGLTopItemHolder_ViewBinding(XYKGLItemAdapter.XYKGLTopItemHolder target, View source) {
    this.holder = target;

    // Both lookups fail if the id is missing from the inflated row or the view is of another type.
    target.xykglTopItemImg = Utils.findRequiredViewAsType(source, R.id.xykglTopItemImg, "field 'xykglTopItemImg'", ImageView.class);
    target.xykglTopItemCardView = Utils.findRequiredViewAsType(source, R.id.xykglTopItemCardView, "field 'xykglTopItemCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported patch result returns early and skips the clearing below.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 910, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    XYKGLItemAdapter.XYKGLTopItemHolder target = holder;
    // A second unbind finds the holder already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    // Drops the holder's view references so they no longer point into the row.
    target.xykglTopItemImg = null;
    target.xykglTopItemCardView = null;
  }
}
