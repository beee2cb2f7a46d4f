/*
 * Fills the activity's view fields from the inflated layout and routes taps on the back area and
 * the confirm button to onViewClicked. The constructor needs the layout already set on the
 * activity. unbind reverses it once, clearing every field and both listeners, and a second call
 * throws.
 */
package cn.pelravex.credit.activity.ocr;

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

public class VerifiedResultActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VerifiedResultActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are already
     * nulled.
     */
    private View toolBarBackLinearView;
    private View btnConfirmView;

    @UiThread
    public VerifiedResultActivity_ViewBinding(VerifiedResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // message string names the field in that error.
        target.toolbarCenterTextView = Utils.findRequiredViewAsType(source, R.id.toolbarCenterTextView, "field 'toolbarCenterTextView'", TextView.class);
        target.toolBarBackImgView = Utils.findRequiredViewAsType(source, R.id.toolBarBackImgView, "field 'toolBarBackImgView'", ImageView.class);
        target.toolbarBackTextView = Utils.findRequiredViewAsType(source, R.id.toolbarBackTextView, "field 'toolbarBackTextView'", TextView.class);

        // Looked up and cast in two steps because the untyped view also gets a click listener; the
        // message names both the field and the method.
        View toolBarBackLinear = Utils.findRequiredView(source, R.id.toolBarBackLinear, "field 'toolBarBackLinear' and method 'onViewClicked'");
        target.toolBarBackLinear = Utils.castView(toolBarBackLinear, R.id.toolBarBackLinear, "field 'toolBarBackLinear'", LinearLayout.class);
        toolBarBackLinearView = toolBarBackLinear;
        // DebouncingOnClickListener ignores further taps until a reset it posts to the main thread
        // has run, so two quick taps give one onViewClicked call.
        toolBarBackLinear.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 613, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both listeners call the same method, and onViewClicked tells them apart by view
                // id.
                target.onViewClicked(clickedView);
            }
        });

        target.toolBarRightImgView = Utils.findRequiredViewAsType(source, R.id.toolBarRightImgView, "field 'toolBarRightImgView'", ImageView.class);
        target.toolbarRightTextView = Utils.findRequiredViewAsType(source, R.id.toolbarRightTextView, "field 'toolbarRightTextView'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.toolBarButtonHirBar = Utils.findRequiredViewAsType(source, R.id.toolBarButtonHirBar, "field 'toolBarButtonHirBar'", TextView.class);
        target.toolbarLinear = Utils.findRequiredViewAsType(source, R.id.toolbarLinear, "field 'toolbarLinear'", RelativeLayout.class);
        target.xyglVerResultTopBar2 = Utils.findRequiredViewAsType(source, R.id.xyglVerResultTopBar2, "field 'xyglVerResultTopBar2'", TextView.class);
        target.iDCardUserNameContentStrEdiText = Utils.findRequiredViewAsType(source, R.id.iDCardUserNameContentStrEdiText, "field 'iDCardUserNameContentStrEdiText'", EditText.class);
        target.iDCardNumContentStrEdiText = Utils.findRequiredViewAsType(source, R.id.iDCardNumContentStrEdiText, "field 'iDCardNumContentStrEdiText'", EditText.class);

        View btnConfirmTextView = Utils.findRequiredView(source, R.id.btnConfirmTextView, "field 'btnConfirmTextView' and method 'onViewClicked'");
        target.btnConfirmTextView = Utils.castView(btnConfirmTextView, R.id.btnConfirmTextView, "field 'btnConfirmTextView'", TextView.class);
        btnConfirmView = btnConfirmTextView;
        btnConfirmTextView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 614, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });

        target.iDCardNumErrorImageView = Utils.findRequiredViewAsType(source, R.id.iDCardNumErrorImageView, "field 'iDCardNumErrorImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling this.target before clearing makes a second unbind hit the exception instead of
        // clearing again.
        VerifiedResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity holding its views after unbinding.
        target.toolbarCenterTextView = null;
        target.toolBarBackImgView = null;
        target.toolbarBackTextView = null;
        target.toolBarBackLinear = null;
        target.toolBarRightImgView = null;
        target.toolbarRightTextView = null;
        target.toolBar = null;
        target.toolBarButtonHirBar = null;
        target.toolbarLinear = null;
        target.xyglVerResultTopBar2 = null;
        target.iDCardUserNameContentStrEdiText = null;
        target.iDCardNumContentStrEdiText = null;
        target.btnConfirmTextView = null;
        target.iDCardNumErrorImageView = null;

        // The listeners are removed through the saved views because the activity's fields are
        // already null here.
        toolBarBackLinearView.setOnClickListener(null);
        toolBarBackLinearView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
