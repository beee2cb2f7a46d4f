/*
 * Entry screen that starts patch checking and the MTA statistics service, then forwards to
 * GuideActivity on both branches through one shared Runnable posted to a Handler. The IS_LAUNCHED
 * preference, which LoginActivity sets after a successful login, picks the path: when it is unset
 * the forward is posted at once with no layout shown, otherwise the splash layout stays up for
 * 1500 ms first. onDestroy clears the Handler so a pending forward cannot start GuideActivity
 * after this screen is gone.
 */
package cn.pelravex.credit.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import cn.pelravex.credit.R;
import cn.pelravex.credit.robust.PatchManager;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils2.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

/**
 * @Description 启动页
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Bound to the looper of the thread that creates the activity; it holds the pending
     * guideRunnable until the Runnable runs or onDestroy removes it.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPatch();
        initStatService();
        if (!PreferenceUtils.getBoolean(SplashActivity.this, "IS_LAUNCHED", false)) {
            handler.post(guideRunnable);
        } else {
            setContentView(R.layout.activity_splash);
            handler.postDelayed(guideRunnable, 1500);
        }
    }


    private void initStatService() {
        try {
            // A failed start is only logged, so the splash flow carries on without statistics.
            StatService.startStatService(SplashActivity.this, "YOUR_MTA_APP_KEY", "3.4.3");
            Log.debug("SplashActivity", "MTA初始化成功");
        } catch (MtaSDkException e) {
            Log.debug("SplashActivity", "MTA初始化失败" + e);
        }
    }

    private void initPatch() {
        PatchManager.checkForPatch(SplashActivity.this);
    }

    private Runnable guideRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        StatService.trackBeginPage(this, "启动页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "启动页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 实例化Handler之后，调用handler.post之后，界面退出，线程仍然在跑
        // 这样做的目的就是把这个Runnable或者Message清空掉
        handler.removeCallbacksAndMessages(null);
    }
}
