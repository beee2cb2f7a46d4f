/*
 * Shows the final result of carrier authentication as one of three panels, chosen by the "status"
 * extra. getIntentData stores that status, and initView and initData expect it to be set before
 * they run. initView reveals the matching panel and sets the button label. For login failure it
 * also runs a short countdown before the retry button becomes enabled. initData starts a chain of
 * calls only in the CA-success case: loadLastCaDate fills in the last authentication date and, if
 * the server allows re-authentication, calls queryOperatorNum, which can reveal the "authenticate
 * again" link. onClick reads the same status to decide whether the button simply closes the screen
 * or returns to OperatorIndexActivity.
 */
package cn.pelravex.credit.activity.operator;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.OperatorCANumEntity;
import cn.pelravex.credit.entity.management.ReCertificateEntity;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.view.ProgressButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 运营商认证最终状态结果页
 */

public class OperatorResultActivity extends BaseTopBarActivity {
    @BindView(R.id.layout_login_success)
    LinearLayout layoutLoginSuccess;
    @BindView(R.id.tv_failure_message)
    TextView tvFailureMessage;
    @BindView(R.id.layout_login_failure)
    LinearLayout layoutLoginFailure;
    @BindView(R.id.tv_last_ca_date)
    TextView tvLastCaDate;
    @BindView(R.id.layout_ca_success)
    LinearLayout layoutCaSuccess;
    @BindView(R.id.btn_finish)
    ProgressButton btnFinish;
    @BindView(R.id.tv_ca_again)
    TextView tvCaAgain;

    /**
     * Holds one of "STATUS_LOGIN_SUCCESS", "STATUS_LOGIN_FAILURE" or "STATUS_CA_SUCCESS", or ""
     * when the extra was missing. The switches in initView and onClick and the check in initData
     * all read it.
     */
    private String status;
    /**
     * Read only when status is STATUS_LOGIN_FAILURE, and shown in tvFailureMessage. In every other
     * case it stays null.
     */
    private String errorMessage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_operator_result;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("运营商认证");
    }

    @Override
    public void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        status = bundle.getString("status");
        if ("STATUS_LOGIN_FAILURE".equals(status))
            errorMessage = bundle.getString("error_message");
        // finish() does not stop the remaining setup calls. status is therefore set to "", and the
        // isEmpty guards in initView and onClick turn those calls into no-ops.
        if (TextUtils.isEmpty(status)) {
            showToast("认证失败，请重试");
            finish();
            status = "";
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(status)) {
            // A status that matches none of the cases shows no panel and leaves the button with
            // its layout text.
            switch (status) {
                case "STATUS_LOGIN_SUCCESS":
                    layoutLoginSuccess.setVisibility(View.VISIBLE);
                    btnFinish.setText("我知道了");
                    break;
                case "STATUS_LOGIN_FAILURE":
                    layoutLoginFailure.setVisibility(View.VISIBLE);
                    btnFinish.setText("3s 后重新认证");
                    tvFailureMessage.setText(errorMessage);
                    btnFinish.setEnabled(false);
                    // The countdown runs for 3000 ms with ticks every 500 ms. The label is the
                    // whole seconds left, rounded down. For example, 2999 ms shows "2s" and 1500
                    // ms shows "1s". Below 1000 ms the quotient is 0, so the label keeps "1s"
                    // until onFinish enables the button.
                    new CountDownTimer(3000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished / 1000 > 0)
                                btnFinish.setText((millisUntilFinished / 1000) + "s 后重新认证");
                        }

                        @Override
                        public void onFinish() {
                            btnFinish.setText("重新认证");
                            btnFinish.setEnabled(true);
                        }
                    }.start();
                    break;
                case "STATUS_CA_SUCCESS":
                    layoutCaSuccess.setVisibility(View.VISIBLE);
                    btnFinish.setText("我知道了");
                    break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // equals is called on the literal, so a null status cannot throw here.
        if ("STATUS_CA_SUCCESS".equals(status))
            loadLastCaDate();
    }

    @OnClick({R.id.btn_finish, R.id.tv_ca_again})
    public void onClick(View view) {
        switch (view.getId()) {
            // CA success and login success both just close the screen. Login failure reopens
            // OperatorIndexActivity so the user can start authentication again. An empty status
            // ignores the press.
            case R.id.btn_finish:
                if (!TextUtils.isEmpty(status)) {
                    switch (status) {
                        case "STATUS_CA_SUCCESS":
                        case "STATUS_LOGIN_SUCCESS":
                            finish();
                            break;
                        case "STATUS_LOGIN_FAILURE":
                            goActivity(OperatorIndexActivity.class);
                            finish();
                    }
                }
                break;
            // This link is reachable only after queryOperatorNum has made it visible.
            case R.id.tv_ca_again:
                goActivity(OperatorIndexActivity.class);
                finish();
                break;
        }
    }

    /**
     * Sends the userId from the base class to needReIdentification and handles the reply in
     * onSucceedOriginal.
     */
    private void loadLastCaDate() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        RetrofitUtil.createApiManager().needReIdentification(params)
                .compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object response) {
            }

            @Override
            public void onSucceedOriginal(String response) {
                super.onSucceedOriginal(response);
                // The entity is the data of the raw response (its own status is not the envelope's),
                // so onSucceed is left empty.
                ReCertificateEntity entity = new Gson().fromJson(new Gson().fromJson(response, JsonObject.class).get("data"), ReCertificateEntity.class);
                // The comparison ignores case, so "TRUE" and "true" both count as success.
                if ("true".equalsIgnoreCase(entity.getSuccess())) {
                    String createDate = SystemUtils.formatTimestamp(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                    tvLastCaDate.setText(getString(R.string.last_ca_date, createDate));
                    if ("1".equals(entity.getStatus())) {
                        //1 可以重新认证
                        queryOperatorNum();
                    }
                } else
                    onFailed(entity.getStatus(), entity.getMessage());
            }

            @Override
            public void onFailed(String code, String reason) {
                showToast(reason);
            }
        });


    }

    /**
     * Sends the userId parameter to initQueryOperatorNum. Unlike loadLastCaDate, it maps the whole
     * raw response onto OperatorCANumEntity without unwrapping "data".
     */
    private void queryOperatorNum() {
        HashMap<String, Object> params = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManager().initQueryOperatorNum(params)
                .compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
            @Override
            public void onSucceed(Object response) {

            }

            @Override
            public void onSucceedOriginal(String response) {
                OperatorCANumEntity entity = new Gson().fromJson(response, OperatorCANumEntity.class);
                // The link appears only while the count is below 3. For example, a count of 2
                // shows it and a count of 3 leaves it unchanged.
                if (entity.getQueryNum() < 3)
                    tvCaAgain.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String code, String reason) {
                showToast(reason);
            }
        });
    }
}
