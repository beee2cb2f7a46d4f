/*
 * Settings screen with a push-notification switch, links to the privacy policy and about page,
 * logout, and a hidden developer entry. setContentView binds the views and keeps the Unbinder that
 * onDestroy releases. initView attaches the toggle listener, sets the toggle from the stored
 * NOTRECIVEMSG flag, then wires the developer entry. Toggling pauses or resumes MiPush and writes
 * the flag back, so the switch and the stored state match. Logout goes through a confirmation
 * dialog before preferences are wiped.
 */
package cn.pelravex.credit.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.activity.loginand.RegisterActivity;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.dialog.BaseDialogUtil;
import cn.pelravex.credit.utils2.Log;

import com.tencent.stat.StatService;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.recivePullNotifyPointTextView)
    TextView recivePullNotifyPointTextView;
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;
    @BindView(R.id.aboutLinear)
    LinearLayout aboutLinear;
    @BindView(R.id.privacyAgreementLinear)
    LinearLayout privacyAgreementLinear;
    @BindView(R.id.btnOutLoginTextView)
    TextView btnOutLoginTextView;
    private Unbinder unbinder;
    private String logTag = "SetActivity";

    @Override
    public void initTitle() {
        // Adapts the shared toolbar layout: white background, back icon and text shown, the bar
        // button hidden.
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolBarButtonHirBar.setVisibility(View.GONE);
        toolbarCenterTextView.setText(getString(R.string.setstr));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The listener is attached before the toggle is set. So when syncMessageToggle changes the
        // checked state, onCheckedChanged fires and updatePushState re-applies the stored choice
        // to MiPush.
        bindToggleListener();
        syncMessageToggle();
        setupDevEntry();
    }

    private void syncMessageToggle() {
        // A true flag means push is off, so the toggle is checked exactly when the flag is false.
        // With no stored value, the default false leaves it checked.
        boolean isNeverPush = PreferenceUtils.getBoolean(this, "NOTRECIVEMSG", false);
        if (isNeverPush) {
            toggleButton.setChecked(false);
        } else {
            toggleButton.setChecked(true);
        }
        Log.error(logTag, "isReciveMsg=" + isNeverPush);
    }

    private void bindToggleListener() {
        toggleButton.setOnCheckedChangeListener(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_set);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialogUtil.getInstance(this).reset();
        // ButterKnife's unbind throws if called twice, so this should stay its only call.
        unbinder.unbind();
    }

    @OnClick({R.id.privacyAgreementLinear, R.id.aboutLinear, R.id.btnOutLoginTextView, R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacyAgreementLinear:
                // 打开隐私协议
                Intent policyIntent = new Intent(this, PolicyActivity.class);
                policyIntent.setAction("SetToPolicy");
                policyIntent.putExtra("title", this.getString(R.string.policytitle));
                // The policy page is an HTML file bundled in the app's assets.
                policyIntent.putExtra("wbUrl", "file:///android_asset/kehupolicy.html");
                this.startActivity(policyIntent);
                break;
            case R.id.aboutLinear:
                // 进入关于页
                goActivity(AboutActivity.class);
                break;
            case R.id.btnOutLoginTextView:
                // 退出登录
                confirmLogout();
                break;
            case R.id.toolBarBackLinear:
                finish();
                break;
        }
    }

    private void confirmLogout() {
        // Logout runs only from the confirm listener passed here.
        showPositiveNegativeDialog("退出",
                "确认要退出登录吗？",
                "确认",
                0xFF2E78EC, 0xFF000000, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        logout();
                    }
                }, true);
    }

    private void logout() {
        // 清除配置
        PreferenceUtils.clearPreferences(this);
        // The CLEARACTIVITYACTION broadcast goes out before RegisterActivity is opened; this
        // screen then closes itself with finish.
        Intent intent = new Intent("CLEARACTIVITYACTION");
        sendBroadcast(intent);
        goActivity(RegisterActivity.class);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updatePushState(isChecked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Begin and end calls use the same page name so StatService can pair them into one visit.
        StatService.trackBeginPage(this, "设置页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "设置页");
    }

    /**
     * Each change stores the flag as the opposite of isChecked, so the next syncMessageToggle
     * restores the same toggle state.
     */
    private void updatePushState(boolean isChecked) {
        if (isChecked) { // 恢复推送
            MiPushClient.resumePush(SetActivity.this, null);
            PreferenceUtils.putBoolean(this, "NOTRECIVEMSG", false);
            Log.error(logTag, "resumePush-->isChecked=" + isChecked);
        } else { // 暂停推送
            Log.error(logTag, "pausePush-->isChecked="
                    + isChecked);
            MiPushClient.pausePush(SetActivity.this, null);
            PreferenceUtils.putBoolean(this, "NOTRECIVEMSG", true);
        }
    }

    /**
     * Counts taps on the title. The delayed check reads and resets it, and both run on the main
     * thread.
     */
    private int clickCount;

    private void setupDevEntry() {
        // The settings icon and its DevActivity shortcut appear only when DevPassWd is stored as
        // true; otherwise the right icon is left untouched.
        if (PreferenceUtils.getBoolean(this, "DevPassWd", false)) {
            toolBarRightImgView.setImageResource(R.drawable.vector_me_setting);
            toolBarRightImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goActivity(DevActivity.class);
                }
            });
        }
        // 开发者模式入口
        toolbarCenterTextView.setOnClickListener(v -> {
            // Only the first tap of a burst, while the count is zero or less, schedules the check,
            // so each burst opens one three-second window.
            if (clickCount <= 0) {
                toolbarCenterTextView.postDelayed(() -> {
                    // More than 10 taps are needed: 11 taps inside the 3000 ms window open
                    // DevActivity, while 10 do not. Either way, the count returns to 0 for the
                    // next burst.
                    if (clickCount > 10) {
                        SetActivity.this.showToast("已进入开发者模式");
                        goActivity(DevActivity.class);
                    }
                    clickCount = 0;
                }, 3000);
            }
            clickCount++;
        });
    }
}
