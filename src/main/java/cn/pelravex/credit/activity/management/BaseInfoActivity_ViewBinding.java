/*
 * Connects a BaseInfoActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores it in the activity's matching field. For fourteen clickable rows
 * and buttons it also installs a click listener that forwards to the activity's single
 * onViewClicked handler. Each clickable view is kept a second time in a private field here, so
 * unbind can still detach its listener after the activity's own fields have been nulled. Every
 * listener body, and unbind itself, first offers the call to Robust's PatchProxy and runs the
 * normal code only when no patch handles it. The expected order is one construction, with the
 * layout already present under source, followed by at most one unbind.
 */
package cn.pelravex.credit.activity.management;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Whoever holds this Unbinder releases every binding through a single unbind call. The object is
 * single-use: unbind clears target and rejects any later call.
 */
public class BaseInfoActivity_ViewBinding implements Unbinder {
    // Robust hot-fix hook; when a patch is installed it replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind,
     * which sets it to null to mark the bindings as cleared.
     */
    private BaseInfoActivity target;

    /**
     * Each view* field keeps a clickable view apart from the activity's field for it. unbind nulls
     * the activity fields first and still needs these references afterwards to remove the
     * listeners.
     */
    private View viewBtnSaveTextView;

    private View viewToolBarBackLinear;

    private View viewWorkAddressLinearLayout;

    private View viewGiveMoneyLinearLayout;

    private View viewCompanyNameLinearLayout;

    private View viewCompanyPhoneLinearLayout;

    private View viewNomalAddressLinearLayout;

    private View viewMaritalStatusLinearLayout;

    private View viewCulturalLevelLinearLayout;

    private View viewEmergencyContactOneLinear;

    private View viewContactInformationOneLinear;

    private View viewEmergencyContactTwoLinearLayout;

    private View viewContactInformationTwoLinearLayout;

    private View viewBtnGoSetTextView;

