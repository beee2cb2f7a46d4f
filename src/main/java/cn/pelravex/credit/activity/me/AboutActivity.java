/*
 * Shows an about screen whose only interactive element is the toolbar back area, which closes the
 * activity. setContentView sets and binds the layout, initTitle styles the toolbar, and onDestroy
 * releases the binding. StatService page tracking is started in onResume and ended in onPause.
 * Each method first lets PatchProxy replace it when a patch applies.
 */
package cn.pelravex.credit.activity.me;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

public class AboutActivity extends BaseActivity {
  public static ChangeQuickRedirect patchRedirect;

  @BindView(R.id.toolBarBackImgView)
  ImageView toolBarBackImgView;

  @BindView(R.id.toolBarBackLinear)
  LinearLayout toolBarBackLinear;

  @BindView(R.id.toolBarButtonHirBar)
  TextView toolBarButtonHirBar;

  @BindView(R.id.toolBarRightImgView)
  ImageView toolBarRightImgView;

  @BindView(R.id.toolBarWholeRel)
  RelativeLayout toolBarWholeRel;

  @BindView(R.id.toolBar)
  Toolbar toolBar;

  @BindView(R.id.view_topview)
  View viewTopview;

  @BindView(R.id.toolbarCenterTextView)
  TextView toolbarCenterTextView;

  @BindView(R.id.toolbarBackTextView)
  TextView toolbarBackTextView;

  @BindView(R.id.toolbarRightTextView)
  TextView toolbarRightTextView;

  @BindView(R.id.toolbarLinear)
  RelativeLayout toolbarLinear;

  /**
   * Binding returned by ButterKnife.bind, kept so onDestroy can release the view references.
   */
  private Unbinder unbinder;

  @Override
  public void setContentView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 421, new Class[0], void.class).isSupported) {
      return;
    }
    setContentView(R.layout.activity_about);
    // Binding has to follow setContentView because the views are looked up in the layout just set;
    // until this line every @BindView field is null.
    unbinder = ButterKnife.bind(this);
  }

  @Override
  public void initTitle() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 420, new Class[0],
            void.class)
            .isSupported) {
      return;
    }
    // Only the background, visibility and text are changed here; the right-side image and text
    // views keep whatever the layout defines.
    toolBar.setBackgroundColor(Color.WHITE);

    toolBarBackImgView.setVisibility(View.VISIBLE);

    // 返回
    toolbarBackTextView.setVisibility(View.VISIBLE);
    toolBarButtonHirBar.setVisibility(View.VISIBLE);
    toolbarCenterTextView.setText(getString(R.string.aboutstr));

  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {

  }

  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 422, new Class[0], void.class).isSupported) {
      return;
    }
    super.onResume();
    // The page label here must match the one passed to trackEndPage in onPause, so the two calls
    // pair up as one visit.
    StatService.trackBeginPage(this, "关于页");
  }

  @Override
  public void onPause() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 423, new Class[0], void.class).isSupported) {
      return;
    }
    super.onPause();
    StatService.trackEndPage(this, "关于页");
  }


  @OnClick({R.id.toolBarBackLinear})
  public void onViewClicked(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 425, new Class[]{View.class}, void.class).isSupported) {
      return;
    }
    // Only the back area is routed to this method, so any other id falls through with no effect.
    switch (view.getId()) {
      case R.id.toolBarBackLinear:
        finish();
        break;
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 424, new Class[0], void.class).isSupported) {
      return;
    }
    super.onDestroy();
    // The binding throws IllegalStateException if unbind is called a second time.
    unbinder.unbind();
  }
}
