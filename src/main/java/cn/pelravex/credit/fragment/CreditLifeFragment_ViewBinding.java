/*
 * Binds CreditLifeFragment's RecyclerView and refresh layout from the inflated layout and sends
 * toolbar taps to onFeedBackClick; unbind clears those references and the listener, and it can
 * succeed only once.
 */
package cn.pelravex.credit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CreditLifeFragment_ViewBinding implements Unbinder {
  private CreditLifeFragment target;

  private View toolbarLinearView;

  @UiThread
  public CreditLifeFragment_ViewBinding(final CreditLifeFragment target, View source) {
    this.target = target;

    View view;
    target.xykdcRecyclerView = Utils.findRequiredViewAsType(source, R.id.xykdcRecyclerView, "field 'xykdcRecyclerView'", RecyclerView.class);
    target.xykglTwinklingRe = Utils.findRequiredViewAsType(source, R.id.xykglTwinklingRe, "field 'xykglTwinklingRe'", TwinklingRefreshLayout.class);
    // The toolbar view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.toolbarLinear, "method 'onFeedBackClick'");
    toolbarLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditLifeFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xykdcRecyclerView = null;
    target.xykglTwinklingRe = null;

    toolbarLinearView.setOnClickListener(null);
    toolbarLinearView = null;
  }
}
