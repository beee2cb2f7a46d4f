/*
 * Binds the bottom-row holder of XYKGLItemAdapter to its views and later releases them. The
 * constructor looks up eight views by id in the row's view and stores each one in a field of the
 * holder. unbind() clears those fields, and it can run only once, because a second call finds no
 * holder and throws.
 */
package cn.pelravex.credit.adapter.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 底部按钮ViewHolder的视图绑定
 */

public class XYKGLItemAdapter$XYKGLButtonHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Holder being bound. The constructor sets it and unbind() nulls it, which is how a repeated
   * unbind is detected.
   */
  private XYKGLItemAdapter.XYKGLButtonHolder holder;

  @UiThread
  public XYKGLItemAdapter$XYKGLButtonHolder_ViewBinding(XYKGLItemAdapter.XYKGLButtonHolder target, View source) {
    this.holder = target;

    // Each lookup fails if the id is absent from the row's view or the view has another type; the
    // quoted text names the field in that error.
    target.xyzdBankTypeTextView = Utils.findRequiredViewAsType(source, R.id.xyzdBankTypeTextView, "field 'xyzdBankTypeTextView'", TextView.class);
    target.xyzdBankUserTextView = Utils.findRequiredViewAsType(source, R.id.xyzdBankUserTextView, "field 'xyzdBankUserTextView'", TextView.class);
    target.xyzdRepayTimeTextView = Utils.findRequiredViewAsType(source, R.id.xyzdRepayTimeTextView, "field 'xyzdRepayTimeTextView'", TextView.class);
    target.xyzdRepayNumTextView = Utils.findRequiredViewAsType(source, R.id.xyzdRepayNumTextView, "field 'xyzdRepayNumTextView'", TextView.class);
    target.xyzdRepayTimeStrTextView = Utils.findRequiredViewAsType(source, R.id.xyzdRepayTimeStrTextView, "field 'xyzdRepayTimeStrTextView'", TextView.class);
    target.xyzdRepayNumStrTextView = Utils.findRequiredViewAsType(source, R.id.xyzdRepayNumStrTextView, "field 'xyzdRepayNumStrTextView'", TextView.class);
    target.awzdyjdrTextView = Utils.findRequiredViewAsType(source, R.id.awzdyjdrTextView, "field 'awzdyjdrTextView'", TextView.class);
    target.xyzdCardView = Utils.findRequiredViewAsType(source, R.id.xyzdCardView, "field 'xyzdCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch proxy reports this call as supported, the method returns here and none of the
    // holder's fields are cleared.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 909, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    XYKGLItemAdapter.XYKGLButtonHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind() hits the exception above.
    holder = null;

    // Nulling every field drops the holder's references into the row's view hierarchy.
    target.xyzdBankTypeTextView = null;
    target.xyzdBankUserTextView = null;
    target.xyzdRepayTimeTextView = null;
    target.xyzdRepayNumTextView = null;
    target.xyzdRepayTimeStrTextView = null;
    target.xyzdRepayNumStrTextView = null;
    target.awzdyjdrTextView = null;
    target.xyzdCardView = null;
  }
}
