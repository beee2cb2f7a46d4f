/*
 * Shows the credit protection landing screen: an agreement line whose tail opens a policy page, a
 * checkbox that must be ticked, a dismissible hint, and a button that asks the server whether the
 * user qualifies. initView builds the clickable agreement text once. onOpenProtection checks the
 * checkbox, sends the judgeAge request and puts the button into its loading state. The request's
 * callbacks clear that loading state and then either open ProtectionInputActivity or show a dialog
 * saying the feature is not available to this user.
 */
package cn.pelravex.credit.activity.protection;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.utils.ViewUtils;
import cn.pelravex.credit.view.ProgressButton;

import java.util.HashMap;

public class ProtectionIndexActivity extends BaseTopBarActivity {

    @BindView(R.id.ctv_agreement)
    CheckedTextView ctvAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_open_protection)
    ProgressButton btnOpenProtection;
    @BindView(R.id.hint)
    TextView tvHint;
    @BindView(R.id.hint_close)
    ImageView ivHintClose;

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_protection;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithFeedBack("信用守护");
    }

    @Override
    public void initView() {
        // The span runs from index 2 to the end of the string, so the first two characters stay
        // plain text and only the rest acts as a link; LinkMovementMethod below is what lets the
        // TextView pass taps to a ClickableSpan.
        SpannableString ss = new SpannableString(getString(R.string.credit_protection_agreement));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // PolicyActivity gets an action plus title and wbUrl extras; the URL points into
                // the app's packaged assets rather than a remote page.
                Intent intent = new Intent(ProtectionIndexActivity.this, PolicyActivity.class);
                intent.setAction("SetToPolicy");
                intent.putExtra("title", getString(R.string.policytitle));
                intent.putExtra("wbUrl", "file:///android_asset/credit_protection.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // ClickableSpan.updateDrawState colours the text with ds.linkColor, so assigning
                // it before the super call replaces the theme's link colour with this ARGB value.
                ds.linkColor = -15692055;
                super.updateDrawState(ds);
            }
        }, 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(ss);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ViewUtils.initCheckedTextView(ctvAgreement);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ctv_agreement)
    public void onToggleAgreement() {
        // The agreement state lives only in the view; onOpenProtection reads it back with
        // isChecked.
        ctvAgreement.toggle();
    }

    @OnClick(R.id.btn_open_protection)
    public void onOpenProtection() {
        // An unticked agreement stops here with a toast, so no request is sent and the button
        // never enters its loading state.
        if (!ctvAgreement.isChecked()) {
            showToast("请先同意信用守护服务协议");
            return;
        }
        // The request is started before the button shows its loading state; both callback paths
        // call hideOpenProgress, so the button is restored whether the check succeeds or fails.
        checkProtectionAge();
        showOpenProgress();
    }

    @OnClick(R.id.hint_close)
    public void onHintClose() {
        // Hides both the hint and its close icon; no code in this class makes them visible again.
        tvHint.setVisibility(View.GONE);
        ivHintClose.setVisibility(View.GONE);
    }

    private void checkProtectionAge() {
        HashMap<String, Object> param = new HashMap<>();
        // userId is inherited from the base activity and is the only parameter of the age check.
        param.put("userId", userId);
        RetrofitUtil
                .createApiManagerV2()
                .judgeAge(param)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Boolean>(Boolean.class) {
                    @Override
                    public void onSucceed(Boolean result) {
                        onJudgeResult(result);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        hideOpenProgress();
                        showToast(errorMessage);
                    }

                    // Success handling stops the loading state first; a true result opens the
                    // input form, while false shows a single-button dialog and leaves the user on
                    // this screen.
                    protected void onJudgeResult(Boolean result) {
                        hideOpenProgress();
                        if (result) {
                            //进入信息填写页面。
                            goActivity(ProtectionInputActivity.class);
                        } else {
                            //未达到条件
                            showSingleButtonDialog("信用守护", "抱歉，信用守护功能仅对完成实名认证且年龄大于35周岁的用户开放", "知道了", null);
                        }
                    }
                });
    }

    private void showOpenProgress() {
        btnOpenProtection.showLoading();
    }

    private void hideOpenProgress() {
        btnOpenProtection.hideLoading();
    }
}
