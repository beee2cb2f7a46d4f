/*
 * Generated binder for VerifiedDataGetActivity. It assigns every @BindView field from the given
 * source view and wires two of those views, the toolbar back area and the next-button layout, to
 * the activity's onViewClicked. Lookups run in field order. A missing id or a wrong view type
 * stops construction with an exception, so a half-bound activity is never handed back. unbind
 * undoes the work once: it nulls the activity's fields, detaches both listeners and releases its
 * own references. Any patch installed through Robust's changeQuickRedirect can take over unbind or
 * a click before the normal body runs.
 */
package cn.pelravex.credit.activity.ocr;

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

public class VerifiedDataGetActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances; null unless a Robust patch has been loaded for this class, in which
     * case PatchProxy may handle a guarded call instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect a second call.
     */
    private VerifiedDataGetActivity target;
    /**
     * These two hold the only clickable views, so unbind can remove their listeners without going
     * through the activity's fields, which it clears first.
     */
    private View viewBtnverifiedNextRelativeLayout;
    private View viewToolBarBackLinear;

    /**
     * Must run on the UI thread, because it touches views and sets listeners. source is usually
     * the activity's decor view; every id looked up below must exist in it.
     */
    @UiThread
    public VerifiedDataGetActivity_ViewBinding(final VerifiedDataGetActivity target, View source) {
        this.target = target;

        View view;
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // The description string names both the field and the handler, so an error message for a
        // missing id shows what depended on it.
        view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        viewToolBarBackLinear = view;
        // The anonymous listener captures the final target parameter rather than the field. It
        // therefore keeps calling the same activity until unbind removes the listener. The
        // debouncing base ignores a click that comes before the previous click has been processed
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A patch that claims this click stops the call to onViewClicked.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 591, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
        target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
        target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
        target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
        // Display-only views get a typed lookup and no listener. findRequiredViewAsType checks the
        // cast in one step and reports the field name if the type differs.
        target.verifiedrzStatusImageView = Utils.findRequiredViewAsType(source, R.id.verifiedrzStatusImageView, "field 'verifiedrzStatusImageView'", ImageView.class);
        target.verifiedrztopstrTextView = Utils.findRequiredViewAsType(source, R.id.verifiedrztopstrTextView, "field 'verifiedrztopstrTextView'", TextView.class);
        target.verifiedrztop2strTextView = Utils.findRequiredViewAsType(source, R.id.verifiedrztop2strTextView, "field 'verifiedrztop2strTextView'", TextView.class);
        target.verifiedrzStatusLinear = Utils.findRequiredViewAsType(source, R.id.verifiedrzStatusLinear, "field 'verifiedrzStatusLinear'", LinearLayout.class);
        target.verifiedrzStatusButtonBar = Utils.findRequiredViewAsType(source, R.id.verifiedrzStatusButtonBar, "field 'verifiedrzStatusButtonBar'", TextView.class);
        target.verifiedCertificateSuccessRel = Utils.findRequiredViewAsType(source, R.id.verifiedCertificateSuccessRel, "field 'verifiedCertificateSuccessRel'", RelativeLayout.class);
        target.verifiedDatagetingstrImageView = Utils.findRequiredViewAsType(source, R.id.verifiedDatagetingstrImageView, "field 'verifiedDatagetingstrImageView'", ImageView.class);
        target.verifiedDatagetingstrTextView = Utils.findRequiredViewAsType(source, R.id.verifiedDatagetingstrTextView, "field 'verifiedDatagetingstrTextView'", TextView.class);
        target.verifiedDatagetingstrLinear = Utils.findRequiredViewAsType(source, R.id.verifiedDatagetingstrLinear, "field 'verifiedDatagetingstrLinear'", LinearLayout.class);
        target.verifiedDatagetRelativeLayout = Utils.findRequiredViewAsType(source, R.id.verifiedDatagetRelativeLayout, "field 'verifiedDatagetRelativeLayout'", RelativeLayout.class);
        target.verifiedCertificateRel = Utils.findRequiredViewAsType(source, R.id.verifiedCertificateRel, "field 'verifiedCertificateRel'", RelativeLayout.class);
        target.btnverifiedNextTextView = Utils.findRequiredViewAsType(source, R.id.btnverifiedNextTextView, "field 'btnverifiedNextTextView'", TextView.class);
        // The progress bar is checked against the app's TPProgressBar class. A plain ProgressBar
        // under this id would fail this check.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", TPProgressBar.class);
        // This is the second and last clickable view. It shares onViewClicked with the back area,
        // and the activity tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btnverifiedNextRelativeLayout, "field 'btnverifiedNextRelativeLayout' and method 'onViewClicked'");
        target.btnverifiedNextRelativeLayout = Utils.castView(view, R.id.btnverifiedNextRelativeLayout, "field 'btnverifiedNextRelativeLayout'", RelativeLayout.class);
        viewBtnverifiedNextRelativeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 592, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // The order of lookups does not affect the result, since each one is independent. Placing
        // this lookup after the click wiring only changes which failure is reported first when
        // several ids are missing.
        target.cxrzTextView = Utils.findRequiredViewAsType(source, R.id.cxrzTextView, "field 'cxrzTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 590, new Class[0], Void.TYPE).isSupported) {
            VerifiedDataGetActivity target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Clearing target before anything else means an exception from a later step still
                // leaves this binder marked as unbound.
                this.target = null;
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
                target.verifiedrzStatusImageView = null;
                target.verifiedrztopstrTextView = null;
                target.verifiedrztop2strTextView = null;
                target.verifiedrzStatusLinear = null;
                target.verifiedrzStatusButtonBar = null;
                target.verifiedCertificateSuccessRel = null;
                target.verifiedDatagetingstrImageView = null;
                target.verifiedDatagetingstrTextView = null;
                target.verifiedDatagetingstrLinear = null;
                target.verifiedDatagetRelativeLayout = null;
                target.verifiedCertificateRel = null;
                target.btnverifiedNextTextView = null;
                target.progressBar = null;
                target.btnverifiedNextRelativeLayout = null;
                target.cxrzTextView = null;
                // Detaching the listeners releases the captured activity from both views. The two
                // View fields are then nulled so this binder holds no views either.
                this.viewToolBarBackLinear.setOnClickListener(null);
                this.viewToolBarBackLinear = null;
                this.viewBtnverifiedNextRelativeLayout.setOnClickListener(null);
                this.viewBtnverifiedNextRelativeLayout = null;
            }
        }
    }
}
