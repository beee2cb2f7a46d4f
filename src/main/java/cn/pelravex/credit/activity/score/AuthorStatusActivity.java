/*
 * Shows the authorization status screen reached through the action "AuthorConToAuthorSta" and
 * reads an AgencyEntity.DataBean from that launching intent. Views are bound with ButterKnife in
 * setContentView and released in onDestroy, and setupToolbar uses those bound views, so it must
 * run after setContentView. onResume and onPause report the start and end of the same named page
 * to StatService. The back area only finishes the activity, while the next button broadcasts two
 * finish actions and then finishes.
 */
package cn.pelravex.credit.activity.score;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import cn.pelravex.credit.entity.score.AgencyEntity;

import com.tencent.stat.StatService;

/**
 * 授权状态页
 */

public class AuthorStatusActivity extends BaseActivity {
  /**
   * Assigned by AuthorStatusActivity_ViewBinding when ButterKnife.bind runs and reset to null by
   * its unbind, so they cannot be private and are only usable between setContentView and
   * onDestroy.
   */
  @BindView(R.id.toolBar) Toolbar toolBar;
  @BindView(R.id.toolbarCenterTextView) TextView toolbarCenterTextView;
  @BindView(R.id.toolBarBackLinear) LinearLayout toolBarBackLinear;
  @BindView(R.id.toolBarBackImgView) ImageView toolBarBackImgView;
  @BindView(R.id.toolbarBackTextView) TextView toolbarBackTextView;
  @BindView(R.id.toolBarRightImgView) ImageView toolBarRightImgView;
  @BindView(R.id.toolbarRightTextView) TextView toolbarRightTextView;
  @BindView(R.id.toolBarButtonHirBar) TextView toolBarButtonHirBar;

  @BindView(R.id.toolBarWholeRel) RelativeLayout toolBarWholeRel;
  @BindView(R.id.toolbarLinear) RelativeLayout toolbarLinear;
  @BindView(R.id.authorStView) ImageView authorStView;
  @BindView(R.id.authorStaTopstrTextView) TextView authorStaTopstrTextView;
  @BindView(R.id.authorStaTop2strTextView) TextView authorStaTop2strTextView;
  @BindView(R.id.authorStaLinear) LinearLayout authorStaLinear;
  @BindView(R.id.authorStaButtonBar) TextView authorStaButtonBar;
  @BindView(R.id.authorStaSuccessRel) RelativeLayout authorStaSuccessRel;
  @BindView(R.id.btnauthorStaNextTextView) TextView btnauthorStaNextTextView;
  @BindView(R.id.btnauthorStaNextRel) RelativeLayout btnauthorStaNextRel;
  @BindView(R.id.view_topview) View viewTopview;

  private String tag = "AuthorStatusActivity";
  private String orgId, orgName;
  private Unbinder unbinder;

  /**
   * Set only when the launching intent carries the matching action; otherwise it, orgName and
   * orgId all stay null.
   */
  private AgencyEntity.DataBean agencyData;

  @Override public void setContentView() {
    setContentView(R.layout.activity_author_status);
    unbinder = ButterKnife.bind(this);
  }

  @Override public void initData() {
    readIntent();
  }

  private void readIntent() {
    Intent intent = getIntent();
    String action = intent.getAction();
    if (action != null && !TextUtils.isEmpty(action)) {
      if (action.equals("AuthorConToAuthorSta")) {
        // With this action the intent is expected to carry the parcelable under this key, because
        // agencyData is dereferenced on the very next line.
        agencyData = intent.getParcelableExtra("autSeAgeEntdataBean");
        orgName = agencyData.getOrgName();
        orgId = agencyData.getOrgId();
      }
    }
  }

  @Override public void initTitle() {
    setupToolbar();
  }

  private void setupToolbar() {
    toolBar.setBackgroundColor(0xFFFFFFFF);
    toolBarBackImgView.setVisibility(View.VISIBLE);
    toolbarBackTextView.setVisibility(View.VISIBLE);
    toolbarCenterTextView.setText(AuthorStatusActivity.this.getString(R.string.authorstr));
  }

  @Override public void initView() {
  }

  @Override public void onResume() {
    super.onResume();
    // The page name must equal the one passed in onPause so StatService can pair the begin and end
    // of the page.
    StatService.trackBeginPage(AuthorStatusActivity.this, "选择信用授权内容页");
  }

  @Override public void onPause() {
    super.onPause();
    StatService.trackEndPage(AuthorStatusActivity.this, "选择信用授权内容页");
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // unbind runs once per activity, and a second call on the same binding would throw.
    unbinder.unbind();
  }

  /**
   * One handler serves both click targets and tells them apart by view id; the listeners
   * themselves are installed by the binding class.
   */
  @OnClick({ R.id.toolBarBackLinear, R.id.btnauthorStaNextRel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolBarBackLinear:
        AuthorStatusActivity.this.finish();
        break;
      case R.id.btnauthorStaNextRel:
        //广播授权结束
        AuthorStatusActivity.this.sendBroadcast(new Intent("AUTHORFINISH0"));
        // Both actions go out as bare intents with no extras, so a receiver registered for either
        // one hears that authorization ended before this screen closes.
        AuthorStatusActivity.this.sendBroadcast(new Intent("AUTHORFINISH"));
        AuthorStatusActivity.this.finish();
        break;
      default:
        break;
    }
  }
}
