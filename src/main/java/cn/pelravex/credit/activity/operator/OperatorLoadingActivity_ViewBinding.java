/*
 * Looks up the loading image in the given view and assigns it to the ivLoading field of
 * OperatorLoadingActivity; unbind clears that field and the held target.
 */
package cn.pelravex.credit.activity.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class OperatorLoadingActivity_ViewBinding implements Unbinder {
  private OperatorLoadingActivity target;

  @UiThread
  public OperatorLoadingActivity_ViewBinding(OperatorLoadingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not an ImageView, so
    // startSpinner always animates a bound view.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorLoadingActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
  }
}
