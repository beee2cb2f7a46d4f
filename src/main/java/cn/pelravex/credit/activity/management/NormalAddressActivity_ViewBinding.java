/*
 * Connects a NormalAddressActivity to the views of its inflated layout. The constructor looks up
 * sixteen views by id and stores each one in a field of the activity. It also attaches debounced
 * click listeners to three of them, and each listener forwards to the activity's onViewClicked.
 * Those three views are kept here as well, so that unbind can later remove their listeners. unbind
 * may run only once, and every method first lets PatchProxy take over the call when a patch
 * reports support for it.
 */
package cn.pelravex.credit.activity.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NormalAddressActivity_ViewBinding implements Unbinder {
  /**
   * Hook passed to PatchProxy.proxy at the start of each method; when a patch reports the call as
   * supported, the method returns without running its own body.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private NormalAddressActivity target;

  /**
   * The three views given click listeners, kept only so unbind can remove those listeners:
   * viewSource is the toolbar back area, viewSource1 the address selector row and viewSource2 the
   * confirm button.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  /**
   * Runs on the UI thread after the layout has been inflated into source. Each findRequiredView
   * call throws IllegalStateException, with the quoted description in its message, when the id is
   * absent from source. A layout missing any of these ids therefore fails here, not later with a
   * null field.
   */
  @UiThread
  public NormalAddressActivity_ViewBinding(final NormalAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field,
    // remembered in viewSource and given a listener. castView throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    viewSource = view;
    // DebouncingOnClickListener calls doClick only for the first of several clicks that arrive
    // before the previous one has been handled, so a fast double tap forwards one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 417, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // The clicked view is passed through so the activity can tell the three click sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.selectAddressTextView = Utils.findRequiredViewAsType(source, R.id.selectAddressTextView, "field 'selectAddressTextView'", TextView.class);
    target.selectAddressContentStrTextView = Utils.findRequiredViewAsType(source, R.id.selectAddressContentStrTextView, "field 'selectAddressContentStrTextView'", TextView.class);
    // Address selector row, the second click source, wired the same way as the back area.
    view = Utils.findRequiredView(source, R.id.selectAddressLinearLayout, "field 'selectAddressLinearLayout' and method 'onViewClicked'");
    target.selectAddressLinearLayout = Utils.castView(view, R.id.selectAddressLinearLayout, "field 'selectAddressLinearLayout'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 418, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    target.addressDetailStrTextView = Utils.findRequiredViewAsType(source, R.id.addressDetailStrTextView, "field 'addressDetailStrTextView'", TextView.class);
    target.addressDetailStrEdiText = Utils.findRequiredViewAsType(source, R.id.addressDetailStrEdiText, "field 'addressDetailStrEdiText'", EditText.class);
    target.contactInformationTwoLinearLayout = Utils.findRequiredViewAsType(source, R.id.contactInformationTwoLinearLayout, "field 'contactInformationTwoLinearLayout'", LinearLayout.class);
    // Confirm button, the third click source; it forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnConfirmTextView, "field 'btnConfirmTextView' and method 'onViewClicked'");
    target.btnConfirmTextView = Utils.castView(view, R.id.btnConfirmTextView, "field 'btnConfirmTextView'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;

      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 419, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 416, new Class[0], void.class).isSupported) {
      return;
    }
    NormalAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so no bound view can
    // be used after unbind.
    target.toolbarCenterTextView = null;
    target.toolBarBackImgView = null;
    target.toolbarBackTextView = null;
    target.toolBarBackLinear = null;
    target.toolBarRightImgView = null;
    target.toolbarRightTextView = null;
    target.toolBar = null;
    target.toolBarButtonHirBar = null;
    target.toolbarLinear = null;
    target.selectAddressTextView = null;
    target.selectAddressContentStrTextView = null;
    target.selectAddressLinearLayout = null;
    target.addressDetailStrTextView = null;
    target.addressDetailStrEdiText = null;
    target.contactInformationTwoLinearLayout = null;
    target.btnConfirmTextView = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // the activity. The stored view is then released as well.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
