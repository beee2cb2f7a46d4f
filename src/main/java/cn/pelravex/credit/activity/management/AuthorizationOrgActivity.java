/*
 * Shows one authorized organization and lets the user revoke that authorization. getIntentData
 * reads the AuthOrgEntity sent by the list screen, and initView fills in the name, authorization
 * time and image from it. The delete button calls relieveAuth, which sends userId and orgId to
 * relieveOrgAuth. On success the screen finishes with RESULT_OK so the list reloads; on failure it
 * shows the message and stops the button's loading state.
 */
package cn.pelravex.credit.activity.management;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.AuthOrgEntity;
import cn.pelravex.credit.utils2.ImageUtils;
import cn.pelravex.credit.view.ProgressButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class AuthorizationOrgActivity extends BaseTopBarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in getIntentData, and never null once that method has run.
     */
    AuthOrgEntity authOrg;
    @BindView(R.id.btn_delete)
    ProgressButton btnDelete;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_authorization_detail;
    }

    @Override
    public void initTopBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 291, new Class[0], Void.TYPE).isSupported) {
            super.initTopBar();
            setTopBarWithBack("授权管理");
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 292, new Class[0], Void.TYPE).isSupported) {
            this.tvName.setText(this.authOrg.orgName);
            // The label reads "authorization time:" followed by authTime exactly as the entity
            // holds it.
            this.tvTime.setText("授权时间：" + this.authOrg.authTime);
            ImageUtils.loadImage(this, this.ivAvatar, this.authOrg.OrgHeadPortrait, R.drawable.org_avatar);
        }
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 293, new Class[0], Void.TYPE).isSupported) {
            // Nothing is fetched here, because all displayed data arrives through the intent.
            super.initData();
        }
    }

    @Override
    public void getIntentData(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 294, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.getIntentData(intent);
            this.authOrg = getIntentSerializable(AuthOrgEntity.class);
            // When no entity came with the intent, an empty AuthOrgEntity is put in its place
            // before finishing. Code that reads authOrg, such as initView, then finds an object
            // instead of null.
            if (this.authOrg == null) {
                this.authOrg = new AuthOrgEntity();
                finish();
            }
        }
    }

    @OnClick({R.id.btn_delete})
    public void onClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 295, new Class[0], Void.TYPE).isSupported) {
            // The loading state starts before the request and is ended only in onFailed, since on
            // success the activity finishes.
            this.btnDelete.showLoading();
            relieveAuth();
        }
    }

    private void relieveAuth() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 296, new Class[0], Void.TYPE).isSupported) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", this.userId);
            // orgId picks which of the user's authorizations is revoked.
            params.put("orgId", this.authOrg.orgId);
            RetrofitUtil.createApiManagerV2().relieveOrgAuth(params).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSucceed(Object data) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 297, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        // RESULT_OK is the value AuthorizationManageActivity.onActivityResult
                        // checks before reloading its list.
                        AuthorizationOrgActivity.this.setResult(RESULT_OK);
                        AuthorizationOrgActivity.this.finish();
                    }
                }

                @Override
                public void onFailed(String code, String message) {
                    if (!PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 298, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        AuthorizationOrgActivity.this.showToast(message);
                        // Ending the loading state lets the user tap delete again after a failure.
                        AuthorizationOrgActivity.this.btnDelete.hideLoading();
                    }
                }
            });
        }
    }
}
