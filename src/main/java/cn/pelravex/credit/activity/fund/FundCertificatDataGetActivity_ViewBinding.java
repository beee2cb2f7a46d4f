/*
 * Binds the fund certificate data screen's views to the fields of a FundCertificatDataGetActivity,
 * and routes clicks on three of those views to its onViewClicked method. The constructor looks up
 * every view in the given source view and wires the click listeners. unbind reverses this by
 * clearing each field and detaching each listener, and it may run only once per binding. Every
 * method first asks the Robust PatchProxy whether a patch handles the call, and it runs its own
 * body only when none does.
 */
package cn.pelravex.credit.activity.fund;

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

public class FundCertificatDataGetActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FundCertificatDataGetActivity target;

    /**
     * Keeps the raw views that have click listeners, so that unbind can detach those listeners
     * later without going through the activity's fields.
     */
    private View viewToolBarBackLinear;
    private View viewBtnfundNextRelativeLayout;
    private View viewCxrzTextView;

    /**
     * Each findRequiredView lookup throws an IllegalStateException naming its description string
     * if the id is not in source, and each AsType or castView lookup also fails if the view has a
     * different class, so a layout without any of these views stops here.
     */
    @UiThread
    public FundCertificatDataGetActivity_ViewBinding(final FundCertificatDataGetActivity target, View source) {
        this.target = target;

        View view;
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // The description names both the field and the handler method, so that a missing view
        // points at both places that rely on it.
        view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        viewToolBarBackLinear = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click goes to the activity only when no patch claims it. The view that was
                // clicked is passed on so the shared handler can tell its three sources apart.
                if (!PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,178,new Class[]{View.class},Void.TYPE).isSupported){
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
        target.fundrzStatusImageView = Utils.findRequiredViewAsType(source, R.id.fundrzStatusImageView, "field 'fundrzStatusImageView'", ImageView.class);
        target.fundrztopstrTextView = Utils.findRequiredViewAsType(source, R.id.fundrztopstrTextView, "field 'fundrztopstrTextView'", TextView.class);
        target.fundrztop2strTextView = Utils.findRequiredViewAsType(source, R.id.fundrztop2strTextView, "field 'fundrztop2strTextView'", TextView.class);
        target.fundrzStatusLinear = Utils.findRequiredViewAsType(source, R.id.fundrzStatusLinear, "field 'fundrzStatusLinear'", LinearLayout.class);
        target.fundrzStatusButtonBar = Utils.findRequiredViewAsType(source, R.id.fundrzStatusButtonBar, "field 'fundrzStatusButtonBar'", TextView.class);
        target.fundCertificateSuccessRel = Utils.findRequiredViewAsType(source, R.id.fundCertificateSuccessRel, "field 'fundCertificateSuccessRel'", RelativeLayout.class);
        target.fundDatagetingstrImageView = Utils.findRequiredViewAsType(source, R.id.fundDatagetingstrImageView, "field 'fundDatagetingstrImageView'", ImageView.class);
        target.fundDatagetingstrTextView = Utils.findRequiredViewAsType(source, R.id.fundDatagetingstrTextView, "field 'fundDatagetingstrTextView'", TextView.class);
        target.fundDatagetingstrLinear = Utils.findRequiredViewAsType(source, R.id.fundDatagetingstrLinear, "field 'fundDatagetingstrLinear'", LinearLayout.class);
        target.fundDatagetRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fundDatagetRelativeLayout, "field 'fundDatagetRelativeLayout'", RelativeLayout.class);
        target.fundCertificateRel = Utils.findRequiredViewAsType(source, R.id.fundCertificateRel, "field 'fundCertificateRel'", RelativeLayout.class);
        target.btnfundNextTextView = Utils.findRequiredViewAsType(source, R.id.btnfundNextTextView, "field 'btnfundNextTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", TPProgressBar.class);
        // Like the back button, this view sends its clicks to the same onViewClicked method with
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.btnfundNextRelativeLayout, "field 'btnfundNextRelativeLayout' and method 'onViewClicked'");
        target.btnfundNextRelativeLayout = Utils.castView(view, R.id.btnfundNextRelativeLayout, "field 'btnfundNextRelativeLayout'", RelativeLayout.class);
        viewBtnfundNextRelativeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,179,new Class[]{View.class},Void.TYPE).isSupported){
                    target.onViewClicked(v);
                }
            }
        });
        // This is the third view that shares onViewClicked. Its field is typed as a TextView
        // through castView.
        view = Utils.findRequiredView(source, R.id.cxrzTextView, "field 'cxrzTextView' and method 'onViewClicked'");
        target.cxrzTextView = Utils.castView(view, R.id.cxrzTextView, "field 'cxrzTextView'", TextView.class);
        viewCxrzTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v},this,patchRedirect,false,180,new Class[]{View.class},Void.TYPE).isSupported){
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * The target is cleared before anything else, so a second call finds it null and throws
     * instead of clearing fields twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,177,new Class[0],Void.TYPE).isSupported){
            FundCertificatDataGetActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling each field means the activity no longer holds views from a layout that is
            // being torn down.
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
            target.fundrzStatusImageView = null;
            target.fundrztopstrTextView = null;
            target.fundrztop2strTextView = null;
            target.fundrzStatusLinear = null;
            target.fundrzStatusButtonBar = null;
            target.fundCertificateSuccessRel = null;
            target.fundDatagetingstrImageView = null;
            target.fundDatagetingstrTextView = null;
            target.fundDatagetingstrLinear = null;
            target.fundDatagetRelativeLayout = null;
            target.fundCertificateRel = null;
            target.btnfundNextTextView = null;
            target.progressBar = null;
            target.btnfundNextRelativeLayout = null;
            target.cxrzTextView = null;

            // Removing the listeners drops the references from the views to the anonymous
            // listeners, which capture the target.
            viewToolBarBackLinear.setOnClickListener(null);
            viewToolBarBackLinear = null;
            viewBtnfundNextRelativeLayout.setOnClickListener(null);
            viewBtnfundNextRelativeLayout = null;
            viewCxrzTextView.setOnClickListener(null);
            viewCxrzTextView = null;
        }
    }
}
