/*
 * Binds the views of FundCertificatActivity's layout, including two text inputs, a progress bar
 * and a next button, into the activity's fields. It sends taps on both the toolbar back area and
 * the next button to the single method onViewClicked. Both listeners call that method with the
 * tapped view, so the activity has to tell them apart by view id. unbind clears every field,
 * detaches both listeners and may run only once. Every method first lets PatchProxy decide whether
 * a patch replaces it.
 */
package cn.pelravex.credit.activity.fund;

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
import cn.pelravex.credit.utils.TPProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FundCertificatActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook for unbind's PatchProxy check; the two listener classes each declare their own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private FundCertificatActivity target;
    /**
     * Kept, like nextButtonView below, so unbind can remove the listener after the activity's
     * typed field is gone.
     */
    private View backLinearView;
    private View nextButtonView;

    @UiThread
    public FundCertificatActivity_ViewBinding(final FundCertificatActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source, and the message names the field.
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Fetched as a plain View because it is both a typed field and a click source.
        backLinearView = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(backLinearView, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        // Debouncing drops a second tap that arrives before the first one has been processed.
        backLinearView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 153, new Class[]{View.class}, Void.TYPE).isSupported) {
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


        // Form views: a TextView, two EditTexts, their container, the next button's label and a
        // progress bar.
        target.xyglVerResultTopBar2 = Utils.findRequiredViewAsType(source, R.id.xyglVerResultTopBar2, "field 'xyglVerResultTopBar2'", TextView.class);
        target.userNameContentStrEdiText = Utils.findRequiredViewAsType(source, R.id.userNameContentStrEdiText, "field 'userNameContentStrEdiText'", EditText.class);
        target.passwordContentStrEdiText = Utils.findRequiredViewAsType(source, R.id.passwordContentStrEdiText, "field 'passwordContentStrEdiText'", EditText.class);
        target.fundCertificateLinear = Utils.findRequiredViewAsType(source, R.id.fundCertificateLinear, "field 'fundCertificateLinear'", LinearLayout.class);
        target.btnNextTextView = Utils.findRequiredViewAsType(source, R.id.btnNextTextView, "field 'btnNextTextView'", TextView.class);
        // findRequiredViewAsType casts to TPProgressBar, so the layout must use that class for
        // this id and not a plain ProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", TPProgressBar.class);
        // The clickable container is fetched untyped for the same reason as the back area: it is
        // stored as a RelativeLayout and also gets a listener.
        nextButtonView = Utils.findRequiredView(source, R.id.btnNextRelativeLayout, "field 'btnNextRelativeLayout' and method 'onViewClicked'");
        target.btnNextRelativeLayout = Utils.castView(nextButtonView, R.id.btnNextRelativeLayout, "field 'btnNextRelativeLayout'", RelativeLayout.class);
        // ButterKnife's debounce flag is shared by all its debouncing listeners, so a tap on this
        // button right after a tap on the back area is dropped too.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 154, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Both listeners call the same method, so onViewClicked has to branch on v's
                    // id.
                    target.onViewClicked(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 152, new Class[0], Void.TYPE).isSupported) {
            FundCertificatActivity target = this.target;
            // A second unbind throws IllegalStateException instead of clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Nulled first so any later call fails at the check.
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


                target.xyglVerResultTopBar2 = null;
                target.userNameContentStrEdiText = null;
                target.passwordContentStrEdiText = null;
                target.fundCertificateLinear = null;
                target.btnNextTextView = null;
                target.progressBar = null;
                target.btnNextRelativeLayout = null;
                // Both listeners captured the activity through the final target parameter, so each
                // is detached; leaving either one attached would keep the activity reachable from
                // its view.
                this.backLinearView.setOnClickListener(null);
                this.backLinearView = null;
                this.nextButtonView.setOnClickListener(null);
                this.nextButtonView = null;
            }
        }
    }
}
