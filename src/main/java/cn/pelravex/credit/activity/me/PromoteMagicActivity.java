/*
 * Lists tasks that raise the user's magic value. initData requests a TaskDetailEntity for userId,
 * and on success renderTaskDetail fills the login value. It then shows or hides the invite row and
 * the two certification rows by their status fields, where a status of 1 hides the matching row.
 * Tapping invite opens InviteFriendActivity, while either certification row sends the
 * TOXYGLFRAGMENT broadcast and closes this screen. Request errors appear only as a toast.
 */
package cn.pelravex.credit.activity.me;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.me.TaskDetailEntity;

import java.util.HashMap;

public class PromoteMagicActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_invite_magic_value)
    TextView tvInviteMagicValue;
    @BindView(R.id.tv_login_magic_value)
    TextView tvLoginMagicValue;
    @BindView(R.id.tv_regular_mission)
    TextView tvRegularMission;
    @BindView(R.id.layout_invite_friend)
    ConstraintLayout layoutInviteFriend;
    @BindView(R.id.layout_daily_login)
    ConstraintLayout layoutDailyLogin;
    @BindView(R.id.tv_name_certification_magic_value)
    TextView tvNameCertificationMagicValue;
    @BindView(R.id.tv_credit_certification_magic_value)
    TextView tvCreditCertificationMagicValue;
    @BindView(R.id.tv_special_mission)
    TextView tvSpecialMission;
    @BindView(R.id.layout_name_certification)
    ConstraintLayout layoutNameCertification;
    @BindView(R.id.layout_credit_certification)
    ConstraintLayout layoutCreditCertification;

    @Override
    public int getContentViewId() {
        return R.layout.activity_promote_magic;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("提升法力");
    }

    @Override
    public void initData() {
        super.initData();
        loadTaskDetail();
    }

    /**
     * Only the three listed rows reach this method; layoutDailyLogin gets no click handling. The
     * two certification cases behave identically.
     */
    @OnClick({R.id.layout_invite_friend, R.id.layout_name_certification, R.id.layout_credit_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_invite_friend:
                goActivity(InviteFriendActivity.class);
                break;
            case R.id.layout_name_certification:
                sendBroadcast(new Intent("TOXYGLFRAGMENT"));
                finish();
                break;
            case R.id.layout_credit_certification:
                sendBroadcast(new Intent("TOXYGLFRAGMENT"));
                finish();
                break;
        }
    }

    private void loadTaskDetail() {
        HashMap<String, Object> params = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManagerV2().queryTaskDetail(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(TaskDetailEntity.class) {
                    @Override
                    public void onSucceed(Object entity) {
                        // The observer was built with TaskDetailEntity.class, which is what makes
                        // this cast hold.
                        showTaskDetail((TaskDetailEntity) entity);
                    }

                    public void showTaskDetail(TaskDetailEntity entity) {
                        renderTaskDetail(entity);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        PromoteMagicActivity.this.showToast(msg);
                    }
                });
    }

    private void renderTaskDetail(TaskDetailEntity entity) {
        // The login reward is shown on every response, in the fixed ARGB grey 0xFFB3B7C1, with no
        // status check.
        tvLoginMagicValue.setTextColor(0xFFB3B7C1);
        tvLoginMagicValue.setText(formatMagicValue(entity.loginValue));

        // A status of 1 hides the whole invite row; any other value keeps the row and fills in
        // inviteValue.
        if (entity.inviteStatus == 1) {
            layoutInviteFriend.setVisibility(View.GONE);
        } else {
            tvInviteMagicValue.setText(formatMagicValue(entity.inviteValue));
        }

        // When both statuses are 1, the special-mission heading is hidden too, and the early
        // return skips the per-row branches below. For example, ocrStatus 1 with creditStatus 0
        // falls through, hides only the name row and shows creditValue.
        if (entity.ocrStatus == 1 && entity.creditStatus == 1) {
            tvSpecialMission.setVisibility(View.GONE);
            layoutNameCertification.setVisibility(View.GONE);
            layoutCreditCertification.setVisibility(View.GONE);
            return;
        }
        if (entity.ocrStatus == 1) {
            layoutNameCertification.setVisibility(View.GONE);
        } else {
            tvNameCertificationMagicValue.setText(formatMagicValue(entity.ocrValue));
        }

        if (entity.creditStatus == 1) {
            layoutCreditCertification.setVisibility(View.GONE);
        } else {
            tvCreditCertificationMagicValue.setText(formatMagicValue(entity.creditValue));
        }
    }

    /**
     * Wraps the value in the reward label, so "5" becomes "+ 5 法力". A null value prints as the
     * text null because of string concatenation.
     */
    private String formatMagicValue(String value) {
        return "+ " + value + " 法力";
    }
}
