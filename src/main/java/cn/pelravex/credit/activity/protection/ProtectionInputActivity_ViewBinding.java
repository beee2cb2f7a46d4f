/*
 * Binds ProtectionInputActivity's fields to the views of its layout. Clicks on the relation field
 * and on the next button both go to the activity's single onClick handler, which tells them apart
 * by id. The three text inputs are only looked up and cast, while the two clickable views are also
 * stored so unbind can remove their listeners. unbind clears everything once and throws if it is
 * called again.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.PhoneEditText;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtectionInputActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private ProtectionInputActivity target;

    @UiThread
    public ProtectionInputActivity_ViewBinding(final ProtectionInputActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        // Each clickable view forwards itself to onClick, so the activity can switch on the id of
        // the view that was tapped.
        view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onClick'");
        target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        relationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When the patch proxy reports the call as handled, the click is not forwarded to
                // the activity.
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 736, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ProgressButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 737, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 735, new Class[0], Void.TYPE).isSupported) return;
        ProtectionInputActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etIdCard = null;
        target.tvRelation = null;
        target.btnNext = null;

        // Removing the listeners means these views no longer reference the activity once the
        // binding is cleared.
        relationView.setOnClickListener(null);
        relationView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }

    private View relationView;
    private View nextView;
}
