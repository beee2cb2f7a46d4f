/*
 * Connects a ProtectionPayActivity to its inflated layout. The constructor looks up each required
 * view by id and casts it into the activity's fields. For six of the views it also attaches a
 * debounced click listener that forwards to the activity's single onClick(View), and it keeps
 * those six in its own fields so unbind can detach the listeners later. unbind clears the
 * activity's fields and listeners and may be called only once.
 */
package cn.pelravex.credit.activity.protection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtectionPayActivity_ViewBinding implements Unbinder {
  /**
   * Hot-patch hook read by the PatchProxy.proxy calls in the constructor's listeners and in
   * unbind; while it stays null the guarded bodies run as written.
   */
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ProtectionPayActivity target;

  /**
   * This and the five View fields below exist only so unbind can take the click listeners off
   * again.
   */
  private View viewLayoutByYear;

  private View viewBtnPay;

  private View viewLayoutByOnce;

  private View viewIvClose;

  /**
   * The weixinPayLinear and zfbPayLinear rows get a listener but no activity field, so this and
   * the next reference are the only way unbind can reach them.
   */
  private View viewWeixinPay;

  private View viewZfbPay;

  @UiThread
  public ProtectionPayActivity_ViewBinding(final ProtectionPayActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw an IllegalStateException naming the description string
    // when the id is missing from source, so a layout lacking any of these ids fails here rather
    // than later with a null field.
    target.ctvByYear = Utils.findRequiredViewAsType(source, R.id.check_by_year, "field 'ctvByYear'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_by_year, "field 'layoutByYear' and method 'onClick'");
    target.layoutByYear = Utils.castView(view, R.id.layout_by_year, "field 'layoutByYear'", LinearLayout.class);
    viewLayoutByYear = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once; all six listeners pass the clicked View to the same
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        // If a patch reports that it handles this call, the forward to the activity is skipped
        // entirely.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 769, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
    target.ctvByOnce = Utils.findRequiredViewAsType(source, R.id.check_by_once, "field 'ctvByOnce'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_by_once, "field 'layoutByOnce' and method 'onClick'");
    target.layoutByOnce = Utils.castView(view, R.id.layout_by_once, "field 'layoutByOnce'", LinearLayout.class);
    viewLayoutByOnce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 770, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
    target.ctvWx = Utils.findRequiredViewAsType(source, R.id.check_iv_wx, "field 'ctvWx'", CheckedTextView.class);
    target.ctvZfb = Utils.findRequiredViewAsType(source, R.id.check_iv_zfb, "field 'ctvZfb'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", ProgressButton.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 771, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 772, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
    // Bound for its click only; the activity keeps no field for this row.
    view = Utils.findRequiredView(source, R.id.weixinPayLinear, "method 'onClick'");
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 773, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
    view = Utils.findRequiredView(source, R.id.zfbPayLinear, "method 'onClick'");
    viewZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect patchRedirect;
      @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 774, new Class[]{View.class}, void.class).isSupported) {
          target.onClick(v);
        }

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch takes over, none of the clearing below happens and target stays set.
    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 768, new Class[0], void.class).isSupported) {
      ProtectionPayActivity target = this.target;
      // Reading target into a local and nulling the field first makes a second unbind fail fast
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ctvByYear = null;
      target.layoutByYear = null;
      target.ctvByOnce = null;
      target.layoutByOnce = null;
      target.ctvWx = null;
      target.ctvZfb = null;
      target.btnPay = null;
      target.tvCost = null;
      target.ivClose = null;

      // Each listener captures target, so removing it stops clicks on these views from reaching
      // the activity after unbind.
      viewLayoutByYear.setOnClickListener(null);
      viewLayoutByYear = null;
      viewLayoutByOnce.setOnClickListener(null);
      viewLayoutByOnce = null;
      viewBtnPay.setOnClickListener(null);
      viewBtnPay = null;
      viewIvClose.setOnClickListener(null);
      viewIvClose = null;
      viewWeixinPay.setOnClickListener(null);
      viewWeixinPay = null;
      viewZfbPay.setOnClickListener(null);
      viewZfbPay = null;
    }
  }
}
