/*
 * Connects ProtectionListActivity's views for ButterKnife. The constructor finds the list view and
 * the add-protection view in source and assigns the list to the target's field. It also sends
 * clicks on the add view to target.onClick through a debouncing listener. unbind clears these
 * references and may run only once.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

  public class ProtectionListActivity_ViewBinding implements Unbinder {
  private ProtectionListActivity target;

  private View addProtectionView;

  @UiThread
  public ProtectionListActivity_ViewBinding(final ProtectionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a ListView, and the
    // string names the field in that error.
    target.lvProtection = Utils.findRequiredViewAsType(source, R.id.clv_protection, "field 'lvProtection'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_protection, "method 'onClick'");
    addProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectionListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProtection = null;

    // The listener is removed so the view no longer holds the activity through the anonymous
    // listener.
    addProtectionView.setOnClickListener(null);
    addProtectionView = null;
  }
}
