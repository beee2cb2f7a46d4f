/*
 * Binds the header row's title TextView and round avatar view from the header layout into the
 * holder, and clears both references in unbind, which may be called at most once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class HelpAndFeedBackAdapter$HelpAndFeedBackTopHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect patchRedirect;

  private HelpAndFeedBackAdapter.HelpAndFeedBackTopHolder target;

  @UiThread
  public HelpAndFeedBackAdapter$HelpAndFeedBackTopHolder_ViewBinding(
          HelpAndFeedBackAdapter.HelpAndFeedBackTopHolder target, View source) {
    this.target = target;

    target.helpAndTopLayoutTitle = Utils.findRequiredViewAsType(source, R.id.helpAndTopLayoutTitle, "field 'helpAndTopLayoutTitle'", TextView.class);
    // The avatar is looked up as a CircleImageView, so the header layout must declare that type
    // under this id or the lookup throws.
    target.helpAndTopHeadImageView = Utils.findRequiredViewAsType(source, R.id.helpAndTopHeadImageView, "field 'helpAndTopHeadImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A registered patch takes over unbind entirely, and the holder then keeps its views.
    if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,941,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    HelpAndFeedBackAdapter.HelpAndFeedBackTopHolder target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpAndTopLayoutTitle = null;
    target.helpAndTopHeadImageView = null;
  }
}
