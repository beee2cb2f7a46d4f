/*
 * Shows the user's invite code and the number of invites left, and copies the code to the
 * clipboard on tap. initData starts loadInviteCode, which sends a userId parameter map to
 * queryInvitationCode. RetrofitObserver parses the reply into InviteCodeEntity and calls either
 * onSucceed, which fills the two text views, or onFailed, which shows a toast.
 */
package cn.pelravex.credit.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.me.InviteCodeEntity;

import java.util.HashMap;

public class InviteFriendActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_rest_invite_times)
    TextView tvRestInviteTimes;

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        // Sets the top bar title and adds a back control.
        setTopBarWithBack("邀请好友");
    }

    @Override
    public void initData() {
        super.initData();

        loadInviteCode();
    }

    @OnClick(R.id.tv_copy)
    public void onCopyInviteCode() {
        // getSystemService may return null; in that case nothing is copied and no toast appears.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the text view shows at the time of the tap, so before the load succeeds
        // it copies the layout's initial text.
        ClipData clipData = ClipData.newPlainText("inviteCode", tvInviteCode.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            showToastTop("复制成功");
        }
    }

    private void loadInviteCode() {
        // The request parameters are built from the userId inherited from the base activity.
        HashMap<String, Object> stringObjectHashMap = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManagerV2().queryInvitationCode(stringObjectHashMap)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<InviteCodeEntity>(InviteCodeEntity.class) {
                    @Override
                    public void onSucceed(InviteCodeEntity entity) {
                        showInviteInfo(entity);
                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {
                        // On failure the server message is shown and both text views keep their
                        // previous text.
                        showToast(msg);
                    }
                });
    }

    private void showInviteInfo(InviteCodeEntity entity) {
        tvInviteCode.setText(entity.invitationCode);
        // The remaining-invite count is the format argument of the rest_invite_time string
        // resource.
        tvRestInviteTimes.setText(getString(R.string.rest_invite_time, entity.invitationCodeResidue));
    }
}
