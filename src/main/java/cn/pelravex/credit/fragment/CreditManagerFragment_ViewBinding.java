/*
 * Connects CreditManagerFragment to its inflated layout. The constructor looks up four views into
 * the fragment's fields and attaches click listeners to seven views, each of which forwards to the
 * fragment's onClick. The clickable views are kept in fields so unbind can detach their listeners.
 * unbind also nulls the fragment's view fields and may be called only once.
 */
package cn.pelravex.credit.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelravex.credit.R;
import cn.pelravex.credit.view.NetErrorView;

public class CreditManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private CreditManagerFragment target;

  /**
   * Each of these is held only so unbind can remove that view's click listener.
   */
  private View viewNameCertification;
  private View viewCreditCertification;
  private View viewCreditProtection;
  private View viewCreditFootprint;
  private View viewNegativeRecord;
  private View viewLisenceManage;
  private View viewFeedBack;

  @UiThread
  public CreditManagerFragment_ViewBinding(final CreditManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvNameCertificationMagic = Utils.findRequiredViewAsType(source, R.id.tv_name_certification_magic, "field 'tvNameCertificationMagic'", TextView.class);
    target.tvCreditCertificationMagic = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_magic, "field 'tvCreditCertificationMagic'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'errorView'", NetErrorView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.name_certification, "method 'onClick'");
    viewNameCertification = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_certification, "method 'onClick'");
    viewCreditCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_protection, "method 'onClick'");
    viewCreditProtection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_footprint, "method 'onClick'");
    viewCreditFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_record, "method 'onClick'");
    viewNegativeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lisence_manage, "method 'onClick'");
    viewLisenceManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_back, "method 'onClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditManagerFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callbacks check these fields for null because they are cleared here.
    target.tvNameCertificationMagic = null;
    target.tvCreditCertificationMagic = null;
    target.errorView = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops its reference to target, so the views no longer hold the
    // fragment.
    viewNameCertification.setOnClickListener(null);
    viewNameCertification = null;
    viewCreditCertification.setOnClickListener(null);
    viewCreditCertification = null;
    viewCreditProtection.setOnClickListener(null);
    viewCreditProtection = null;
    viewCreditFootprint.setOnClickListener(null);
    viewCreditFootprint = null;
    viewNegativeRecord.setOnClickListener(null);
    viewNegativeRecord = null;
    viewLisenceManage.setOnClickListener(null);
    viewLisenceManage = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
  }
}
