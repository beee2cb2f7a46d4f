/*
 * Shows the act_netpermdg layout and offers three network choices, each of which switches Wi-Fi
 * and mobile data through the NetUtils singleton. The two choices that leave a network on return
 * result code 201 and finish. The choice that turns everything off opens NetSetActivity and stays
 * beneath it.
 */
package cn.pelravex.credit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.guide.NetSetActivity;
import cn.pelravex.credit.activity.guide.SplashActivity;
import cn.pelravex.credit.utils.NetUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetPermissionDialogActivity extends Activity {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 45, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_netpermdg);

        }
    }

    /**
     * Unlike the other choices, this one sets no result and does not finish, so leaving
     * NetSetActivity returns to this dialog.
     */
    public void btnNotNet(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 46, new Class[]{View.class}, Void.TYPE).isSupported) {
            NetUtils.getInstance(this).disableWifi(this);
            NetUtils.getInstance(this).setMobileDataState(false);
            startActivity(new Intent(this, NetSetActivity.class));
        }
    }

    public void btnWiFiAndMobile(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 48, new Class[]{View.class}, Void.TYPE).isSupported) {
            NetUtils.getInstance(this).enableWifi(this);
            NetUtils.getInstance(this).setMobileDataState(true);
            // The intent names SplashActivity as its component, but it is only handed back as
            // result data to whichever activity started this one for a result.
            setResult(201, new Intent(this, SplashActivity.class));
            finish();
        }
    }

    public void btnOnlyWiFi(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 47, new Class[]{View.class}, Void.TYPE).isSupported) {
            NetUtils.getInstance(this).enableWifi(this);
            NetUtils.getInstance(this).setMobileDataState(false);
            setResult(201, new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
