/*
 * Runs a screen whose layout is bound through ButterKnife, styles the toolbar in initTitle and
 * handles two clickable views in onViewClicked. setContentView must run before initTitle and
 * onDestroy, because it inflates the layout, fills the view fields and stores the Unbinder that
 * those later steps use. onResume and onPause report the start and end of a page to Tencent's
 * StatService under one page name. The next button moves on to BaseInfoActivity and closes this
 * screen.
 */
package cn.pelravex.credit.activity.ocr;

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
import cn.pelravex.credit.activity.management.BaseInfoActivity;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.TPProgressBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

public class VerifiedDataGetActivity extends BaseActivity {
    /**
     * Robust patch hook; while it is null, every guarded method below runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by ButterKnife.bind in setContentView and released in onDestroy; it stays null
     * until setContentView has run.
     */
    private Unbinder unbinder;
    /**
     * The view fields are package-private so the generated binding class in this package can
     * assign them. Each is null before binding and after unbind, so use them only between
     * setContentView and onDestroy.
     */
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.verifiedrzStatusImageView)
    ImageView verifiedrzStatusImageView;
    @BindView(R.id.verifiedrztopstrTextView)
    TextView verifiedrztopstrTextView;
    @BindView(R.id.verifiedrztop2strTextView)
    TextView verifiedrztop2strTextView;
    @BindView(R.id.verifiedrzStatusLinear)
    LinearLayout verifiedrzStatusLinear;
    @BindView(R.id.verifiedrzStatusButtonBar)
    TextView verifiedrzStatusButtonBar;
    @BindView(R.id.verifiedCertificateSuccessRel)
    RelativeLayout verifiedCertificateSuccessRel;
    @BindView(R.id.verifiedDatagetingstrImageView)
    ImageView verifiedDatagetingstrImageView;
    @BindView(R.id.verifiedDatagetingstrTextView)
    TextView verifiedDatagetingstrTextView;
    @BindView(R.id.verifiedDatagetingstrLinear)
    LinearLayout verifiedDatagetingstrLinear;
    @BindView(R.id.verifiedDatagetRelativeLayout)
    RelativeLayout verifiedDatagetRelativeLayout;
    @BindView(R.id.verifiedCertificateRel)
    RelativeLayout verifiedCertificateRel;
    @BindView(R.id.btnverifiedNextTextView)
    TextView btnverifiedNextTextView;
    @BindView(R.id.progressBar)
    TPProgressBar progressBar;
    @BindView(R.id.btnverifiedNextRelativeLayout)
    RelativeLayout btnverifiedNextRelativeLayout;
    @BindView(R.id.cxrzTextView)
    TextView cxrzTextView;

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 581, new Class[0], Void.TYPE).isSupported) {
            handleIntentAction();
        }
    }

    private void handleIntentAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 582, new Class[0], Void.TYPE).isSupported) {
            String action = getIntent().getAction();
            if (action != null && !action.isEmpty()) {
            }
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 583, new Class[0], Void.TYPE).isSupported) {
            // super.onResume runs before tracking starts. The page name must equal the one passed
            // in onPause so the tracker can pair the begin and end calls.
            super.onResume();
            StatService.trackBeginPage(this, "实名认证结果状态页");
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 584, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            StatService.trackEndPage(this, "实名认证结果状态页");
        }
    }

    @Override
    public void initTitle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 585, new Class[0], Void.TYPE).isSupported) {
            // The status bar text is made dark first. The toolbar background -1 is the ARGB int
            // 0xFFFFFFFF, which is opaque white.
            BarTextBlackColorUtils.applyDarkStatusBarText(this);
            toolBar.setBackgroundColor(-1);
            toolBarBackImgView.setVisibility(View.VISIBLE);
            toolbarBackTextView.setVisibility(View.VISIBLE);
            toolbarCenterTextView.setText(getString(R.string.verifiedtr));
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void setContentView() {
        // This no-argument setContentView is the base-class hook. The call inside resolves to the
        // Activity overload that takes a layout id, so it does not recurse. Binding must follow
        // inflation because ButterKnife finds the views in the content view.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 586, new Class[0], Void.TYPE).isSupported) {
            setContentView(R.layout.activity_verified_certificat_data_get);
            this.unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 587, new Class[0], Void.TYPE).isSupported) {
            // Unbinding comes after super.onDestroy. unbinder is non-null only if setContentView
            // ran, and calling unbind a second time throws IllegalStateException.
            super.onDestroy();
            this.unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 588, new Class[0], Void.TYPE).isSupported) {
            super.onBackPressed();
            finish();
        }
    }

    @OnClick({R.id.toolBarBackLinear, R.id.btnverifiedNextRelativeLayout})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 589, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only the two ids listed in @OnClick reach this method. For the next button it calls
            // goActivity with BaseInfoActivity, then finishes this activity so Back does not
            // return here, then logs a custom event with no properties. The back area only
            // finishes the activity.
            switch (view.getId()) {
                case R.id.btnverifiedNextRelativeLayout:
                    goActivity(BaseInfoActivity.class);
                    finish();
                    StatService.trackCustomKVEvent(this, "实名认证页面提交认证成功进入基本信息页面", null);
                    return;
                case R.id.toolBarBackLinear:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }
}
