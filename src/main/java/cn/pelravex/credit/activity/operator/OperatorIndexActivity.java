/*
 * Collects the operator-account password for the phone number stored in preferences and submits it
 * with the stored name and ID card as an operator authentication request. initView fills and locks
 * the phone field, then adds a watcher that activates the next button only while the password is
 * non-empty. A click shows the button's loading state and calls submitAuth. A response with a task
 * id passes that id to OperatorLoadingActivity and closes this screen; any other response goes
 * through onFailed, which shows a toast and ends the loading state.
 */
package cn.pelravex.credit.activity.operator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.OperatorTaskEntity;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.view.ProgressButton;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OperatorIndexActivity extends BaseTopBarActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    ProgressButton btnNext;

    /**
     * Read once in initView from the LJ_USERPHONE preference and reused as the mobile parameter,
     * so the number submitted is the one shown in the disabled field.
     */
    private String phone;

    @Override
    public int getContentViewId() {
        return R.layout.activity_operator_index;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("运营商认证");
    }

    @Override
    public void initView() {
        super.initView();
        phone = PreferenceUtils.getString(this, "LJ_USERPHONE");
        etPhone.setText(phone);
        // Disabled so the user cannot change the number that submitAuth sends.
        etPhone.setEnabled(false);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The activated state tracks only emptiness: typing one character activates the
                // button and clearing the field deactivates it.
                if (!TextUtils.isEmpty(s)) {
                    btnNext.setActivated(true);
                } else {
                    btnNext.setActivated(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        // The loading state set here is cleared again in both onSucceedOriginal and onFailed.
        btnNext.showLoading();
        submitAuth();
    }

    private void submitAuth() {
        String name = PreferenceUtils.getString(this, "LJ_USERNAME");
        String idCard = PreferenceUtils.getString(this, "LJ_USERIDCARD");
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("password", etPassword.getText().toString());
        params.put("realName", name);
        params.put("idCard", idCard);
        params.put("mobile", phone);

        RetrofitUtil.createApiManagerV2()
                .submitOperatorAuth(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {

                    @Override
                    public void onSucceed(Object data) {

                    }

                    // The raw response string is parsed here, while onSucceed is left empty; the
                    // task id is read from the top level of the JSON as an OperatorTaskEntity.
                    @Override
                    public void onSucceedOriginal(String response) {
                        btnNext.hideLoading();
                        OperatorTaskEntity taskEntity = null;
                        Gson gson = new Gson();
                        taskEntity = gson.fromJson(response, OperatorTaskEntity.class);
                        if (!TextUtils.isEmpty(taskEntity.getTaskId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("taskId", taskEntity.getTaskId());
                            goActivity(OperatorLoadingActivity.class, bundle);
                            // Finishing removes this screen, so the loading screen's back handling
                            // reopens it explicitly.
                            finish();
                        } else {
                            // An empty task id counts as a failure with code -1, which reuses
                            // onFailed to show the toast and hide the loading state.
                            onFailed("-1","登录失败，请稍候重试");
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast(message);
                        btnNext.hideLoading();
                    }
                });
    }
}
