/*
 * Looks up the views of a FoundCityActivity layout by resource id and stores them in the
 * activity's fields, and sends taps on the toolbar back area to the activity's onViewClicked;
 * unbind later undoes all of it. The constructor must run on the UI thread after the layout is
 * inflated. Every lookup is required, so if source lacks one of the ids, construction throws an
 * exception that names the field. Each method first offers its call to PatchProxy and runs its own
 * body only when no patch reports the call as supported.
 */
package cn.pelravex.credit.activity.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class FoundCityActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook passed to the PatchProxy.proxy check in unbind; the anonymous listener declares
     * its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private FoundCityActivity target;
    /**
     * Kept apart from the activity's typed field so unbind can still remove the click listener
     * after it has nulled that field.
     */
    private View backLinearView;

    @UiThread
    public FoundCityActivity_ViewBinding(final FoundCityActivity target, View source) {
        this.target = target;


        // The top spacer is stored as a plain View, so no type check is made for it.
        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Fetched untyped because this one view is both stored as a LinearLayout and given a click
        // listener; the description names both uses so an error for a missing id reports both.
        backLinearView = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout, so changing this view's type in the
        // layout fails here rather than at a later use.
        target.toolBarBackLinear = Utils.castView(backLinearView, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        // The debouncing listener drops a tap that arrives before the previous one has been
        // processed, so one double tap does not run the back handler twice.
        backLinearView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                // When no patch takes the call, the tapped view is forwarded so onViewClicked can
                // switch on its id.
                if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 96, new Class[]{View.class}, Void.TYPE).isSupported) {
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


        // Search box, its container and the two city lists; like the toolbar views, none of them
        // gets a listener here.
        target.foundSearchEdit1 = Utils.findRequiredViewAsType(source, R.id.foundSearchEdit1, "field 'foundSearchEdit1'", EditText.class);
        target.searchLinear1 = Utils.findRequiredViewAsType(source, R.id.searchLinear1, "field 'searchLinear1'", LinearLayout.class);
        target.foundCityRecyc1 = Utils.findRequiredViewAsType(source, R.id.foundCityRecyc1, "field 'foundCityRecyc1'", RecyclerView.class);
        target.foundCityRepRecyc1 = Utils.findRequiredViewAsType(source, R.id.foundCityRepRecyc1, "field 'foundCityRepRecyc1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If a patch takes the call, none of the fields below are cleared.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 95, new Class[0], Void.TYPE).isSupported) {
            FoundCityActivity target = this.target;
            // A null target means unbind has already run; a second call throws instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Cleared before anything else, so any later call fails at the check above.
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


                target.foundSearchEdit1 = null;
                target.searchLinear1 = null;
                target.foundCityRecyc1 = null;
                target.foundCityRepRecyc1 = null;
                // Detaching the listener drops its hold on the activity, which the anonymous
                // listener captured through the final target parameter.
                this.backLinearView.setOnClickListener(null);
                this.backLinearView = null;
            }
        }
    }
}
