/*
 * Binds the views of a MeFragment layout to the fragment's fields and sends clicks on nine of them
 * to the fragment's single onClick method, then undoes all of it in unbind. The constructor finds
 * each view by id in the source view, casts it to the field's type and stores it on the target.
 * For each clickable view it also keeps its own reference, so that the listener can be removed
 * later. unbind must run after the constructor and only once: it clears the target's fields,
 * detaches every listener it attached and throws on a second call. Each method and each listener
 * first offers the call to PatchProxy, which can replace the whole body.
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
import cn.pelravex.credit.view.MessageBoxView;
import cn.pelravex.credit.view.scrollloop.AutoScrollLoopViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Redirect slot read by each PatchProxy.proxy call in this class; when an installed redirect
   * reports a call as supported, the original body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fragment that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * These View fields hold only the views that were given a click listener, so unbind can detach
   * each one; toGetJewelView has no matching field on the target.
   */
  private View civAvatarView;

  private View tvGetJewelValueView;

  private View btnGetMagicView;

  private View myPropertyView;

  private View boughtHistoryView;

  private View helpView;

  private View settingView;

  private View ivMessageBoxView;

  private View toGetJewelView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * makes Utils throw, with the quoted description naming the field and method, so the layout must
   * contain all fourteen ids.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the untyped View is needed both for the listener and for the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onClick'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener passes the clicked
    // view through unchanged, so the one onClick has to tell the nine sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When an installed patch handles this click, the fragment's onClick is not called at all.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1288, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    // Display-only views are fetched and typed in one step and get no listener, so unbind only
    // nulls their fields.
    target.tvJewelValue = Utils.findRequiredViewAsType(source, R.id.tv_jewel_value, "field 'tvJewelValue'", TextView.class);
    target.tvMagicValue = Utils.findRequiredViewAsType(source, R.id.tv_magic_value, "field 'tvMagicValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_jewel_value, "field 'tvGetJewelValue' and method 'onClick'");
    target.tvGetJewelValue = Utils.castView(view, R.id.tv_get_jewel_value, "field 'tvGetJewelValue'", TextView.class);
    tvGetJewelValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1289, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    target.tvGetJewelAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_jewel_address, "field 'tvGetJewelAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_magic, "field 'btnGetMagic' and method 'onClick'");
    target.btnGetMagic = Utils.castView(view, R.id.btn_get_magic, "field 'btnGetMagic'", TextView.class);
    btnGetMagicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1290, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_property, "field 'myProperty' and method 'onClick'");
    target.myProperty = Utils.castView(view, R.id.my_property, "field 'myProperty'", ConstraintLayout.class);
    myPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1291, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bought_history, "field 'boughtHistory' and method 'onClick'");
    target.boughtHistory = Utils.castView(view, R.id.bought_history, "field 'boughtHistory'", ConstraintLayout.class);
    boughtHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1292, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ConstraintLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1293, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ConstraintLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1294, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    // The pager and the swipe layout below are bound the same display-only way, with no click
    // handling from this class.
    target.hintLoopViewPager = Utils.findRequiredViewAsType(source, R.id.hint_loop_view_pager, "field 'hintLoopViewPager'", AutoScrollLoopViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_message_box, "field 'ivMessageBox' and method 'onClick'");
    target.ivMessageBox = Utils.castView(view, R.id.iv_message_box, "field 'ivMessageBox'", MessageBoxView.class);
    ivMessageBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1295, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Bound only for its click: the target has no field for this view, so the local reference is
    // the only thing unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.to_get_jewel, "method 'onClick'");
    toGetJewelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1296, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick(p0);
      }
    });
  }

  /**
   * Also offered to PatchProxy first; if a patch handles it, none of the clearing below happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1287, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    MeFragment target = this.target;
    // A second call finds target already null and throws, because every reference below has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Drops the fragment's references to these views so that they are not kept reachable through
    // the fragment after its view is gone.
    target.civAvatar = null;
    target.tvJewelValue = null;
    target.tvMagicValue = null;
    target.tvGetJewelValue = null;
    target.tvGetJewelAddress = null;
    target.btnGetMagic = null;
    target.myProperty = null;
    target.boughtHistory = null;
    target.help = null;
    target.setting = null;
    target.hintLoopViewPager = null;
    target.ivMessageBox = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener captures target, so a listener left in place would keep the fragment
    // reachable from its view; the listener is removed before the reference is dropped.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    tvGetJewelValueView.setOnClickListener(null);
    tvGetJewelValueView = null;
    btnGetMagicView.setOnClickListener(null);
    btnGetMagicView = null;
    myPropertyView.setOnClickListener(null);
    myPropertyView = null;
    boughtHistoryView.setOnClickListener(null);
    boughtHistoryView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    ivMessageBoxView.setOnClickListener(null);
    ivMessageBoxView = null;
    toGetJewelView.setOnClickListener(null);
    toGetJewelView = null;
  }
}
