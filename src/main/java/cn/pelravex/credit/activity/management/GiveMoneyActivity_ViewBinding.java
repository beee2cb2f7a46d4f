/*
 * Connects GiveMoneyActivity's view fields and click handler to the inflated layout, and undoes
 * that on unbind. The constructor finds each view by id in source, casts it to the field's type
 * and stores it on the target. The back area and the right-hand text also get debouncing click
 * listeners that forward to target.onViewClicked. The binding keeps the target and both clickable
 * views so unbind can null every field, detach both listeners and reject a second call.
 */
package cn.pelravex.credit.activity.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiveMoneyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View toolBarBackLinearTarget;
    private View toolbarRightTextViewTarget;
    private GiveMoneyActivity target;

    @UiThread
    public GiveMoneyActivity_ViewBinding(final GiveMoneyActivity target, View source) {
        this.target = target;
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);
        // Fetched as a plain View first so the same instance can be cast for the field, kept for
        // unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        this.toolBarBackLinearTarget = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 403, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Passes the clicked view itself; onViewClicked picks the action by its id.
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView' and method 'onViewClicked'");
        target.toolbarRightTextView = Utils.castView(view2, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
        this.toolbarRightTextViewTarget = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(clickedView);
                }
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
        target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
        target.giveMoneyBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.giveMoneyBarButtonHirBar, "field 'giveMoneyBarButtonHirBar'", TextView.class);
        target.giveMoneyListView = Utils.findRequiredViewAsType(source, R.id.giveMoneyListView, "field 'giveMoneyListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first so a repeat call fails the null check above; then every bound
        // field and both listeners are cleared, dropping the listeners' hold on the activity.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 402, new Class[0], Void.TYPE).isSupported) {
            GiveMoneyActivity target = this.target;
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
            target.toolBarButtonHirBar = null;
            target.toolbarLinear = null;
            target.giveMoneyBarButtonHirBar = null;
            target.giveMoneyListView = null;
            this.toolBarBackLinearTarget.setOnClickListener(null);
            this.toolBarBackLinearTarget = null;
            this.toolbarRightTextViewTarget.setOnClickListener(null);
            this.toolbarRightTextViewTarget = null;
        }
    }
}
