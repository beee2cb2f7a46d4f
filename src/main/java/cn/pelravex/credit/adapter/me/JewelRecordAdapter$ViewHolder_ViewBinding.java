/*
 * Looks up the name, date and amount TextViews of a jewel-record row and stores them in a
 * JewelRecordAdapter.ViewHolder. unbind releases them and may run only once.
 */
package cn.pelravex.credit.adapter.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class JewelRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  private JewelRecordAdapter.ViewHolder target;

  @UiThread
  public JewelRecordAdapter$ViewHolder_ViewBinding(JewelRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception text when a lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A registered patch replaces unbind and skips the clearing.
    if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,950,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    JewelRecordAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvNumber = null;
  }
}
