/*
 * Connects the activity's annotated view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up each required view, casts it to the
 * field's type, and attaches a click listener to the back area that forwards to onViewClicked; a
 * missing id fails while binding. unbind sets the target and every bound field to null, removes
 * that listener, and throws if called a second time.
 */
package cn.pelravex.credit.activity.me;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HelpAndFeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Redirect hook for the PatchProxy checks in this binding and its click listener; a supported
     * result skips the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind; unbind relies on null to detect a second call.
     */
    private HelpAndFeedBackActivity target;
    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View toolBarBackLinearView;

    @UiThread
    public HelpAndFeedBackActivity_ViewBinding(final HelpAndFeedBackActivity helpAndFeedBackActivity, View view) {
        this.target = helpAndFeedBackActivity;
        helpAndFeedBackActivity.viewTopview = Utils.findRequiredView(view, R.id.view_topview, "field 'viewTopview'");
        helpAndFeedBackActivity.toolbarCenterTextView = Utils.findRequiredViewAsType(view, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        helpAndFeedBackActivity.toolBarBackImgView = Utils.findRequiredViewAsType(view, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        helpAndFeedBackActivity.toolbarBackTextView = Utils.findRequiredViewAsType(view, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Looked up once as a plain View, so the same instance receives both the cast field and
        // the click listener.
        View view2 = Utils.findRequiredView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        helpAndFeedBackActivity.toolBarBackLinear = Utils.castView(view2, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        this.toolBarBackLinearView = view2;
        // A debouncing listener, so a quick double tap is not delivered twice in a row to
        // onViewClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View view3) {
                if (PatchProxy.proxy(new Object[]{view3}, this, patchRedirect, false, 461, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // onViewClicked switches on the view id and handles only the back area.
                helpAndFeedBackActivity.onViewClicked(view3);
            }
        });
        helpAndFeedBackActivity.toolBarRightImgView = Utils.findRequiredViewAsType(view, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
        helpAndFeedBackActivity.toolbarRightTextView = Utils.findRequiredViewAsType(view, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
        helpAndFeedBackActivity.toolBarWholeRel = Utils.findRequiredViewAsType(view, R.id.toolBarWholeRel, "field 'toolBarWholeRel'", RelativeLayout.class);
        helpAndFeedBackActivity.toolBar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        helpAndFeedBackActivity.toolBarButtonHirBar = Utils.findRequiredViewAsType(view, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
        helpAndFeedBackActivity.toolbarLinear = Utils.findRequiredViewAsType(view, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
        helpAndFeedBackActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        helpAndFeedBackActivity.wvContent = Utils.findRequiredViewAsType(view, R.id.wv_content, "field 'wvContent'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HelpAndFeedBackActivity helpAndFeedBackActivity = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (helpAndFeedBackActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // These fields become null while the WebView can still deliver callbacks, so the
        // activity's callbacks check progressBar before using it.
        helpAndFeedBackActivity.viewTopview = null;
        helpAndFeedBackActivity.toolbarCenterTextView = null;
        helpAndFeedBackActivity.toolBarBackImgView = null;
        helpAndFeedBackActivity.toolbarBackTextView = null;
        helpAndFeedBackActivity.toolBarBackLinear = null;
        helpAndFeedBackActivity.toolBarRightImgView = null;
        helpAndFeedBackActivity.toolbarRightTextView = null;
        helpAndFeedBackActivity.toolBarWholeRel = null;
        helpAndFeedBackActivity.toolBar = null;
        helpAndFeedBackActivity.toolBarButtonHirBar = null;
        helpAndFeedBackActivity.toolbarLinear = null;
        helpAndFeedBackActivity.progressBar = null;
        helpAndFeedBackActivity.wvContent = null;
        // Removing the listener stops the view from holding the activity through the anonymous
        // listener class.
        this.toolBarBackLinearView.setOnClickListener(null);
        this.toolBarBackLinearView = null;
    }
}
