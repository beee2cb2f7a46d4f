/*
 * Connects CreditScoreFragment's bound fields and click method to views in its inflated layout and
 * detaches them again. The constructor looks up each view by ID, assigns it to the fragment's
 * field and, for the four clickable views, installs a listener that forwards to onViewClicked. It
 * keeps its own reference to each clickable view so unbind can remove those listeners after
 * clearing the fragment's fields. Each doClick and unbind first ask a static patchRedirect whether
 * a replacement is installed; if so they dispatch to it and return without running their own body.
 */
package cn.pelravex.credit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.utils.selfview.XYFCircleView;
import cn.pelravex.credit.utils.selfview.XYFHorizontalBarView;
import cn.pelravex.credit.view.MessageBoxView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreditScoreFragment_ViewBinding implements Unbinder {
    /**
     * Checked at the start of unbind; when it is null the normal body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cleared by unbind, so a second call finds it null and throws.
     */
    private CreditScoreFragment target;

    /**
     * These four references exist only so unbind can detach the click listeners.
     */
    private View viewIncreaseScore;
    private View viewMessageBox;
    private View viewSuggestEasy;
    private View viewSuggestResult;

    @UiThread
    public CreditScoreFragment_ViewBinding(final CreditScoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted text names the field in that error.
        target.xYFCircleView = Utils.findRequiredViewAsType(source, R.id.circle_view_score, "field 'xYFCircleView'", XYFCircleView.class);
        target.xYFHorizontalBarView = Utils.findRequiredViewAsType(source, R.id.horizontal_view_score, "field 'xYFHorizontalBarView'", XYFHorizontalBarView.class);
        // This view is both a field and a click target, so it is found once, then cast and kept.
        view = Utils.findRequiredView(source, R.id.tv_increase_score, "field 'tvIncreaseScore' and method 'onViewClicked'");
        target.tvIncreaseScore = Utils.castView(view, R.id.tv_increase_score, "field 'tvIncreaseScore'", TextView.class);
        viewIncreaseScore = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each listener class has its own static redirect, separate from the outer class's
            // field.
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void doClick(View p0) {
                // When a redirect is installed and reports support, the call is dispatched to it
                // and onViewClicked is skipped.
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, 1262, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, patchRedirect, false, 1262, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.tvDiagnoseResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_result, "field 'tvDiagnoseResult'", TextView.class);
        target.tvDiagnoseMessage = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_message, "field 'tvDiagnoseMessage'", TextView.class);
        target.tvJewelValue = Utils.findRequiredViewAsType(source, R.id.tv_jewel_value, "field 'tvJewelValue'", TextView.class);
        target.tvMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_magic_value, "field 'tvMagicValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_message_box, "field 'ivMessageBox' and method 'onViewClicked'");
        target.ivMessageBox = Utils.castView(view, R.id.iv_message_box, "field 'ivMessageBox'", MessageBoxView.class);
        viewMessageBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void doClick(View p0) {
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, 1263, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, patchRedirect, false, 1263, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.layoutDiagnoseEasy = Utils.findRequiredViewAsType(source, R.id.layout_diagnose_easy, "field 'layoutDiagnoseEasy'", ConstraintLayout.class);
        target.layoutDiagnoseResult = Utils.findRequiredViewAsType(source, R.id.layout_diagnose_result, "field 'layoutDiagnoseResult'", ConstraintLayout.class);
        // The suggest buttons are click targets only: the fragment has no field for them, so only
        // the local reference is kept.
        view = Utils.findRequiredView(source, R.id.btn_suggest_result, "method 'onViewClicked'");
        viewSuggestResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void doClick(View p0) {
                if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{p0},this,patchRedirect,false,1264,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0},this,patchRedirect,false,1264,new Class[]{View.class},Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_suggest_easy, "method 'onViewClicked'");
        viewSuggestEasy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void doClick(View p0) {
                if(patchRedirect!=null&&PatchProxy.isSupport(new Object[]{p0},this,patchRedirect,false,1265,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{p0},this,patchRedirect,false,1265,new Class[]{View.class},Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Same redirect check as the listeners; when it takes the call, none of the fields below
        // are cleared.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1261, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 1261, new Class[0], Void.TYPE);
            return;
        }
        CreditScoreFragment target = this.target;
        // target is cleared before the fields, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that runs late sees null views; hideRefreshing checks for
        // that.
        target.xYFCircleView = null;
        target.xYFHorizontalBarView = null;
        target.tvIncreaseScore = null;
        target.tvDiagnoseResult = null;
        target.tvDiagnoseMessage = null;
        target.tvJewelValue = null;
        target.tvMagicValue = null;
        target.ivMessageBox = null;
        target.swipeRefreshLayout = null;
        target.layoutDiagnoseEasy = null;
        target.layoutDiagnoseResult = null;

        // Removing the listeners drops the anonymous classes that hold the fragment.
        viewIncreaseScore.setOnClickListener(null);
        viewIncreaseScore = null;
        viewMessageBox.setOnClickListener(null);
        viewMessageBox = null;
        viewSuggestResult.setOnClickListener(null);
        viewSuggestResult = null;
        viewSuggestEasy.setOnClickListener(null);
        viewSuggestEasy = null;
    }
}
