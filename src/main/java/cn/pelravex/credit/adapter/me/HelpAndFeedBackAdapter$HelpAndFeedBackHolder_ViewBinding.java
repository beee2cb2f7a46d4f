/*
 * Looks up the three views of a help-and-feedback item row inside the row's root view, stores them
 * in the holder's fields, and nulls them again in unbind. The constructor fills the fields, and
 * unbind may run only once per binding.
 */
package cn.pelravex.credit.adapter.me;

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

public class HelpAndFeedBackAdapter$HelpAndFeedBackHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  private HelpAndFeedBackAdapter.HelpAndFeedBackHolder target;

  @UiThread
  public HelpAndFeedBackAdapter$HelpAndFeedBackHolder_ViewBinding(
          HelpAndFeedBackAdapter.HelpAndFeedBackHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the item layout
    // must contain all three ids.
    target.helpAndItemTextView = Utils.findRequiredViewAsType(source, R.id.helpAndItemTextView, "field 'helpAndItemTextView'", TextView.class);
    target.helpAndItemNumTextView = Utils.findRequiredViewAsType(source, R.id.helpAndItemNumTextView, "field 'helpAndItemNumTextView'", TextView.class);
    target.helpAndItemLinear = Utils.findRequiredViewAsType(source, R.id.helpAndItemLinear, "field 'helpAndItemLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch is registered for this method, PatchProxy reports it as supported and the
    // clearing below is skipped.
    if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,940,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    HelpAndFeedBackAdapter.HelpAndFeedBackHolder target = this.target;
    // Clearing target first means a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpAndItemTextView = null;
    target.helpAndItemNumTextView = null;
    target.helpAndItemLinear = null;
  }
}
