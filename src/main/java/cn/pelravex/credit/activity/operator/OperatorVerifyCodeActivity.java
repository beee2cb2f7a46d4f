/*
 * Collects the SMS verification code for the carrier-login task named by the "taskId" extra.
 * initView shows a hint built from the stored phone value, watches the input to toggle the next
 * button's activated state, and starts a 60-second resend countdown. The next button submits the
 * code with userId and taskId. On success it moves to OperatorLoadingActivity with the same
 * taskId. The retry button restarts the countdown and asks the server to resend. If that resend
 * fails, the countdown ends at once. Back navigation always returns to OperatorIndexActivity.
 */
package cn.pelravex.credit.activity.operator;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils2.PrivacyUtils;
import cn.pelravex.credit.view.ProgressButton;

import java.util.HashMap;
import java.util.Map;

public class OperatorVerifyCodeActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_next)
    ProgressButton btnNext;
    @BindView(R.id.btn_retry_code)
    Button btnRetryCode;

    /**
     * Created and started in initView and cancelled in onDestroy. resendCheckNo's failure path
     * also cancels it and finishes it early.
     */
    private RetryCountDownTimer retryTimer;
    private String taskId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_operator_verify;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("运营商认证");
    }

    @Override
    public void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        taskId = bundle.getString("taskId");
        // A missing taskId is replaced with "" so the requests never send null, and the screen
        // then finishes.
        if (TextUtils.isEmpty(taskId)) {
            taskId = "";
            showToast("运营商登录失败，请重试");
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvVerifyHint.setText(buildHintText());
        etVerifyCode.addTextChangedListener(new VerifyCodeWatcher());
        // 60000 ms with 1000 ms ticks, so the label counts down from 59 seconds and the resend
        // button stays disabled for a minute.
        retryTimer = new RetryCountDownTimer(60000, 1000);
        retryTimer.start();
    }

    private Spanned buildHintText() {
        // The stored phone value goes through PrivacyUtils.maskPhone before it is formatted into
        // the HTML string.
        String mobile = PrivacyUtils.maskPhone(PreferenceUtils.getString(this, "LJ_USERPHONE"));
        // API 24 and above use the fromHtml overload that takes flags. Older versions only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(getString(R.string.input_phone_sms_verify_code, mobile), Html.FROM_HTML_MODE_COMPACT);
        else
            return Html.fromHtml(getString(R.string.input_phone_sms_verify_code, mobile));
    }

    @OnClick({R.id.btn_next, R.id.btn_retry_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                editHideKeyboard(etVerifyCode);
                // An empty field only hides the keyboard. btnNext's activated state does not block
                // the click, so emptiness is checked again here.
                if (!TextUtils.isEmpty(etVerifyCode.getText()))
                    submitCheckNo(etVerifyCode.getText().toString());
                break;
            case R.id.btn_retry_code:
                // Cancelling first makes start() begin a fresh 60-second run, not overlap the one
                // in progress.
                retryTimer.cancel();
                retryTimer.start();
                resendCheckNo();
                break;
        }
    }

    /**
     * Back goes to the carrier entry screen rather than the previous activity, and closes this
     * one.
     */
    @Override
    public void onBackPressed() {
        goActivity(OperatorIndexActivity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        retryTimer.cancel();
    }

    private void resendCheckNo() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        RetrofitUtil.createApiManager().reSendCheckNo(params)
                .compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object response) {
            }

            @Override
            public void onFailed(String code, String reason) {
                // A failed resend stops the countdown started by the click and re-enables resend.
                retryTimer.cancel();
                // Calling onFinish directly re-enables the button and restores its label without
                // waiting for the timer.
                retryTimer.onFinish();
                showToast(reason);
            }
        });
    }

    /**
     * Sends userId, taskId and the entered code. On success this screen finishes so that back from
     * the loading screen cannot return here. On failure a toast appears and the countdown keeps
     * running.
     */
    private void submitCheckNo(String checkNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("taskId", taskId);
        params.put("checkNo", checkNo);
        RetrofitUtil.createApiManager().inputCheckNo(params)
                .compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object response) {
                Bundle bundle = new Bundle();
                bundle.putString("taskId", taskId);
                goActivity(OperatorLoadingActivity.class, bundle);
                finish();
            }

            @Override
            public void onFailed(String code, String reason) {
                showToast(reason);
            }
        });
    }


    /**
     * Every tick disables the resend button and shows the whole seconds left, rounded down. For
     * example, 59999 ms shows 59. onFinish enables it again with the plain resend label.
     */
    private class RetryCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public RetryCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnRetryCode.setEnabled(false);
            // Adding "" turns the long seconds value into the String argument for the format
            // resource.
            btnRetryCode.setText(getString(R.string.send_again_second, millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            btnRetryCode.setEnabled(true);
            btnRetryCode.setText(getString(R.string.send_again));
        }
    }


    /**
     * Mirrors whether the input has text onto btnNext's activated state. This is visual only,
     * because onClick performs the real emptiness check.
     */
    private class VerifyCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s))
                btnNext.setActivated(true);
            else
                btnNext.setActivated(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
