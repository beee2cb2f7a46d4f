/*
 * Shows the network problem page, and records its visible time with StatService between onResume
 * and onPause. netGoSet opens the intent returned by SystemUtils.getNetworkSettingsIntent and then
 * closes the page.
 */
package cn.pelravex.credit.activity.guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.pelravex.credit.R;
import cn.pelravex.credit.utils.SystemUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.stat.StatService;

public class NetSetActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,199,new Class[]{Bundle.class},Void.TYPE).isSupported){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_net_set);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,200,new Class[0],Void.TYPE).isSupported){
            super.onResume();
            StatService.trackBeginPage(this, "网络问题页");
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0],this,patchRedirect,false,201,new Class[0],Void.TYPE).isSupported){
            super.onPause();
            StatService.trackEndPage(this, "网络问题页");
        }
    }

    /**
     * Takes a View so it can act as a click handler. The view itself is not used.
     */
    public void netGoSet(View view){
        if (!PatchProxy.proxy(new Object[]{view},this,patchRedirect,false,202,new Class[]{View.class},Void.TYPE).isSupported){
            startActivity(SystemUtils.getNetworkSettingsIntent(this));
            // Finishing after starting the settings intent means that returning from settings does
            // not come back to this page.
            finish();
        }
    }
}
