/*
 * ButterKnife binder connecting CreditCertificationActivity to its layout. The constructor looks
 * up six TextViews into the activity's fields and attaches a debounced click listener to each of
 * the four rows, all forwarding to activity.onClick. Each listener and unbind first ask PatchProxy
 * whether a replacement is registered through changeQuickRedirect; if so, they dispatch to it
 * instead of the normal body. unbind undoes the bindings and may succeed only once.
 */
package cn.pelravex.credit.activity.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreditCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Shared by every instance; each method passes it to PatchProxy together with its own fixed
   * numeric id.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private CreditCertificationActivity activity;

  /**
   * The row views are kept only so unbind can detach their listeners.
   */
  private View basicInfoView;

  private View operatorView;

  private View fundView;

  private View creditCardView;

  @UiThread
  public CreditCertificationActivity_ViewBinding(final CreditCertificationActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
    // description string names the field in that error.
    activity.tvBasicInfoMagic = Utils.findRequiredViewAsType(source, R.id.tv_basic_info_magic, "field 'tvBasicInfoMagic'", TextView.class);
    activity.tvOperatorMagic = Utils.findRequiredViewAsType(source, R.id.tv_operator_magic, "field 'tvOperatorMagic'", TextView.class);
    activity.tvFundMagic = Utils.findRequiredViewAsType(source, R.id.tv_fund_magic, "field 'tvFundMagic'", TextView.class);
    activity.tvCreditCardMagic = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_magic, "field 'tvCreditCardMagic'", TextView.class);
    activity.tvOperatorHint = Utils.findRequiredViewAsType(source, R.id.tv_operator_hint, "field 'tvOperatorHint'", TextView.class);
    activity.tvAgainCertificateHint = Utils.findRequiredViewAsType(source, R.id.tv_again_certificate_hint, "field 'tvAgainCertificateHint'", TextView.class);
    // One local variable is reused for each row, and the field copy keeps the reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_basic_info, "method 'onClick'");
    basicInfoView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When the proxy reports support, the dispatched call replaces onClick entirely; otherwise
        // the tap goes to the activity's shared handler, which switches on the view id.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 388, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 388, new Class[]{View.class}, Void.TYPE);
        } else {
          activity.onClick(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_operator, "method 'onClick'");
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 389, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 389, new Class[]{View.class}, Void.TYPE);
        } else {
          activity.onClick(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fund, "method 'onClick'");
    fundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 390, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 390, new Class[]{View.class}, Void.TYPE);
        } else {
          activity.onClick(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_credit_card, "method 'onClick'");
    creditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 391, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 391, new Class[]{View.class}, Void.TYPE);
        } else {
          activity.onClick(v);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same dispatch check as in the listeners; when it is taken, nothing below runs and every
    // binding stays in place.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 387, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 387, new Class[0], Void.TYPE);
      return;
    }
    CreditCertificationActivity target = activity;
    // A second call throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // From here on the activity's TextView fields are null until a new binding is made.
    target.tvBasicInfoMagic = null;
    target.tvOperatorMagic = null;
    target.tvFundMagic = null;
    target.tvCreditCardMagic = null;
    target.tvOperatorHint = null;
    target.tvAgainCertificateHint = null;

    // Each listener is removed before its view reference is dropped, so the row views no longer
    // reach the activity through it.
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
    fundView.setOnClickListener(null);
    fundView = null;
    creditCardView.setOnClickListener(null);
    creditCardView = null;
  }
}
