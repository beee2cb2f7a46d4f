/*
 * Connects ProtectionIndexActivity's annotated fields and click handlers to the views of an
 * inflated layout, and later disconnects them. The constructor looks up each required view by id
 * and casts it to the field's type. For the three clickable views it also keeps a reference and
 * installs a debouncing listener that forwards to the activity's handler. unbind reverses this
 * once: it nulls the activity's fields and detaches the stored listeners, and a second call
 * throws.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtectionIndexActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a proxy call reports
     * isSupported, the surrounding method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ProtectionIndexActivity target;

    @UiThread
    public ProtectionIndexActivity_ViewBinding(final ProtectionIndexActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: findRequiredView then castView lets the same
        // View both fill the field and receive the listener, and it is copied into a field so
        // unbind can remove that listener later.
        View view;
        view = Utils.findRequiredView(source, R.id.ctv_agreement, "field 'ctvAgreement' and method 'onToggleAgreement'");
        target.ctvAgreement = Utils.castView(view, R.id.ctv_agreement, "field 'ctvAgreement'", CheckedTextView.class);
        ctvAgreementView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // debounced, so a quick double tap does not toggle the checkbox twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When the patch proxy reports the call as handled, the click is not forwarded to
                // the activity.
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 721, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onToggleAgreement();
            }
        });
        // tvAgreement and tvHint get no click handler, so they are looked up and cast in one call
        // and their views are not kept.
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_protection, "field 'btnOpenProtection' and method 'onOpenProtection'");
        target.btnOpenProtection = Utils.castView(view, R.id.btn_open_protection, "field 'btnOpenProtection'", ProgressButton.class);
        btnOpenProtectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 722, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onOpenProtection();
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hint_close, "field 'ivHintClose' and method 'onHintClose'");
        target.ivHintClose = Utils.castView(view, R.id.hint_close, "field 'ivHintClose'", ImageView.class);
        ivHintCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 723, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onHintClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 720, new Class[0], Void.TYPE).isSupported) return;
        ProtectionIndexActivity target = this.target;
        // A null target means unbind already ran; throwing makes a double unbind visible instead
        // of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped and the listeners are removed from the stored views, so
        // neither the binding nor those views keep referencing the activity.
        this.target = null;

        target.ctvAgreement = null;
        target.tvAgreement = null;
        target.btnOpenProtection = null;
        target.tvHint = null;
        target.ivHintClose = null;

        ctvAgreementView.setOnClickListener(null);
        ctvAgreementView = null;
        btnOpenProtectionView.setOnClickListener(null);
        btnOpenProtectionView = null;
        ivHintCloseView.setOnClickListener(null);
        ivHintCloseView = null;
    }

    private View ctvAgreementView;
    private View btnOpenProtectionView;
    private View ivHintCloseView;
}
