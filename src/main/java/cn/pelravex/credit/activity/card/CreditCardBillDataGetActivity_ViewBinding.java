/*
 * Binds the views of CreditCardBillDataGetActivity's layout to the activity's fields, and sends
 * clicks on three of them to the activity's onViewClicked. unbind undoes all of this. The
 * constructor looks up each view by id in source. findRequiredView and castView fail at once if a
 * view is absent or has the wrong type, and the error names the field involved. Each clickable
 * view is also kept in a private field of this class, so unbind can detach its listener after the
 * activity's fields are cleared. A binding can be used once: unbind nulls target first and throws
 * if called again.
 */
package cn.pelravex.credit.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.utils.TPProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreditCardBillDataGetActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch hook. When a patch installs a redirect here, PatchProxy.proxy can report
   * isSupported, and the guarded method returns without running its own body. With no patch
   * installed, the body runs as written.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CreditCardBillDataGetActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The target's own field for this
   * view is nulled before that point.
   */
  private View viewToolBarBackLinear;

  private View viewBtnbillNextRelativeLayout;

  private View viewCxrzTextView;

  @UiThread
  public CreditCardBillDataGetActivity_ViewBinding(CreditCardBillDataGetActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found by id, cast into the target
    // field, stored here and given a listener.
    View view;
    target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
    target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
    target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
    target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
    target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
    viewToolBarBackLinear = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        // If a patch handles this click, it returns here. Otherwise the click is forwarded to the
        // activity.
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 74, new Class[]{View.class}, Void.TYPE).isSupported) return;

        // Uses the constructor's captured target parameter, not the field, so nulling the field in
        // unbind does not stop clicks. Only removing the listener in unbind does.
        target.onViewClicked(clickedView);
      }
    });
    target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
    target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
    target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
    target.billrzStatusImageView = Utils.findRequiredViewAsType(source, R.id.billrzStatusImageView, "field 'billrzStatusImageView'", ImageView.class);
    target.billrztopstrTextView = Utils.findRequiredViewAsType(source, R.id.billrztopstrTextView, "field 'billrztopstrTextView'", TextView.class);
    target.billrztop2strTextView = Utils.findRequiredViewAsType(source, R.id.billrztop2strTextView, "field 'billrztop2strTextView'", TextView.class);
    target.billrzStatusLinear = Utils.findRequiredViewAsType(source, R.id.billrzStatusLinear, "field 'billrzStatusLinear'", LinearLayout.class);
    target.billrzStatusButtonBar = Utils.findRequiredViewAsType(source, R.id.billrzStatusButtonBar, "field 'billrzStatusButtonBar'", TextView.class);
    target.billCertificateSuccessRel = Utils.findRequiredViewAsType(source, R.id.billCertificateSuccessRel, "field 'billCertificateSuccessRel'", RelativeLayout.class);
    target.billdatagetingstrImageView = Utils.findRequiredViewAsType(source, R.id.billdatagetingstrImageView, "field 'billdatagetingstrImageView'", ImageView.class);
    target.billdatagetingstrTextView = Utils.findRequiredViewAsType(source, R.id.billdatagetingstrTextView, "field 'billdatagetingstrTextView'", TextView.class);
    target.billdatagetingstrLinear = Utils.findRequiredViewAsType(source, R.id.billdatagetingstrLinear, "field 'billdatagetingstrLinear'", LinearLayout.class);
    target.billdatagetRelativeLayout = Utils.findRequiredViewAsType(source, R.id.billdatagetRelativeLayout, "field 'billdatagetRelativeLayout'", RelativeLayout.class);
    target.billCertificateRel = Utils.findRequiredViewAsType(source, R.id.billCertificateRel, "field 'billCertificateRel'", RelativeLayout.class);
    target.btnbillNextTextView = Utils.findRequiredViewAsType(source, R.id.btnbillNextTextView, "field 'btnbillNextTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", TPProgressBar.class);
    // All three clickable views share onViewClicked, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnbillNextRelativeLayout, "field 'btnbillNextRelativeLayout' and method 'onViewClicked'");
    target.btnbillNextRelativeLayout = Utils.castView(view, R.id.btnbillNextRelativeLayout, "field 'btnbillNextRelativeLayout'", RelativeLayout.class);
    viewBtnbillNextRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 75, new Class[]{View.class}, Void.TYPE).isSupported) return;

        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cxrzTextView, "field 'cxrzTextView' and method 'onViewClicked'");
    target.cxrzTextView = Utils.castView(view, R.id.cxrzTextView, "field 'cxrzTextView'", TextView.class);
    viewCxrzTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clickedView) {
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 76, new Class[]{View.class}, Void.TYPE).isSupported) return;

        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A patched unbind returns here before anything is cleared or detached.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 73, new Class[0], Void.TYPE).isSupported) return;

    // Copies the field to a local so the field can be nulled first while the activity's fields are
    // still reached through the copy.
    CreditCardBillDataGetActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Drops every view reference held by the activity, so the views can be collected once the
    // activity is gone.
    target.viewTopview = null;
    target.toolbarCenterTextView = null;
    target.toolBarBackImgView = null;
    target.toolbarBackTextView = null;
    target.toolBarBackLinear = null;
    target.toolBarRightImgView = null;
    target.toolbarRightTextView = null;
    target.toolBarWholeRel = null;
    target.toolBar = null;
    target.toolBarButtonHirBar = null;
    target.toolbarLinear = null;
    target.billrzStatusImageView = null;
    target.billrztopstrTextView = null;
    target.billrztop2strTextView = null;
    target.billrzStatusLinear = null;
    target.billrzStatusButtonBar = null;
    target.billCertificateSuccessRel = null;
    target.billdatagetingstrImageView = null;
    target.billdatagetingstrTextView = null;
    target.billdatagetingstrLinear = null;
    target.billdatagetRelativeLayout = null;
    target.billCertificateRel = null;
    target.btnbillNextTextView = null;
    target.progressBar = null;
    target.btnbillNextRelativeLayout = null;
    target.cxrzTextView = null;

    // Detaches listeners through the views kept in this class, because the activity's fields for
    // these views are already null.
    viewToolBarBackLinear.setOnClickListener(null);
    viewToolBarBackLinear = null;
    viewBtnbillNextRelativeLayout.setOnClickListener(null);
    viewBtnbillNextRelativeLayout = null;
    viewCxrzTextView.setOnClickListener(null);
    viewCxrzTextView = null;
  }
}
