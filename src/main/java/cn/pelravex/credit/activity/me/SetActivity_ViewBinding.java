/*
 * Connects SetActivity's view fields to views inside an inflated layout, and sends clicks on four
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id and casts it to the field's type. For each clickable view it also keeps the
 * View in a private field and installs a debouncing listener. unbind reverses the work: it clears
 * the activity's fields, removes the listeners and drops its own references. It may run only once.
 * Each method and listener body first offers the call to the Robust patch proxy and runs its own
 * code only when no patch claims it.
 */
package cn.pelravex.credit.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook for this class; while it is null, PatchProxy.proxy reports the call as
     * unsupported and the normal body below it runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and nulled by unbind, so a null here means the bindings were
     * already cleared.
     */
    private SetActivity target;
    /**
     * The clickable views are kept apart from the activity's fields so that unbind can still reach
     * them to remove listeners after those fields are nulled.
     */
    private View viewAboutLinear;
    private View viewPrivacyAgreementLinear;
    private View viewToolBarBackLinear;
    private View viewBtnOutLoginTextView;

    /**
     * Each lookup throws IllegalStateException, quoting the field description, if source lacks the
     * id or the view is not of the expected type, so a layout mismatch fails here rather than
     * later as a NullPointerException.
     */
    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Clickable views are fetched untyped first so the same View can both be cast into the
        // activity's field and be remembered here for unbind.
        view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        viewToolBarBackLinear = view;
        // All four listeners forward to the same onViewClicked, which tells them apart by the
        // view's id; the debouncing base drops a click that arrives before the main thread has
        // finished handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch claims doClick, the activity's handler is skipped entirely for this
                // click.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 577, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
        target.recivePullNotifyPointTextView = Utils.findRequiredViewAsType(source, R.id.recivePullNotifyPointTextView, "field 'recivePullNotifyPointTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacyAgreementLinear, "field 'privacyAgreementLinear' and method 'onViewClicked'");
        target.privacyAgreementLinear = Utils.castView(view, R.id.privacyAgreementLinear, "field 'privacyAgreementLinear'", LinearLayout.class);
        viewPrivacyAgreementLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 578, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutLinear, "field 'aboutLinear' and method 'onViewClicked'");
        target.aboutLinear = Utils.castView(view, R.id.aboutLinear, "field 'aboutLinear'", LinearLayout.class);
        viewAboutLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 579, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOutLoginTextView, "field 'btnOutLoginTextView' and method 'onViewClicked'");
        target.btnOutLoginTextView = Utils.castView(view, R.id.btnOutLoginTextView, "field 'btnOutLoginTextView'", TextView.class);
        viewBtnOutLoginTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 580, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
    }

    /**
     * target is nulled first, so a repeated call reaches the null check and throws. The listeners
     * are detached because each one captures target and would otherwise keep the activity
     * reachable from its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 576, new Class[0], Void.TYPE).isSupported) {
            SetActivity target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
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
                target.toggleButton = null;
                target.recivePullNotifyPointTextView = null;
                target.privacyAgreementLinear = null;
                target.aboutLinear = null;
                target.btnOutLoginTextView = null;
                this.viewToolBarBackLinear.setOnClickListener(null);
                this.viewToolBarBackLinear = null;
                this.viewPrivacyAgreementLinear.setOnClickListener(null);
                this.viewPrivacyAgreementLinear = null;
                this.viewAboutLinear.setOnClickListener(null);
                this.viewAboutLinear = null;
                this.viewBtnOutLoginTextView.setOnClickListener(null);
                this.viewBtnOutLoginTextView = null;
            }
        }
    }
}
