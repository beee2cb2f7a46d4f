package host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * What WeChat does after a payment: it starts the app's wxapi.WXPayEntryActivity with the pay
 * result, in the form the WeChat SDK's handleIntent accepts (the PayResp bundle, the SDK's
 * message extras with their checksum, and WeChat's token).
 */
public class WeChat {
    public static final String TOKEN = "com.tencent.mm.openapi.token";

    /** The intent WeChat sends with a pay result (errCode 0 paid, -2 cancelled) and the request's extData. */
    public static Intent payResult(Context context, int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.token = TOKEN;
        args.bundle = bundle;
        args.launchMode = 0;
        final Intent[] sent = new Intent[1];
        // The SDK's own sender builds the intent; it is caught here instead of being started.
        MMessageActV2.send(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        return sent[0];
    }
}
