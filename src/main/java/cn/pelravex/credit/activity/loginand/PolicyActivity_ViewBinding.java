/*
 * Connects the views of PolicyActivity's layout to its fields and routes clicks on the toolbar
 * back area to onViewClicked, then undoes all of it on unbind. The constructor looks up each view
 * by id inside source and fails if any is missing or of the wrong type. unbind clears the same
 * fields and the one click listener, and can run only once: a second call finds target null and
 * throws.
 */
package cn.pelravex.credit.activity.loginand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private PolicyActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View toolBarBackLinearView;

    @UiThread
    public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing or the view
        // has another type.
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Looked up once and used both for the field and for the click handler.
        view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        toolBarBackLinearView = view;
        // Collapses rapid repeated clicks so onViewClicked does not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
        target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        // Bound as a plain View, so no type cast is needed.
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
        target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the field be nulled first, so the state reads as cleared before the
        // view fields are reset.
        PolicyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarCenterTextView = null;
        target.toolBarBackImgView = null;
        target.toolbarBackTextView = null;
        target.toolBarBackLinear = null;
        target.toolBarRightImgView = null;
        target.toolbarRightTextView = null;
        target.toolBar = null;
        target.toolbarLinear = null;
        target.progressBar = null;
        target.wvContent = null;
        target.viewTopview = null;
        target.toolBarWholeRel = null;
        target.toolBarButtonHirBar = null;

        // Removing the listener drops the view's reference to the anonymous handler, which holds
        // target.
        toolBarBackLinearView.setOnClickListener(null);
        toolBarBackLinearView = null;
    }
}
