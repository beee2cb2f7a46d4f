/*
 * Verification-code login screen: it takes the phone number and invite code from the launching
 * Intent, starts a 60-second resend countdown at once, and enables login only when the typed code
 * is six characters long and the agreement box is checked. A login click runs two chained
 * requests: initLogin, whose success rewrites the stored preferences, then queryUserId, whose raw
 * JSON reply gives the user id. That id is saved and announced through EventBus before the screen
 * switches to IndexActivity. The codeValid and agreed flags are shared by the text watcher, the
 * click handler and updateLoginButton.
 */
package cn.pelravex.credit.activity.loginand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.IndexActivity;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.CreditApplication;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.UserIdEntity;
import cn.pelravex.credit.event.RegisterEvent;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.view.ProgressButton;

import com.google.gson.Gson;
import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 注册登录页
 */
public class LoginActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_login_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.tv_retry_code)
    TextView tvRetryCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ctv_agree)
    CheckedTextView ctvAgree;
    @BindView(R.id.layout_agree)
    RelativeLayout layoutAgree;
    @BindView(R.id.tv_agree_policy)
    TextView tvAgreePolicy;
    @BindView(R.id.btn_login)
    ProgressButton btnLogin;
    private String phoneNum;
    private String checkCode;
    private String inviteCode;
    /**
     * Set only by validateCode. Together with agreed it controls both the button's activated look
     * and the actual submit in onViewClicked.
     */
    private boolean codeValid = false;
    private boolean agreed = false;

    /**
     * Counts down 60 s in 1 s steps. While it runs, the resend text is grey and unclickable, and
     * onFinish restores it. Calling start again from the resend click restarts the full 60 s.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {//总时间 和 间隔时间
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long l) {
            // tvRetryCode is set to null when the view binding is cleared, so each update checks
            // it first.
            if (tvRetryCode != null) {
                tvRetryCode.setClickable(false);
                tvRetryCode.setTextColor(0xffd5d5d5);
                // l is the remaining time in milliseconds, so 59999 shows as "59s" through integer
                // division.
                tvRetryCode.setText(l / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvRetryCode != null) {
                tvRetryCode.setClickable(true);
                tvRetryCode.setTextColor(0xff1F71BC);
                tvRetryCode.setText(getString(R.string.regetcodestr));
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("注册登录");
    }

    @Override
    public void initData() {

    }

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        phoneNum = getIntent().getStringExtra("phoneNum");
        inviteCode = getIntent().getStringExtra("inviteCode");
    }

    @Override
    public void initView() {
        // Masking needs exactly 11 characters. For 13812345678 the hint gets "138" and "5678"
        // (substrings 0 to 3 and 7 to 11); any other length leaves the layout's default text.
        if (phoneNum.length() == 11) {
            tvPhoneHint.setText(getString(R.string.login_phone_hint, phoneNum.substring(0, 3), phoneNum.substring(7, 11)));
        }
        // Starting the countdown on entry locks resend for the first 60 s after this screen opens.
        countDownTimer.start();
        tvAgreePolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreePolicy.getPaint().setAntiAlias(true); //抗锯齿
        tvAgreePolicy.setTextColor(0xff1F71BC);
        setupCodeWatcher();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, "注册登录获取验证码页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "注册登录获取验证码页");
        editHideKeyboard(etCode);
    }

    private void setupCodeWatcher() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so surrounding spaces don't count toward the six
                // characters: "12345 " gives length 5, and login stays disabled.
                checkCode = (s + "").trim();
                validateCode(checkCode);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 检测验证码是否合法
     */
    private void validateCode(String checkCode) {
        // Only the length is checked, so any six characters count as valid, digits or not; 5 or 7
        // characters make it false.
        codeValid = checkCode.length() == 6;
        updateLoginButton();
    }


    /**
     * 更新登录按钮的状态
     */
    private void updateLoginButton() {
        // Activation is only the visual state. onViewClicked checks the same two flags again
        // before submitting, so clicking an inactive button does nothing except log the event.
        if (codeValid && agreed) {
            btnLogin.setActivated(true);
        } else {
            btnLogin.setActivated(false);
        }
    }


    @OnClick({R.id.tv_retry_code, R.id.layout_agree, R.id.tv_agree_policy, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry_code:          //重新发送验证码
                countDownTimer.start();
                requestVerifyCode(phoneNum);
                //MTA自定义事件
                StatService.trackCustomKVEvent(LoginActivity.this, "注册登录页重新获取验证码", null);
                break;
            case R.id.layout_agree:        //同意服务协议
                // agreed is read back from the view after the toggle, so the flag always matches
                // the checkbox instead of being flipped on its own.
                ctvAgree.toggle();
                agreed = ctvAgree.isChecked();
                updateLoginButton();
                break;
            case R.id.tv_agree_policy:        //查看服务协议
                Intent intent = new Intent(this, PolicyActivity.class);
                intent.setAction("SetToPolicy");
                intent.putExtra("title", getString(R.string.policytitle));
                intent.putExtra("wbUrl", "file:///android_asset/kehupolicy.html");
                startActivity(intent);
                //MTA自定义事件
                StatService.trackCustomKVEvent(LoginActivity.this, "进入服务协议页面", null);
                break;
            case R.id.btn_login:        //登录
                // Submits only when both conditions hold, but the statistics event below is sent
                // on every click.
                if (codeValid && agreed) {
                    btnLogin.showLoading();
                    submitLogin();
                }
                //MTA自定义事件
                StatService.trackCustomKVEvent(LoginActivity.this, "开始登录", null);
                break;
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        String checkCode = etCode.getText().toString().trim();
        // Read before the success handler clears all preferences, so the stored value still
        // reaches the request.
        String registerID = PreferenceUtils.getString(LoginActivity.this, "XM_REGISTER_ID_RECEIVED_ACTION");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", phoneNum);
        paramMap.put("checkNo", checkCode);
        paramMap.put("registerID", registerID);
        paramMap.put("referrerNum", inviteCode);
        RetrofitUtil.createApiManagerV2().initLogin(paramMap).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object o) {
                // Every stored preference is wiped before the new phone number and IS_LAUNCHED are
                // written, which makes SplashActivity show its delayed splash on the next launch.
                // The loading state stays on until fetchUserId ends.
                PreferenceUtils.clearPreferences(LoginActivity.this);
                PreferenceUtils.putString(LoginActivity.this, "LJ_USERPHONE", phoneNum);
                PreferenceUtils.putBoolean(LoginActivity.this,"IS_LAUNCHED",true);
                fetchUserId();
            }

            @Override
            public void onFailed(String code, String msg) {
                btnLogin.hideLoading();
                showToastTop(msg);
            }
        });
    }

    /**
     * 根据手机号获取userid
     */
    private void fetchUserId() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", phoneNum);
        RetrofitUtil.createApiManager().queryUserId(paramMap).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object entry) {
            }

            @Override
            public void onSucceedOriginal(String originalResult) {
                super.onSucceedOriginal(originalResult);
                btnLogin.hideLoading();
                UserIdEntity userIdEntity = new Gson().fromJson(originalResult, UserIdEntity.class);
                PreferenceUtils.putString(LoginActivity.this, "LJ_USERID", userIdEntity.userId);
                CreditApplication.userId = userIdEntity.userId;
                EventBus.getDefault().post(new RegisterEvent());
                goActivity(IndexActivity.class);
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
                btnLogin.hideLoading();
                showToastTop(msg);
            }
        });
    }

    /**
     * Bound to the same four views as onViewClicked. The binding calls this right after
     * onViewClicked on every click, and it has no effect.
     */
    @OnClick({R.id.tv_retry_code, R.id.layout_agree, R.id.tv_agree_policy, R.id.btn_login})
    public void onClick(View view) {
        // 暂无处理，点击逻辑在onViewClicked中
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode(String phoneNum) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", phoneNum);
        RetrofitUtil.createApiManager().getVerifyCode(paramMap).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object entry) {
                showToastTop(getString(R.string.codesendsuccess));
            }

            @Override
            public void onFailed(String code, String msg) {
                showToastTop(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the screen is destroyed.
        countDownTimer.cancel();
    }
}
