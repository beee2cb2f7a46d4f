/*
 * Binds the views of the IndexActivity layout to fields on the activity and routes clicks on four
 * rows to one handler. The constructor looks up each view in source by id and fails at once if a
 * view is absent or of the wrong type. It then puts a debouncing listener on each of the four
 * LinearLayout rows, and each listener forwards to target.onViewClicked. The class keeps its own
 * references to those rows so unbind can detach their listeners after it clears every field it set
 * on target.
 */
package cn.pelravex.credit.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * While this is null, the PatchProxy check in unbind reports unsupported, so the normal body
   * runs.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * This field is null after unbind, and that null is what makes a repeated unbind throw.
   */
  private IndexActivity target;

  /**
   * These hold the four clickable rows apart from target, so unbind can still remove their
   * listeners.
   */
  private View indexXyfLinearView;
  private View indexJqLinearView;
  private View indexXyglLinearView;
  private View indexMeLinearView;

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing from source
    // or the view is not an ImageView, so a layout change shows up at bind time.
    target.indexXyfImg = Utils.findRequiredViewAsType(source, R.id.indexXyfImg, "field 'indexXyfImg'", ImageView.class);
    target.indexXyfTextView = Utils.findRequiredViewAsType(source, R.id.indexXyfTextView, "field 'indexXyfTextView'", TextView.class);
    // The view is fetched untyped, then cast for the field, then reused as the listener host, so a
    // single lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.indexXyfLinear, "field 'indexXyfLinear' and method 'onViewClicked'");
    target.indexXyfLinear = Utils.castView(view, R.id.indexXyfLinear, "field 'indexXyfLinear'", LinearLayout.class);
    indexXyfLinearView = view;
    // The debouncing listener drops a click that arrives before its pending re-enable has run on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void doClick(View patchParam0) {
        // When a Robust patch handles this method, isSupported is true and the forward is skipped.
        if (!PatchProxy.proxy(new Object[]{patchParam0}, this, patchRedirect, false, 41, new Class[]{View.class}, void.class).isSupported) {
          // All four rows call the same handler, so onViewClicked must tell them apart by the view
          // it receives.
          target.onViewClicked(patchParam0);
        }
      }
    });
    target.indexJqImg = Utils.findRequiredViewAsType(source, R.id.indexJqImg, "field 'indexJqImg'", ImageView.class);
    target.indexJqTextView = Utils.findRequiredViewAsType(source, R.id.indexJqTextView, "field 'indexJqTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indexJqLinear, "field 'indexJqLinear' and method 'onViewClicked'");
    target.indexJqLinear = Utils.castView(view, R.id.indexJqLinear, "field 'indexJqLinear'", LinearLayout.class);
    indexJqLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void doClick(View patchParam0) {
        if (!PatchProxy.proxy(new Object[]{patchParam0}, this, patchRedirect, false, 42, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(patchParam0);
        }
      }
    });
    target.indexXyglImg = Utils.findRequiredViewAsType(source, R.id.indexXyglImg, "field 'indexXyglImg'", ImageView.class);
    target.indexXyglTextView = Utils.findRequiredViewAsType(source, R.id.indexXyglTextView, "field 'indexXyglTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indexXyglLinear, "field 'indexXyglLinear' and method 'onViewClicked'");
    target.indexXyglLinear = Utils.castView(view, R.id.indexXyglLinear, "field 'indexXyglLinear'", LinearLayout.class);
    indexXyglLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void doClick(View patchParam0) {
        if (!PatchProxy.proxy(new Object[]{patchParam0}, this, patchRedirect, false, 43, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(patchParam0);
        }
      }
    });
    target.indexMeImg = Utils.findRequiredViewAsType(source, R.id.indexMeImg, "field 'indexMeImg'", ImageView.class);
    target.indexMeTextView = Utils.findRequiredViewAsType(source, R.id.indexMeTextView, "field 'indexMeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indexMeLinear, "field 'indexMeLinear' and method 'onViewClicked'");
    target.indexMeLinear = Utils.castView(view, R.id.indexMeLinear, "field 'indexMeLinear'", LinearLayout.class);
    indexMeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public void doClick(View patchParam0) {
        if (!PatchProxy.proxy(new Object[]{patchParam0}, this, patchRedirect, false, 44, new Class[]{View.class}, void.class).isSupported) {
          target.onViewClicked(patchParam0);
        }
      }
    });
    target.indexButtonLinear = Utils.findRequiredViewAsType(source, R.id.indexButtonLinear, "field 'indexButtonLinear'", LinearLayout.class);
    target.indexReplaceFra = Utils.findRequiredViewAsType(source, R.id.indexReplaceFra, "field 'indexReplaceFra'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40, new Class[0], void.class).isSupported) {
      IndexActivity target = this.target;
      // this.target is cleared before any field, so a second call fails here instead of
      // dereferencing row views that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.indexXyfImg = null;
      target.indexXyfTextView = null;
      target.indexXyfLinear = null;
      target.indexJqImg = null;
      target.indexJqTextView = null;
      target.indexJqLinear = null;
      target.indexXyglImg = null;
      target.indexXyglTextView = null;
      target.indexXyglLinear = null;
      target.indexMeImg = null;
      target.indexMeTextView = null;
      target.indexMeLinear = null;
      target.indexButtonLinear = null;
      target.indexReplaceFra = null;

      // Removing each listener drops its captured reference to target, so a row view that outlives
      // the activity does not keep it reachable.
      indexXyfLinearView.setOnClickListener(null);
      indexXyfLinearView = null;
      indexJqLinearView.setOnClickListener(null);
      indexJqLinearView = null;
      indexXyglLinearView.setOnClickListener(null);
      indexXyglLinearView = null;
      indexMeLinearView.setOnClickListener(null);
      indexMeLinearView = null;
    }
  }
}
