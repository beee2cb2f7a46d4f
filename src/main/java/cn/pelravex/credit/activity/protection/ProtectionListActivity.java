/*
 * Shows the user's credit protection records in a list and reloads them from the server every time
 * the screen resumes. Tapping a record whose creditStatus is not 1 opens ProtectionDetailActivity
 * with that record, and the add view opens ProtectionInputActivity. The activity registers with
 * EventBus in initData and unregisters in onDestroy. While registered, a ProtectionDeleteEvent
 * closes the screen.
 */
package cn.pelravex.credit.activity.protection;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.management.ChildProtectionAdapter;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.CreditProtectionQueryEntity;
import cn.pelravex.credit.event.ProtectionDeleteEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProtectionListActivity extends BaseTopBarActivity {
    /**
     * Assigned by the generated ProtectionListActivity_ViewBinding when the activity is bound, and
     * set to null again by its unbind.
     */
    @BindView(R.id.clv_protection)
    ListView lvProtection;

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_protection_list;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithFeedBack("信用守护");
    }

    @Override
    public void initData() {
        super.initData();
        registerEventBus();
    }

    @Override
    public void initView() {
        super.initView();
        lvProtection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read back from the adapter and type-checked before the cast, so rows
                // that are not CreditProtectionQueryEntity are ignored.
                if (parent.getAdapter().getItem(position) instanceof CreditProtectionQueryEntity) {
                    CreditProtectionQueryEntity entity = ((CreditProtectionQueryEntity) parent.getAdapter().getItem(position));
                    // Null rows and rows with creditStatus 1 do nothing on tap, and every other
                    // status opens the detail screen with the entity passed as Serializable.
                    if (entity != null && entity.creditStatus != 1) {
                        goActivityWithSerializable(ProtectionDetailActivity.class,entity);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than once at creation means that returning from the detail or input
        // screen refetches the list.
        loadProtectionList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whenever a protection is
     * deleted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProtectionDeleteEvent event) {
        finish();
    }

    private void loadProtectionList() {
        showProgress("加载...");
        // The query is keyed by the inherited userId, and the TypeToken tells RetrofitObserver to
        // parse the response as a List of CreditProtectionQueryEntity.
        RetrofitUtil.createApiManagerV2().queryCreditProtect(ApiParameter.UserIdParameter.getParameter(userId))
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(new TypeToken<List<CreditProtectionQueryEntity>>() {
                }) {
                    @Override
                    public void onSucceed(Object o) {
                        fillList((List<CreditProtectionQueryEntity>) o);
                    }

                    // Each load builds a new ChildProtectionAdapter and replaces the old one
                    // instead of updating it in place.
                    public void fillList(List<CreditProtectionQueryEntity> list) {
                        ProtectionListActivity.this.dismissProgress();
                        ChildProtectionAdapter adapter = new ChildProtectionAdapter(list);
                        ProtectionListActivity.this.lvProtection.setAdapter(adapter);
                    }

                    // The progress shown at the start of the load is dismissed on both paths, and
                    // on failure the previous adapter, if any, stays on screen.
                    @Override
                    public void onFailed(String code, String msg) {
                        ProtectionListActivity.this.dismissProgress();
                        ProtectionListActivity.this.showToastLong(msg);
                    }
                });
    }

    @OnClick(R.id.tv_add_protection)
    public void onClick() {
        goActivity(ProtectionInputActivity.class);
    }
}
