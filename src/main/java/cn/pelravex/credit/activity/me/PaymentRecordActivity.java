/*
 * Shows the record list for the inherited userId under a top bar with a back button. After the
 * base initData runs, it posts userId to queryPemRecord on the v2 API manager. RetrofitObserver
 * parses the reply into a List<JewelRecordEntity>, which goes to a fresh JewelRecordAdapter on the
 * ListView. An error reply only shows its message as a toast.
 */
package cn.pelravex.credit.activity.me;

import android.widget.ListView;

import butterknife.BindView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.adapter.me.JewelRecordAdapter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.JewelRecordEntity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class PaymentRecordActivity extends BaseTopBarActivity {

    @BindView(R.id.rlv_payment)
    ListView lvPayment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("收支记录");
    }

    @Override
    public void initData() {
        super.initData();
        loadPaymentRecords();
    }

    private void loadPaymentRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The anonymous subclass keeps the generic list type at runtime, which erasure would
        // otherwise lose. The unchecked cast in onSucceed relies on the observer having parsed
        // into exactly this type.
        TypeToken<List<JewelRecordEntity>> typeToken = new TypeToken<List<JewelRecordEntity>>(){};
        RetrofitUtil.createApiManagerV2().queryPemRecord(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(typeToken) {
                    @Override
                    public void onSucceed(Object entity) {
                        showRecords((List<JewelRecordEntity>) entity);
                    }

                    // Each successful reply builds a new adapter, so a repeated load replaces the
                    // list rather than appending to it.
                    public void showRecords(List<JewelRecordEntity> records) {
                        JewelRecordAdapter adapter = new JewelRecordAdapter(records);
                        lvPayment.setAdapter(adapter);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        PaymentRecordActivity.this.showToast(msg);
                    }
                });
    }
}
