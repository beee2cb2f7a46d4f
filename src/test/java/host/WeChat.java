package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * WeChat on the device, played by the host. Installed, it declares in its meta-data the open SDK
 * version it supports and its pay entry, which the WeChat SDK reads before it hands a request on;
 * a request then reaches the system as an intent to com.tencent.mm. After a payment it starts the
 * app's wxapi.WXPayEntryActivity with the pay result, in the form the WeChat SDK's handleIntent
 * accepts (the PayResp bundle, the SDK's message extras with their checksum, and WeChat's token).
 */
public class WeChat {
    public static final String TOKEN = "com.tencent.mm.openapi.token";
    public static final String PACKAGE = "com.tencent.mm";

    /** Installs WeChat's package, supporting the open SDK version that the app's SDK has. */
    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                PACKAGE + ".plugin.base.stub.WXPayEntryActivity");
        shadowOf(context.getPackageManager()).installPackage(info);
    }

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
