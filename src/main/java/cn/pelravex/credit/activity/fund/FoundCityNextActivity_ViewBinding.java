/*
 * Binds the views of the FoundCityNextActivity layout into that activity's annotated fields and
 * sends taps on the toolbar back area to its onViewClicked; unbind undoes every assignment and
 * removes the listener. Every lookup is required, so a layout missing any of these ids makes
 * construction throw an exception whose message names the field. Taps on city rows are not wired
 * here, because the activity registers itself with the list adapter instead.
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

public class FoundCityNextActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook handed to PatchProxy.proxy in unbind; the anonymous listener declares its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Non-null from construction until unbind, and unbind's null check depends on that.
     */
    private FoundCityNextActivity target;
    /**
     * Held so unbind can remove the listener without going through the activity's field, which it
     * has already nulled by then.
     */
    private View backLinearView;

    @UiThread
    public FoundCityNextActivity_ViewBinding(final FoundCityNextActivity target, View source) {
        this.target = target;


        target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // The message lists both the field and the method because this one view is used for both.
        backLinearView = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(backLinearView, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        // The listener is debounced, so a tap that arrives before the previous one is processed is
        // dropped and finish is not requested twice.
        backLinearView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void doClick(View v) {
                // When no patch handles the call, the tap goes straight to onViewClicked, whose
                // switch finishes the activity for this id.
                if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 111, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        // The search field, its container and the city list that the activity sets up in initView;
        // the search field gets its TextWatcher there, not here.
        target.foundSearchEdit2 = Utils.findRequiredViewAsType(source, R.id.foundSearchEdit2, "field 'foundSearchEdit2'", EditText.class);
        target.searchLinear2 = Utils.findRequiredViewAsType(source, R.id.searchLinear2, "field 'searchLinear2'", LinearLayout.class);
        target.foundCityRepRecyc2 = Utils.findRequiredViewAsType(source, R.id.foundCityRepRecyc2, "field 'foundCityRepRecyc2'", RecyclerView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 110, new Class[0], Void.TYPE).isSupported) {
            FoundCityNextActivity target = this.target;
            // Bindings can be cleared only once; a repeat call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Nulling target first makes any later unbind fail at the check above.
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
                target.foundSearchEdit2 = null;
                target.searchLinear2 = null;
                target.foundCityRepRecyc2 = null;
                // Removing the listener frees the back view from the anonymous listener, which
                // holds the activity through the captured target.
                this.backLinearView.setOnClickListener(null);
                this.backLinearView = null;
            }
        }
    }
}
