/*
 * Receives the WeChat SDK callback after a payment, shows a success or failure toast and closes.
 * onCreate and onNewIntent both hand the incoming intent to the IWXAPI, which calls back onReq or
 * onResp on this activity. onResp stores the response's extData in payData, and on success
 * postPayEvents parses that JSON and posts an EventBus event chosen by its tag.
 */
package cn.pelravex.credit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.pelravex.credit.event.DiagnosePayEvent;
import cn.pelravex.credit.event.ProtectionPayEvent;
import cn.pelravex.credit.event.WxPayEvent;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Robust redirect checked at the start of most methods; when its proxy call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private IWXAPI wxApi;

    private String payData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1990, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        wxApi  = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1991, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest payment intent rather than the one
        // that created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq instanceof PayReq) {
            PayReq payReq = (PayReq) baseReq;
            payData = payReq.extData;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 1992, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.error("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);
        // 5 is the WeChat pay command type
        if (resp.getType() == 5) {
            // The response's extData replaces any value onReq stored, so postPayEvents reads the
            // data returned with this result.
            payData = ((PayResp) resp).extData;
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功!", Toast.LENGTH_LONG).show();
                postPayEvents();
            } else {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_LONG).show();
            }
            // Only pay-type responses close the activity; other response types leave it open.
            finish();
        }

    }

    private void postPayEvents(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Example: extData {"tag":"ProtectionPayEvent","orderNo":"A1"} gives a
            // ProtectionPayEvent carrying orderNo A1; a tag of DiagnosePayEvent posts an empty
            // DiagnosePayEvent; any other tag posts nothing.
            WxPayEvent payEvent = new Gson().fromJson(payData,WxPayEvent.class);
            if(ProtectionPayEvent.class.getSimpleName().equals(payEvent.tag)){
                ProtectionPayEvent protectionPayEvent = new ProtectionPayEvent();
                protectionPayEvent.orderNo = payEvent.orderNo;
                EventBus.getDefault().post(protectionPayEvent);
            }
            if(DiagnosePayEvent.class.getSimpleName().equals(payEvent.tag)) {
                EventBus.getDefault().post(new DiagnosePayEvent());
            }
        } catch (Exception e) {
            // If payData is null (Gson returns null, so reading tag throws) or is not valid JSON,
            // both events are posted, without an order number.
            EventBus.getDefault().post(new ProtectionPayEvent());
            EventBus.getDefault().post(new DiagnosePayEvent());
        }
    }
}
