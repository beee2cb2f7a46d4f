/*
 * Collects a child's name, phone, ID card number and relationship, checks them in a fixed order,
 * and submits them with the current userId through createCreditProtect. onClick sends the relation
 * field to a picker that stores both the shown label and a numeric relationship code, and sends
 * the next button to validation followed by submission. A successful submission opens
 * ProtectionSendActivity and closes this screen; a failure shows the server's message and leaves
 * the form as entered.
 */
package cn.pelravex.credit.activity.protection;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.utils.RegexUtil;
import cn.pelravex.credit.utils.wheel.OptionsPickerView;
import cn.pelravex.credit.view.PhoneEditText;
import cn.pelravex.credit.view.ProgressButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtectionInputActivity extends BaseTopBarActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.btn_next)
    ProgressButton btnNext;

    /**
     * Relationship code sent to the server; it stays 0 until the picker sets it to the chosen
     * index plus one.
     */
    int relationship;

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_protection_input;
    }

    @Override
    public void initTopBar() {
        setTopBarWithFeedBack("信用守护");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_next,
            R.id.tv_relation})
    public void onClick(View view) {
        // The relation field and the next button share this handler and are told apart by view id;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_relation:
                hideInputKeyboard();
                showRelationPicker();
                break;
            case R.id.btn_next:
                hideInputKeyboard();
                // Submission starts only when every check passes; the loading state is shown after
                // the request is started and is cleared by either callback.
                if (validateInput()) {
                    submitProtection();
                    showSubmitProgress();
                }
                break;
        }
    }

    private void hideInputKeyboard() {
        editHideKeyboard(etIdCard, etName, etPhone);
    }

    private void showRelationPicker() {
        // The order of this list defines the codes: index 0 becomes relationship 1, so choosing
        // the fourth entry stores 4 and shows that entry's label.
        final List<String> options = new ArrayList<>();
        options.add("父子");
        options.add("母子");
        options.add("父女");
        options.add("母女");

        // A new picker is built on each tap, so nothing from an earlier pick survives except what
        // the callback wrote into tvRelation and relationship.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                tvRelation.setText(options.get(options1));
                relationship = options1 + 1;//关系取值从1开始
            }
        })
                .setTitleText("选择关系")
                .setSecondaryColor(Color.GRAY)
                .setPrimaryColor(Color.BLACK)
                .setTextSize(20)
                .setLineSpacing(2.0f)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * Checks stop at the first failure, which shows a toast at the top and in most cases moves
     * focus to that field; the order is name present, phone present, phone format, ID present, ID
     * length, relation chosen.
     */
    private boolean validateInput() {
        if (checkInputEmpty(etName)) {
            showToastTop("请输入孩子姓名");
            editRequestFocus(etName);
            return false;
        }

        if (checkInputEmpty(etPhone)) {
            showToastTop("请输入孩子手机号码");
            editRequestFocus(etPhone);
            return false;
        }

        if (!RegexUtil.isEditTextValid(etPhone)) {
            showToastTop("孩子当前手机号码不支持，请重新输入");
            // Selecting the whole entry lets the user type over the rejected number directly.
            etPhone.setSelection(0, etPhone.getText().length());
            editRequestFocus(etPhone);
            return false;
        }

        if (checkInputEmpty(etIdCard)) {
            showToastTop("请输入孩子身份证号");
            editRequestFocus(etIdCard);
            return false;
        }

        // Spaces are removed before counting, so 18 characters split by spaces pass while 17 or 19
        // fail; only the length is checked here, not which characters were entered.
        if (etIdCard.getText().toString().replace(" ", "").length() != 18) {
            showToastTop("孩子身份证号有误，请重输");
            etIdCard.setSelection(0, etIdCard.getText().length());
            editRequestFocus(etIdCard);
            return false;
        }

        // The picker callback writes the label and relationship together, so this label check is
        // also what stands in for checking relationship.
        if (TextUtils.isEmpty(tvRelation.getText())) {
            showToastTop("请选择关系");
            return false;
        }

        return true;
    }

    private void submitProtection() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        // The name is trimmed and spaces are stripped from the ID card, matching what
        // validateInput measured; the phone is taken from PhoneEditText.getNumber rather than the
        // raw text.
        param.put("name", etName.getText().toString().trim());
        param.put("mobile", etPhone.getNumber());
        param.put("idCard", etIdCard.getText().toString().replace(" ", ""));
        param.put("relationship", relationship);

        RetrofitUtil
                .createApiManagerV2()
                .createCreditProtect(param)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        hideSubmitProgress();
                        // Calling finish after starting the next screen removes the form from the
                        // back stack, so Back does not return to it after a successful submission.
                        goActivity(ProtectionSendActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        hideSubmitProgress();
                        showToast(errorMessage);
                    }
                });

    }

    private void showSubmitProgress() {
        btnNext.showLoading();
    }

    private void hideSubmitProgress() {
        btnNext.hideLoading();
    }
}