    /**
     * Must run on the main thread, as the annotation states, because it touches views and sets
     * listeners. source is the root searched for every id. Every lookup is required, so if any id
     * is missing or holds a different view class, ButterKnife throws IllegalStateException and the
     * activity is left only partly bound.
     */
    @UiThread
    public BaseInfoActivity_ViewBinding(BaseInfoActivity target, View source) {
        // Stored before any lookup so unbind can find the activity later. The listeners below
        // capture the constructor parameter, not this field, so they keep a reference to the
        // activity until unbind removes them.
        this.target = target;

        // findRequiredViewAsType looks the view up and casts it in one step. The quoted string
        // only names the field in the exception message when the view is absent or of another
        // type.
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field \'toolbarCenterTextView\'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field \'toolBarBackImgView\'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field \'toolbarBackTextView\'", TextView.class);
        // Scratch variable reused for each clickable view, holding it across lookup, cast, saving
        // and listener setup.
        View view;
        // Clickable views are first found uncast. The same View can then be cast into the
        // activity's typed field and also saved as a plain View for unbind. The description names
        // the method too, because a listener is bound to onViewClicked.
        view = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field \'toolBarBackLinear\' and method \'onViewClicked\'");
        target.toolBarBackLinear = Utils.castView(view, R.id.toolBarBackLinear, "field \'toolBarBackLinear\'", LinearLayout.class);
        viewToolBarBackLinear = view;
        // DebouncingOnClickListener drops a click that arrives too soon after an accepted one, so
        // a fast double tap on this row reaches onViewClicked once. Its doClick runs only for
        // accepted clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own static redirect slot, so a patch can take over
            // this one listener's doClick without affecting the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // PatchProxy.proxy receives the argument array, the receiver, the redirect slot,
                // false for a non-static method, an integer, and the parameter and return types.
                // The integer differs for each proxied method in this class. isSupported is true
                // when a patch has already handled the click, and then the forwarding below is
                // skipped.
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 351, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    // All fourteen listeners call this same handler with the clicked view.
                    // onViewClicked therefore has to tell the sources apart from the view it is
                    // given.
                    target.onViewClicked(v);
                }
            }
        });
        // Plain lookups like this one bind views that get no listener. They have no view* field,
        // and unbind only nulls them on the activity.
        target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field \'toolBarRightImgView\'", ImageView.class);
        target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field \'toolbarRightTextView\'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field \'toolBar\'", Toolbar.class);
        target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field \'toolBarButtonHirBar\'", TextView.class);
        target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field \'toolbarLinear\'", RelativeLayout.class);
        target.xyglPointTitleStrTextView = Utils.findRequiredViewAsType(source, R.id.xyglPointTitleStrTextView, "field \'xyglPointTitleStrTextView\'", TextView.class);
        target.xyglCerticicateListViewTopBar = Utils.findRequiredViewAsType(source, R.id.xyglCerticicateListViewTopBar, "field \'xyglCerticicateListViewTopBar\'", TextView.class);
        // From here to the save button each row follows one pattern: two TextViews looked up
        // plainly, then a LinearLayout container that is also made clickable and saved for unbind.
        target.nomalAddressStrTextView = Utils.findRequiredViewAsType(source, R.id.nomalAddressStrTextView, "field \'nomalAddressStrTextView\'", TextView.class);
        target.nomalAddressContentStrTextView = Utils.findRequiredViewAsType(source, R.id.nomalAddressContentStrTextView, "field \'nomalAddressContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nomalAddressLinearLayout, "field \'nomalAddressLinearLayout\' and method \'onViewClicked\'");
        target.nomalAddressLinearLayout = Utils.castView(view, R.id.nomalAddressLinearLayout, "field \'nomalAddressLinearLayout\'", LinearLayout.class);
        viewNomalAddressLinearLayout = view;
        // Same forwarding as the back row. Only the redirect slot and the integer passed to
        // PatchProxy differ, so patching one row's listener leaves the others on the normal path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 357, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.workAddressStrTextView = Utils.findRequiredViewAsType(source, R.id.workAddressStrTextView, "field \'workAddressStrTextView\'", TextView.class);
        target.workAddressContentStrTextView = Utils.findRequiredViewAsType(source, R.id.workAddressContentStrTextView, "field \'workAddressContentStrTextView\'", TextView.class);
        // Like every clickable lookup, this goes through castView afterwards. A view with this id
        // that is not a LinearLayout throws there instead of at the lookup.
        view = Utils.findRequiredView(source, R.id.workAddressLinearLayout, "field \'workAddressLinearLayout\' and method \'onViewClicked\'");
        target.workAddressLinearLayout = Utils.castView(view, R.id.workAddressLinearLayout, "field \'workAddressLinearLayout\'", LinearLayout.class);
        viewWorkAddressLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 358, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.giveMoneyStrTextView = Utils.findRequiredViewAsType(source, R.id.giveMoneyStrTextView, "field \'giveMoneyStrTextView\'", TextView.class);
        target.giveMoneyContentStrTextView = Utils.findRequiredViewAsType(source, R.id.giveMoneyContentStrTextView, "field \'giveMoneyContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.giveMoneyLinearLayout, "field \'giveMoneyLinearLayout\' and method \'onViewClicked\'");
        target.giveMoneyLinearLayout = Utils.castView(view, R.id.giveMoneyLinearLayout, "field \'giveMoneyLinearLayout\'", LinearLayout.class);
        viewGiveMoneyLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 359, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.companyNameStrTextView = Utils.findRequiredViewAsType(source, R.id.companyNameStrTextView, "field \'companyNameStrTextView\'", TextView.class);
        target.companyNameContentStrTextView = Utils.findRequiredViewAsType(source, R.id.companyNameContentStrTextView, "field \'companyNameContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.companyNameLinearLayout, "field \'companyNameLinearLayout\' and method \'onViewClicked\'");
        target.companyNameLinearLayout = Utils.castView(view, R.id.companyNameLinearLayout, "field \'companyNameLinearLayout\'", LinearLayout.class);
        viewCompanyNameLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 360, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.companyPhoneStrTextView = Utils.findRequiredViewAsType(source, R.id.companyPhoneStrTextView, "field \'companyPhoneStrTextView\'", TextView.class);
        target.companyPhoneContentStrTextView = Utils.findRequiredViewAsType(source, R.id.companyPhoneContentStrTextView, "field \'companyPhoneContentStrTextView\'", TextView.class);
        // The phone row's container is clickable here. The EditText and error image bound near the
        // end of this constructor sit under different ids and get no listener.
        view = Utils.findRequiredView(source, R.id.companyPhoneLinearLayout, "field \'companyPhoneLinearLayout\' and method \'onViewClicked\'");
        target.companyPhoneLinearLayout = Utils.castView(view, R.id.companyPhoneLinearLayout, "field \'companyPhoneLinearLayout\'", LinearLayout.class);
        viewCompanyPhoneLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 361, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.maritalStatusStrTextView = Utils.findRequiredViewAsType(source, R.id.maritalStatusStrTextView, "field \'maritalStatusStrTextView\'", TextView.class);
        target.maritalStatusContentStrTextView = Utils.findRequiredViewAsType(source, R.id.maritalStatusContentStrTextView, "field \'maritalStatusContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.maritalStatusLinearLayout, "field \'maritalStatusLinearLayout\' and method \'onViewClicked\'");
        target.maritalStatusLinearLayout = Utils.castView(view, R.id.maritalStatusLinearLayout, "field \'maritalStatusLinearLayout\'", LinearLayout.class);
        viewMaritalStatusLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 362, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.culturalLevelStrTextView = Utils.findRequiredViewAsType(source, R.id.culturalLevelStrTextView, "field \'culturalLevelStrTextView\'", TextView.class);
        target.culturalLeveltrStrTextView = Utils.findRequiredViewAsType(source, R.id.culturalLeveltrStrTextView, "field \'culturalLeveltrStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.culturalLevelLinearLayout, "field \'culturalLevelLinearLayout\' and method \'onViewClicked\'");
        target.culturalLevelLinearLayout = Utils.castView(view, R.id.culturalLevelLinearLayout, "field \'culturalLevelLinearLayout\'", LinearLayout.class);
        viewCulturalLevelLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 363, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        // The two contact groups below repeat the row pattern. The first group's container ids end
        // in Linear and the second group's end in LinearLayout, so each id must match the layout
        // exactly or the lookup throws.
        target.emergencyContactOneStrTextView = Utils.findRequiredViewAsType(source, R.id.emergencyContactOneStrTextView, "field \'emergencyContactOneStrTextView\'", TextView.class);
        target.emergencyContactOneContentStrTextView = Utils.findRequiredViewAsType(source, R.id.emergencyContactOneContentStrTextView, "field \'emergencyContactOneContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emergencyContactOneLinear, "field \'emergencyContactOneLinear\' and method \'onViewClicked\'");
        target.emergencyContactOneLinear = Utils.castView(view, R.id.emergencyContactOneLinear, "field \'emergencyContactOneLinear\'", LinearLayout.class);
        viewEmergencyContactOneLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 364, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.contactInformationOneStrTextView = Utils.findRequiredViewAsType(source, R.id.contactInformationOneStrTextView, "field \'contactInformationOneStrTextView\'", TextView.class);
        target.contactInformationOneContentStrTextView = Utils.findRequiredViewAsType(source, R.id.contactInformationOneContentStrTextView, "field \'contactInformationOneContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contactInformationOneLinear, "field \'contactInformationOneLinear\' and method \'onViewClicked\'");
        target.contactInformationOneLinear = Utils.castView(view, R.id.contactInformationOneLinear, "field \'contactInformationOneLinear\'", LinearLayout.class);
        viewContactInformationOneLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 352, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.emergencyContactTwoStrTextView = Utils.findRequiredViewAsType(source, R.id.emergencyContactTwoStrTextView, "field \'emergencyContactTwoStrTextView\'", TextView.class);
        target.emergencyContactTwoContentStrTextView = Utils.findRequiredViewAsType(source, R.id.emergencyContactTwoContentStrTextView, "field \'emergencyContactTwoContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emergencyContactTwoLinearLayout, "field \'emergencyContactTwoLinearLayout\' and method \'onViewClicked\'");
        target.emergencyContactTwoLinearLayout = Utils.castView(view, R.id.emergencyContactTwoLinearLayout, "field \'emergencyContactTwoLinearLayout\'", LinearLayout.class);
        viewEmergencyContactTwoLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 353, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        target.contactInformationTwoStrTextView = Utils.findRequiredViewAsType(source, R.id.contactInformationTwoStrTextView, "field \'contactInformationTwoStrTextView\'", TextView.class);
        target.contactInformationTwoContentStrTextView = Utils.findRequiredViewAsType(source, R.id.contactInformationTwoContentStrTextView, "field \'contactInformationTwoContentStrTextView\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contactInformationTwoLinearLayout, "field \'contactInformationTwoLinearLayout\' and method \'onViewClicked\'");
        target.contactInformationTwoLinearLayout = Utils.castView(view, R.id.contactInformationTwoLinearLayout, "field \'contactInformationTwoLinearLayout\'", LinearLayout.class);
        viewContactInformationTwoLinearLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 354, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        // The save button is a TextView, not a container, but it is bound the same way and reaches
        // the same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.btnSaveTextView, "field \'btnSaveTextView\' and method \'onViewClicked\'");
        target.btnSaveTextView = Utils.castView(view, R.id.btnSaveTextView, "field \'btnSaveTextView\'", TextView.class);
        viewBtnSaveTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 355, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        // Both EditTexts and the error image are bound without listeners, so any handling of their
        // input is left to the activity.
        target.companyNameContentStrEditText = Utils.findRequiredViewAsType(source, R.id.companyNameContentStrEditText, "field \'companyNameContentStrEditText\'", EditText.class);
        target.companyPhoneContentStrEditText = Utils.findRequiredViewAsType(source, R.id.companyPhoneContentStrEditText, "field \'companyPhoneContentStrEditText\'", EditText.class);
        target.companyPhoneErrorImageView = Utils.findRequiredViewAsType(source, R.id.companyPhoneErrorImageView, "field \'companyPhoneErrorImageView\'", ImageView.class);
        target.toolBarWholeRel = Utils.findRequiredViewAsType(source, R.id.toolBarWholeRel, "field \'toolBarWholeRel\'", RelativeLayout.class);
        // This is the last clickable binding. unbind clears listeners in the same order the
        // constructor set them, so it finishes with this view.
        view = Utils.findRequiredView(source, R.id.btnGoSetTextView, "field \'btnGoSetTextView\' and method \'onViewClicked\'");
        target.btnGoSetTextView = Utils.castView(view, R.id.btnGoSetTextView, "field \'btnGoSetTextView\'", TextView.class);
        viewBtnGoSetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 356, new Class[]{View.class}, Void.TYPE).isSupported)
                {
                    target.onViewClicked(v);
                }
            }
        });
        // Both of these containers are bound only as fields, with no listener.
        target.gpsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.gpsRelativeLayout, "field \'gpsRelativeLayout\'", RelativeLayout.class);
        // Looked up as a LinearLayout. The layout must hold that class under this id, or the cast
        // inside findRequiredViewAsType throws.
        target.noGpsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noGpsRelativeLayout, "field \'noGpsRelativeLayout\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch handles this call (isSupported true), none of the clearing below runs. With
        // no patch, the whole body executes.
        if(!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 350, new Class[0], Void.TYPE).isSupported) {
            
            // Read into a local so the null check and the clearing work on one reference while the
            // field itself is reset.
            BaseInfoActivity target = this.target;
            // A second unbind finds target already null and throws here. This happens before the
            // view* fields, which are null by then, could cause a NullPointerException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Cleared before anything else, so even if a later step fails, any further unbind is
            // rejected by the check above.
            this.target = null;
            // Nulls every activity field the constructor filled, clickable ones included, so the
            // activity drops its references to these views.
            target.toolbarCenterTextView = null;
            target.toolBarBackImgView = null;
            target.toolbarBackTextView = null;
            target.toolBarBackLinear = null;
            target.toolBarRightImgView = null;
            target.toolbarRightTextView = null;
            target.toolBar = null;
            target.toolBarButtonHirBar = null;
            target.toolbarLinear = null;
            target.xyglPointTitleStrTextView = null;
            target.xyglCerticicateListViewTopBar = null;
            target.nomalAddressStrTextView = null;
            target.nomalAddressContentStrTextView = null;
            target.nomalAddressLinearLayout = null;
            target.workAddressStrTextView = null;
            target.workAddressContentStrTextView = null;
            target.workAddressLinearLayout = null;
            target.giveMoneyStrTextView = null;
            target.giveMoneyContentStrTextView = null;
            target.giveMoneyLinearLayout = null;
            target.companyNameStrTextView = null;
            target.companyNameContentStrTextView = null;
            target.companyNameLinearLayout = null;
            target.companyPhoneStrTextView = null;
            target.companyPhoneContentStrTextView = null;
            target.companyPhoneLinearLayout = null;
            target.maritalStatusStrTextView = null;
            target.maritalStatusContentStrTextView = null;
            target.maritalStatusLinearLayout = null;
            target.culturalLevelStrTextView = null;
            target.culturalLeveltrStrTextView = null;
            target.culturalLevelLinearLayout = null;
            target.emergencyContactOneStrTextView = null;
            target.emergencyContactOneContentStrTextView = null;
            target.emergencyContactOneLinear = null;
            target.contactInformationOneStrTextView = null;
            target.contactInformationOneContentStrTextView = null;
            target.contactInformationOneLinear = null;
            target.emergencyContactTwoStrTextView = null;
            target.emergencyContactTwoContentStrTextView = null;
            target.emergencyContactTwoLinearLayout = null;
            target.contactInformationTwoStrTextView = null;
            target.contactInformationTwoContentStrTextView = null;
            target.contactInformationTwoLinearLayout = null;
            target.btnSaveTextView = null;
            target.companyNameContentStrEditText = null;
            target.companyPhoneContentStrEditText = null;
            target.companyPhoneErrorImageView = null;
            target.toolBarWholeRel = null;
            target.btnGoSetTextView = null;
            target.gpsRelativeLayout = null;
            target.noGpsRelativeLayout = null;

            // Listeners are removed through the saved views because the matching activity fields
            // were nulled above. Removing them also releases each listener's captured reference to
            // the activity.
            viewToolBarBackLinear.setOnClickListener(null);
            // Each saved view is nulled right after its listener is cleared, so this binding holds
            // no views once unbind returns.
            viewToolBarBackLinear = null;
            viewNomalAddressLinearLayout.setOnClickListener(null);
            viewNomalAddressLinearLayout = null;
            viewWorkAddressLinearLayout.setOnClickListener(null);
            viewWorkAddressLinearLayout = null;
            viewGiveMoneyLinearLayout.setOnClickListener(null);
            viewGiveMoneyLinearLayout = null;
            viewCompanyNameLinearLayout.setOnClickListener(null);
            viewCompanyNameLinearLayout = null;
            viewCompanyPhoneLinearLayout.setOnClickListener(null);
            viewCompanyPhoneLinearLayout = null;
            viewMaritalStatusLinearLayout.setOnClickListener(null);
            viewMaritalStatusLinearLayout = null;
            viewCulturalLevelLinearLayout.setOnClickListener(null);
            viewCulturalLevelLinearLayout = null;
            viewEmergencyContactOneLinear.setOnClickListener(null);
            viewEmergencyContactOneLinear = null;
            viewContactInformationOneLinear.setOnClickListener(null);
            viewContactInformationOneLinear = null;
            viewEmergencyContactTwoLinearLayout.setOnClickListener(null);
            viewEmergencyContactTwoLinearLayout = null;
            viewContactInformationTwoLinearLayout.setOnClickListener(null);
            viewContactInformationTwoLinearLayout = null;
            viewBtnSaveTextView.setOnClickListener(null);
            viewBtnSaveTextView = null;
            viewBtnGoSetTextView.setOnClickListener(null);
            viewBtnGoSetTextView = null;
        }
    }
}
