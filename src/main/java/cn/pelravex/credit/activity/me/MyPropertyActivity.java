/*
 * Shows the user's gem count and wallet address, plus an explanation text from an HTML string
 * resource. Its top bar has a function button that opens PaymentRecordActivity. initView renders
 * the explanation, and initData requests the data with getGem "0" through the V2 API manager. On
 * success the entity's pem and address go into the two text views; on failure the error message is
 * shown as a toast.
 */
package cn.pelravex.credit.activity.me;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.MagicPemEntity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MyPropertyActivity extends BaseTopBarActivity {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_jewel_number)
    TextView tvJewelNumber;
    @BindView(R.id.tv_wallet_address)
    TextView tvWalletAddress;
    @BindView(R.id.tv_property_explain)
    TextView tvPropertyExplain;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_property;
    }

    @Override
    public void initTopBar() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.initTopBar();
        // The first string is the title and the second the function button text; the listener on
        // that button opens PaymentRecordActivity.
        setTopBarWithFunction("我的资产", "收支记录", new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // If PatchProxy reports the call as supported, the click returns here without
                // opening the record screen.
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 536, new Class[]{View.class}, Void.TYPE).isSupported){
                    return;
                }
                goActivity(PaymentRecordActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 533, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.initView();
        // From API 24 on, the fromHtml overload with flags is used with compact mode; older
        // versions only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPropertyExplain.setText(Html.fromHtml(getString(R.string.my_property_html), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPropertyExplain.setText(Html.fromHtml(getString(R.string.my_property_html)));
        }
    }

    @Override
    public void initData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 534, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.initData();
        // Each load sends getGem as the string "0".
        loadPemInfo("0");
    }

    /**
     * 请求钻石信息
     */
    private void loadPemInfo(String getGem) {
        if(PatchProxy.proxy(new Object[]{getGem}, this, changeQuickRedirect, false, 535, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // Request body keys are userId and getGem; userId is read from the base activity's field.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("getGem", getGem);
        // The request is composed with RxTransformer.applySchedulers before it is subscribed to;
        // the observer is given MagicPemEntity.class as the response type.
        RetrofitUtil.createApiManagerV2().queryMagicPem(map)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<MagicPemEntity>(MagicPemEntity.class) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSucceed(MagicPemEntity magicPemEntity) {
                        showPemInfo(magicPemEntity);
                    }


                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        if(PatchProxy.proxy(new Object[]{errorCode, errorMessage}, this, changeQuickRedirect, false, 538, new Class[]{String.class, String.class}, Void.TYPE).isSupported){
                            return;
                        }
                        showToast(errorMessage);
                    }
                    // Writes the response's pem into the gem count view and its address into the
                    // wallet address view.
                    public void showPemInfo(MagicPemEntity pemEntity) {
                        if(PatchProxy.proxy(new Object[]{pemEntity}, this, changeQuickRedirect, false, 537, new Class[]{MagicPemEntity.class}, Void.TYPE).isSupported){
                            return;
                        }
                        tvJewelNumber.setText(pemEntity.pem);
                        tvWalletAddress.setText(pemEntity.address);
                    }

                });
    }

}
