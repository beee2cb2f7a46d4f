/*
 * Purchase screen for credit protection for one child. It loads the one-time and yearly prices,
 * lets the user choose a plan and WeChat or Alipay, submits an order and passes the returned
 * payment data to the chosen SDK. The checked state of the four CheckedTextViews is the shared
 * state that refreshCost and submitPayment read. The WeChat path sends its request and closes at
 * once. The Alipay path runs the payment on a background thread, and WeakHandler then shows the
 * result, posts ProtectionPayEvent on success and finishes.
 */
package cn.pelravex.credit.activity.protection;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.alipay.PayResult;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.CreditProtectionPayEntity;
import cn.pelravex.credit.entity.management.CreditProtectionPriceEntity;
import cn.pelravex.credit.event.ProtectionPayEvent;
import cn.pelravex.credit.event.WxPayEvent;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.ViewUtils;
import cn.pelravex.credit.utils2.Log;
import cn.pelravex.credit.view.ProgressButton;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProtectionPayActivity extends Activity {
    @BindView(R.id.layout_by_year)
    LinearLayout layoutByYear;
    @BindView(R.id.layout_by_once)
    LinearLayout layoutByOnce;
    @BindView(R.id.check_by_once)
    CheckedTextView ctvByOnce;
    @BindView(R.id.check_by_year)
    CheckedTextView ctvByYear;

    @BindView(R.id.check_iv_wx)
    CheckedTextView ctvWx;
    @BindView(R.id.check_iv_zfb)
    CheckedTextView ctvZfb;

    @BindView(R.id.btn_pay)
    ProgressButton btnPay;


    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Read from the "childId" intent extra, and it stays null when the extra is missing or empty,
     * in which case null is sent with the order.
     */
    private String childId;

    /**
     * Price strings from the server that stay null until loadPrice succeeds; refreshCost shows
     * whichever one matches the checked plan.
     */
    private String onceCost;
    private String yearCost;

    @BindView(R.id.tv_cost)
    TextView tvCost;

    private Unbinder unbinder;
    /**
     * Created in onCreate before any payment can start, then used for the WeChat version check and
     * for sendReq.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dialog);
        // Binding must come before loadPrice, because its callback reads the bound
        // CheckedTextViews and tvCost through refreshCost.
        unbinder = ButterKnife.bind(this);
        initWxApi();
        loadPrice();
        readChildId();

        ViewUtils.adjustView(ivClose);
    }

    private void readChildId() {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("childId"))) {
            childId = getIntent().getStringExtra("childId");
        }
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound fields are null, which is why the order-failure callback checks
        // btnPay before using it.
        unbinder.unbind();
    }

    /**
     * Both checks run in order. If neither plan is checked the text is left unchanged, and if
     * prices have not loaded the text is set to null. For example, after a tap on layout_by_year
     * only ctvByYear is checked, so tvCost shows yearCost.
     */
    private void refreshCost() {
        if (ctvByOnce.isChecked()) {
            tvCost.setText(onceCost);
        }
        if (ctvByYear.isChecked()) {
            tvCost.setText(yearCost);
        }
    }

    private void loadPrice() {
        RetrofitUtil.createApiManagerV2().queryProtectionPrice()
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(CreditProtectionPriceEntity.class) {
                    @Override
                    public void onSucceed(Object o) {
                        CreditProtectionPriceEntity entity = (CreditProtectionPriceEntity) o;
                        applyPrice(entity);
                    }

                    // Both prices are stored before the refresh so the plan already checked shows
                    // its price as soon as the response arrives.
                    public void applyPrice(CreditProtectionPriceEntity entity) {
                        onceCost = entity.once;
                        yearCost = entity.years;
                        refreshCost();
                    }

                    @Override
                    public void onFailed(String code, String msg) {

                    }
                });
    }

    /**
     * Defaults to WeChat, is overwritten on each submit, and is read again in the order callback
     * to pick the SDK.
     */
    private int payType = 2;   //1支付宝 2微信

    private void submitPayment() {
        HashMap map = ApiParameter.EmptyParameter.getParameter();
        // userId comes from the "LJ_USERID" preference, not from an intent extra.
        map.put("userId", PreferenceUtils.getString(this, "LJ_USERID"));
        map.put("childId", childId);
        // Alipay is chosen only when ctvZfb is checked, and any other state, including neither
        // checked, gives 2.
        payType = (ctvZfb.isChecked() ? 1 : 2);
        map.put("payType", payType);
        // proType is 1 only when the one-time plan is checked, and otherwise 2.
        map.put("proType", (ctvByOnce.isChecked() ? 1 : 2));

        RetrofitUtil.createApiManagerV2().buyCreditProtect(map)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(CreditProtectionPayEntity.class) {
                    @Override
                    public void onSucceed(Object o) {
                        CreditProtectionPayEntity entity = (CreditProtectionPayEntity) o;
                        handlePayEntity(entity);
                    }

                    public void handlePayEntity(CreditProtectionPayEntity entity) {
                        // payType can only be 1 or 2 here, so exactly one of the two branches
                        // runs.
                        if (payType == 1) {
                            payWithAlipay(entity);
                        }
                        if (payType == 2) {
                            payWithWeChat(entity);
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // The response can arrive after onDestroy has unbound the views, in which
                        // case btnPay is null and nothing is shown.
                        if (btnPay == null) {
                            return;
                        }
                        btnPay.hideLoading();
                        Toast.makeText(ProtectionPayActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param entity
     */
    private void payWithWeChat(CreditProtectionPayEntity entity) {
        // When the version check fails, a toast is shown and the screen stays open without sending
        // a request.
        if (isWxPayAvailable()) {
            PayReq request = new PayReq();
            request.appId = entity.appid;//微信appId
            request.partnerId = entity.partnerid;//商户Id
            request.prepayId = entity.prepayid;
            request.packageValue = entity.packageValue;
            request.nonceStr = entity.noncestr;
            // Concatenating with an empty string turns the timestamp into the String that PayReq
            // expects.
            request.timeStamp = entity.timestamp + "";//时间戳
            request.sign = entity.sign;
            // WeChat returns extData with the payment result, so this JSON tags the response as a
            // protection purchase and carries its order number.
            request.extData = buildPayExtra(entity.orderNo);
            wxApi.sendReq(request);
            // The screen closes right after sending, so the WeChat result is never handled in this
            // class.
            finish();
        }
    }

    /**
     * Serializes a WxPayEvent with Gson, for example tag "ProtectionPayEvent" plus the order
     * number from the server.
     */
    private String buildPayExtra(String orderNo) {
        WxPayEvent event = new WxPayEvent();
        event.tag = ProtectionPayEvent.class.getSimpleName();
        event.orderNo = orderNo;
        return new Gson().toJson(event);
    }

    /**
     * 判断微信是否可用
     *
     * @return true为可用，false不可用
     */
    public boolean isWxPayAvailable() {
        //判断是否支持微信支付
        if (wxApi.getWXAppSupportAPI() < 570425345) {//判断微信版本是否支持微信支付
            // Below the required support level the user is told to upgrade and false is returned.
            Toast.makeText(this, "该微信版本不支持微信支付，请升级更高版本!", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Static, and holding the activity only weakly, so a queued Alipay result does not keep a
     * finished activity in memory; if the activity is already gone, the message is dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<ProtectionPayActivity> activityRef;

        WeakHandler(ProtectionPayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 1 is handled, and only payWithAlipay sends it.
                case 1: {
                    ProtectionPayActivity activity = activityRef.get();
                    if (activity == null) {
                        break;
                    }
                    // msg.obj is the Map returned by payV2, which PayResult splits into status,
                    // info and memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    String memo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    Log.error("resultStatus", "resultStatus=" + resultStatus + "\n ,resultInfo=" + resultInfo + "\n ,memo=" + memo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only success posts ProtectionPayEvent, and both outcomes close the
                        // screen after the toast.
                        EventBus.getDefault().post(new ProtectionPayEvent());
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Created during field initialization on the thread that constructs the activity, so the
     * handler uses that thread's Looper and handleMessage can touch the UI.
     */
    private WeakHandler handler = new WeakHandler(this);

    /**
     * 支付宝支付
     *
     * @param entity
     */
    private void payWithAlipay(final CreditProtectionPayEntity entity) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and true asks the
        // SDK to show its own loading view.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProtectionPayActivity.this);
                // entity.data is the order string returned by buyCreditProtect, passed to Alipay
                // unchanged.
                Map<String, String> result = alipay.payV2(entity.data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result is handed to the handler so that the toast and finish run on the main
                // thread.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @OnClick({R.id.weixinPayLinear, R.id.zfbPayLinear, R.id.layout_by_once, R.id.layout_by_year, R.id.btn_pay, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each pair is kept mutually exclusive by checking one and clearing the other, and
            // only plan changes refresh the cost, since the price depends on the plan alone.
            case R.id.layout_by_year:
                ctvByYear.setChecked(true);
                ctvByOnce.setChecked(false);
                refreshCost();
                break;
            case R.id.layout_by_once:
                ctvByYear.setChecked(false);
                ctvByOnce.setChecked(true);
                refreshCost();
                break;
            case R.id.weixinPayLinear:
                ctvWx.setChecked(true);
                ctvZfb.setChecked(false);
                break;
            case R.id.zfbPayLinear:
                ctvWx.setChecked(false);
                ctvZfb.setChecked(true);
                break;
            case R.id.btn_pay:
                // The loading state set here is cleared by the order-failure callback or by
                // closing the screen.
                btnPay.showLoading();
                btnPay.showLoading();
                submitPayment();
                break;
            case R.id.iv_close:
                // Loading is hidden before finishing, so an order that is still pending does not
                // leave the button in its loading state.
                btnPay.hideLoading();
                finish();
                break;
        }
    }
}
