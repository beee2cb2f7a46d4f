/*
 * Takes a payment amount from the intent, shows it, and lets the user pick WeChat or Alipay before
 * pressing pay. Pressing pay shows the button's loading state and then branches. WeChat asks the
 * server to create the order and hands the returned fields to the WeChat app. Alipay builds the
 * order string on the device and runs the blocking PayTask on a worker thread, posting the outcome
 * back to the main thread. orderNo, built once in onCreate, is used only by the Alipay path; the
 * WeChat path uses the order number the server returns. Every outcome either resets the button or
 * closes the screen.
 */
package cn.pelravex.credit.activity.score;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import cn.pelravex.credit.R;
import cn.pelravex.credit.alipay.OrderInfoUtil2_0;
import cn.pelravex.credit.alipay.PayResult;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.CreditProtectionPayEntity;
import cn.pelravex.credit.event.DiagnosePayEvent;
import cn.pelravex.credit.event.WxPayEvent;
import cn.pelravex.credit.view.ProgressButton;

/**
 * Dialog-style screen for paying the diagnosis (riskId -1) or one of its risks, with Alipay or
 * WeChat, on ProtectionPayActivity's layout. A paid answer posts DiagnosePayEvent. For WeChat the
 * server creates the order for payNum and answers the fields of its PayReq.
 */
public class XYZDPayDialogActivity extends Activity implements View.OnClickListener {
    private CheckedTextView ctvWx;
    private CheckedTextView ctvZfb;
    private ProgressButton btnPay;
    /**
     * The amount as passed in the intent: shown unchanged in tv_cost, sent as text to the server
     * for WeChat, and parsed to a double for Alipay.
     */
    private String payNum;
    private String orderNo;
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dialog);
        payNum = getIntent().getStringExtra("payNum");
        // Example: userId "u1", riskId 3 and time 1234567890123 give "u1_3_1234567890123"; without
        // a riskId extra the middle part is -1. The time part gives each opening of the screen a
        // new order number.
        orderNo = getIntent().getStringExtra("userId") + "_" + getIntent().getIntExtra("riskId", -1) + "_"
                + System.currentTimeMillis();
        // The shared layout's yearly and one-off plan rows are hidden, since this screen charges
        // one fixed amount.
        findViewById(R.id.layout_by_year).setVisibility(View.GONE);
        findViewById(R.id.layout_by_once).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_cost)).setText(payNum);
        ctvWx = findViewById(R.id.check_iv_wx);
        ctvZfb = findViewById(R.id.check_iv_zfb);
        btnPay = findViewById(R.id.btn_pay);
        // All four views go to the single onClick, which tells them apart by id.
        for (int id : new int[]{R.id.weixinPayLinear, R.id.zfbPayLinear, R.id.btn_pay, R.id.iv_close}) {
            findViewById(id).setOnClickListener(this);
        }
        // Registering the app id with WeChat is needed before sendReq can hand over a pay request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixinPayLinear:
                ctvWx.setChecked(true);
                ctvZfb.setChecked(false);
                break;
            case R.id.zfbPayLinear:
                ctvWx.setChecked(false);
                ctvZfb.setChecked(true);
                break;
            case R.id.btn_pay:
                btnPay.showLoading();
                // Alipay runs only when its box is checked; with neither box checked, the WeChat
                // path runs.
                if (ctvZfb.isChecked()) {
                    payWithAlipay();
                } else {
                    payWithWeChat();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void payWithWeChat() {
        // A WeChat that reports an API level below this value cannot take the pay request, so the
        // screen stops here and resets the button.
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            btnPay.hideLoading();
            Toast.makeText(this, "该微信版本不支持微信支付，请升级更高版本!", Toast.LENGTH_LONG).show();
            return;
        }
        // The same user and risk values that go into orderNo, so the server sees the user, the
        // risk (-1 for the diagnosis) and the amount.
        HashMap<String, Object> map = ApiParameter.EmptyParameter.getParameter();
        map.put("userId", getIntent().getStringExtra("userId"));
        map.put("riskId", getIntent().getIntExtra("riskId", -1));
        map.put("payNum", payNum);
        RetrofitUtil.createApiManagerV2().buyCreditDiagnose(map)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(CreditProtectionPayEntity.class) {
                    @Override
                    public void onSucceed(Object o) {
                        CreditProtectionPayEntity entity = (CreditProtectionPayEntity) o;
                        WxPayEvent event = new WxPayEvent();
                        // The tag names DiagnosePayEvent so the code that receives the WeChat
                        // answer can tell this payment from others; the event travels as JSON in
                        // extData, which WeChat hands back with its pay response.
                        event.tag = DiagnosePayEvent.class.getSimpleName();
                        event.orderNo = entity.orderNo;
                        PayReq request = new PayReq();
                        request.appId = entity.appid;
                        request.partnerId = entity.partnerid;
                        request.prepayId = entity.prepayid;
                        request.packageValue = entity.packageValue;
                        request.nonceStr = entity.noncestr;
                        // PayReq holds the timestamp as text, so the number is turned into a
                        // string by concatenation, e.g. 1700 becomes "1700".
                        request.timeStamp = entity.timestamp + "";
                        request.sign = entity.sign;
                        request.extData = new Gson().toJson(event);
                        wxApi.sendReq(request);
                        // The screen closes as soon as WeChat is launched, so the payment result
                        // does not come back here.
                        finish();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // A failure resets the button so the user can press pay again.
                        btnPay.hideLoading();
                        Toast.makeText(XYZDPayDialogActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** The order string is the map of OrderInfoUtil2_0 as key=value pairs joined by '&'. */
    private void payWithAlipay() {
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : OrderInfoUtil2_0.buildOrderParamMap(orderNo,
                Double.parseDouble(payNum), "信用诊断").entrySet()) {
            // The separator goes before every pair but the first: pairs a=1 and b=2 give
            // "a=1&b=2". Values are appended as they are, without encoding.
            order.append(order.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        final String orderInfo = order.toString();
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; this
        // handler, bound to the main looper, brings the result back to the UI thread for the toast
        // and finish.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, true, lets the Alipay SDK show its own loading while it
                // works.
                final PayResult result = new PayResult(new PayTask(XYZDPayDialogActivity.this).payV2(orderInfo, true));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 9000 counts as paid and posts the event; any other status,
                        // or none, shows the failure toast.
                        if (TextUtils.equals(result.getResultStatus(), "9000")) {
                            Toast.makeText(XYZDPayDialogActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new DiagnosePayEvent());
                        } else {
                            Toast.makeText(XYZDPayDialogActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both outcomes close the screen, so the button is not reset on this path.
                        finish();
                    }
                });
            }
        }).start();
    }
}
