/*
 * Collects a phone number and an optional invite code, checks both as the user types, and on
 * submit requests a verification code before opening LoginActivity with both values. Both text
 * watchers activate the submit button only when the phone matches an 11-digit pattern and the
 * invite code is empty or exactly four characters. A submit with an invite code first checks it
 * with the server and requests the code only if that succeeds; without one it requests directly.
 * The activity registers for EventBus only after opening the login screen, finishes when a
 * RegisterEvent arrives, and unregisters in onDestroy.
 */
package cn.pelravex.credit.activity.loginand;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.event.RegisterEvent;
import cn.pelravex.credit.utils.RegexUtil;
import cn.pelravex.credit.view.ProgressButton;

import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseTopBarActivity {

    @BindView(R.id.btn_verify)
    ProgressButton btnVerify;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_error)
    ImageView ivPhoneError;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.iv_invite_code_error)
    ImageView ivInviteCodeError;
    /**
     * Both are captured on each submit; they are read again in the network callbacks and passed to
     * LoginActivity.
     */
    private String phone;
    private String inviteCode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

        etPhone.addTextChangedListener(phoneWatcher);
        etInviteCode.addTextChangedListener(inviteCodeWatcher);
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
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, "注册页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "注册页");
        editHideKeyboard(etPhone, etInviteCode);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }
    /**
     * Loading starts here and is stopped on every failure and on a successful code request; after
     * a successful referrer check it stays on into requestVerifyCode.
     */
    @OnClick({R.id.btn_verify})
    public void onClick() {
        startLoading();
        phone = etPhone.getText().toString();
        if (!TextUtils.isEmpty(etInviteCode.getText())) {
            inviteCode = etInviteCode.getText().toString();
            checkReferrer(inviteCode);
        } else {
            // Reset to null so an earlier non-empty code is not sent with this submit.
            inviteCode = null;
            requestVerifyCode(phone);
        }

    }
    /**
     * Delivered on the main thread; it arrives only after openLoginActivity has registered this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        finish();
    }
    private void checkReferrer(String inviteCode) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("referrerNum", inviteCode);
        // The referrer check goes through the V2 API manager, while the code request uses the
        // other one.
        RetrofitUtil.createApiManagerV2().checkReferrer(map).compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        // Continues with the phone captured at click time; the button keeps
                        // loading.
                        requestVerifyCode(phone);

                    }

                    @Override
                    public void onFailed(String code, String message) {
                        stopLoading();
                        // The server's message is shown with the invite-code error state, leaving
                        // the phone field untouched.
                        showInviteCodeError(message);

                    }
                });
    }

    private void requestVerifyCode(String phoneNum) {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        RetrofitUtil.createApiManager().getVerifyCode(params).compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        stopLoading();
                        // Only a successful code request moves on to the login screen.
                        openLoginActivity();

                    }

                    @Override
                    public void onFailed(String code, String message) {
                        stopLoading();
                        showToastTop(message);

                    }
                });
    }
    /**
     * Every edit first clears the phone error state, then onTextChanged recomputes the button
     * state and may show the error again.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ivPhoneError.setVisibility(View.GONE);
            etPhone.setTextColor(0xFF2E78EC);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isPhoneValid(s.toString()) && isInviteCodeValid(etInviteCode.getText().toString())) {
                btnVerify.setActivated(true);
            } else {
                btnVerify.setActivated(false);
            }
            // E.g. "12345678901" has 11 digits but "23" is not an allowed second and third digit
            // pair, so the field turns red and a toast appears.
            showPhoneError(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Unlike the phone watcher, no format error is shown here; invite-code errors come only from
     * the server check.
     */
    private TextWatcher inviteCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ivInviteCodeError.setVisibility(View.GONE);
            etInviteCode.setTextColor(0xFF2E78EC);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isPhoneValid(etPhone.getText().toString()) && isInviteCodeValid(s.toString())) {
                btnVerify.setActivated(true);
            } else {
                btnVerify.setActivated(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void openLoginActivity() {
        // Registered only now, so a RegisterEvent posted before navigation is not received by this
        // screen.
        registerEventBus();
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("phoneNum", phone);
        i.putExtra("inviteCode", inviteCode);
        startActivity(i);
    }

    // The invite code is optional, so an empty one counts as valid
    private boolean isInviteCodeValid(String inviteCode) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(inviteCode)) {
            // E.g. "AB12" passes and "AB1" fails; the code's content is not checked here.
            if (inviteCode.length() == 4) {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    private boolean isPhoneValid(String phoneNumber) {
        boolean isValid = false;
        // The length test short-circuits before the regex for empty or wrong-length input.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // Requires a 1, then a two-digit group from the listed pairs, then eight digits, 11 in
            // all; e.g. "13812345678" matches through the "3\d" branch.
            if (RegexUtil.matchesRegex("^1(3\\d|4[056789]|5[012356789]|66|7[01345678]|8\\d|9[89])\\d{8}$", phoneNumber)) {
                isValid = true;
            }
        }
        return isValid;
    }
    private void showPhoneError(String phoneNumber) {
        // Only input of exactly 11 characters is flagged, so a number still being typed shows no
        // error.
        if (phoneNumber.length() == 11) {
            if (!RegexUtil.matchesRegex("^1(3\\d|4[056789]|5[012356789]|66|7[01345678]|8\\d|9[89])\\d{8}$", phoneNumber)) {
                etPhone.setTextColor(0xFFFF5C5C);
                ivPhoneError.setVisibility(View.VISIBLE);
                showToastTop(getString(R.string.phoneerrorrex));

            }
        }
    }

    /**
     * Uses the same error color and icon pattern as the phone field, with the server message as
     * the toast.
     */
    private void showInviteCodeError(String message) {
        etInviteCode.setTextColor(0xFFFF5C5C);
        ivInviteCodeError.setVisibility(View.VISIBLE);
        showToastTop(message);
    }
    private void startLoading() {
        // The ProgressButton shows its loading state while a request is running.
        btnVerify.showLoading();
    }

    private void stopLoading() {
        btnVerify.hideLoading();
    }

}
