/*
 * Lists the organizations the user has authorized and switches between a list layout and an
 * empty-state layout. initData triggers the first load. loadAuthOrgs sends userId to
 * queryAuthOrgInfo, and its observer calls showAuthOrgs for a non-empty result, or showEmptyState
 * for an empty result or a failure. Tapping a row opens AuthorizationOrgActivity with that entity
 * and request code 1. When that screen returns RESULT_OK, which it does after a successful
 * revocation, onActivityResult reloads the list.
 */
package cn.pelravex.credit.activity.management;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.management.AuthOrgAdapter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.AuthOrgEntity;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class AuthorizationManageActivity extends BaseTopBarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.layout_content)
    ConstraintLayout layoutContent;
    /**
     * layoutContent and layoutEmpty are toggled as a pair, so after each load exactly one of them
     * is VISIBLE.
     */
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.lv_authorization)
    ListView lvAuthorization;
    @BindView(R.id.tv_authorization_number)
    TextView tvAuthorizationNumber;

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_authorization_management;
    }

    @Override
    public void initTopBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 280, new Class[0], Void.TYPE).isSupported) {
            super.initTopBar();
            // Sets the top bar title ("authorization management") with a back button.
            setTopBarWithBack("授权管理");
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 281, new Class[0], Void.TYPE).isSupported) {
            super.initView();
            lvAuthorization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The instanceof check guards the cast below: a tap does nothing unless the
                    // list's adapter is an AuthOrgAdapter. position and id are boxed because
                    // PatchProxy takes its arguments as Object[].
                    if (!PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, 287, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported && (parent.getAdapter() instanceof AuthOrgAdapter)) {
                        AuthOrgEntity authOrgEntity = (AuthOrgEntity) ((AuthOrgAdapter) parent.getAdapter()).getItem(position);
                        AuthorizationManageActivity authorizationManageActivity = AuthorizationManageActivity.this;
                        // The entity is passed as a Serializable, which AuthorizationOrgActivity
                        // reads back in getIntentData. Request code 1 routes the outcome back to
                        // onActivityResult.
                        authorizationManageActivity.goActivityWithSerializable(AuthorizationOrgActivity.class, authOrgEntity, 1);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 282, new Class[0], Void.TYPE).isSupported) {
            super.initData();
            loadAuthOrgs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 283, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any RESULT_OK triggers a reload, whatever the requestCode. Leaving the detail screen
            // without revoking keeps the default cancelled result, so the list is left as is.
            if (resultCode == RESULT_OK) {
                loadAuthOrgs();
            }
        }
    }

    private void loadAuthOrgs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 284, new Class[0], Void.TYPE).isSupported) {
            HashMap<String, Object> params = new HashMap<>();
            // userId comes from the base activity and selects whose authorizations are queried.
            params.put("userId", userId);
            // The TypeToken hands the List<AuthOrgEntity> type to RetrofitObserver, and onSucceed
            // then casts data to List unchecked.
            RetrofitUtil.createApiManagerV2().queryAuthOrgInfo(params).compose(RxTransformer.applySchedulers()).subscribe(new RetrofitObserver(new TypeToken<List<AuthOrgEntity>>() {
            }) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSucceed(Object data) {
                    onAuthOrgsLoaded((List) data);
                }

                public void onAuthOrgsLoaded(List<AuthOrgEntity> list) {
                    if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 288, new Class[]{List.class}, Void.TYPE).isSupported) {
                        // An empty result shows the empty-state layout instead of a blank
                        // ListView.
                        if (list.size() == 0) {
                            AuthorizationManageActivity.this.showEmptyState();
                        } else {
                            AuthorizationManageActivity.this.showAuthOrgs(list);
                        }
                    }
                }

                @Override
                public void onFailed(String code, String message) {
                    if (!PatchProxy.proxy(new Object[]{code, message}, this, changeQuickRedirect, false, 289, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        // A failure also switches to the empty layout, which hides a list left
                        // over from an earlier load, and then shows the server's message as a
                        // toast.
                        AuthorizationManageActivity.this.showEmptyState();
                        AuthorizationManageActivity.this.showToast(message);
                    }
                }
            });
        }
    }

    private void showAuthOrgs(List<AuthOrgEntity> dataList) {
        if (!PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 285, new Class[]{List.class}, Void.TYPE).isSupported) {
            layoutContent.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            // Each load builds a new adapter, which replaces any earlier one and drops the old
            // rows.
            AuthOrgAdapter authOrgAdapter = new AuthOrgAdapter(dataList);
            lvAuthorization.setAdapter(authOrgAdapter);
            // The count is the list size, so three organizations display "3". Appending "" turns
            // the int into a String, because setText(int) would read it as a resource id.
            tvAuthorizationNumber.setText(dataList.size() + "");
        }
    }

    private void showEmptyState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 286, new Class[0], Void.TYPE).isSupported) {
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }
}
