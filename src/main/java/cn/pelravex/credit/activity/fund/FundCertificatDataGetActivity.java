/*
 * Shows the result of a fund data fetch: the page opens in a waiting or result state chosen by the
 * launching intent's action, then switches to a success or failure screen when a GJJDONE_*
 * broadcast arrives. initData registers the receiver before reading the intent, and onDestroy
 * unregisters it, disposes the status request and unbinds the views. Handler message 0 broadcasts
 * a task-status check, and message 1 asks the server for the last fetch time. rzSuccess and the
 * bottom button's label, which the countdown rewrites after a failure, decide what a tap on that
 * button does.
 */
package cn.pelravex.credit.activity.fund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.management.ReCertificateEntity;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.utils.TPProgressBar;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.tencent.stat.StatService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 公积金数据获取页面
 */
public class FundCertificatDataGetActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.fundDatagetingstrImageView)
    ImageView fundDatagetingstrImageView;
    @BindView(R.id.fundDatagetingstrTextView)
    TextView fundDatagetingstrTextView;
    @BindView(R.id.fundDatagetingstrLinear)
    LinearLayout fundDatagetingstrLinear;
    @BindView(R.id.fundDatagetRelativeLayout)
    RelativeLayout fundDatagetRelativeLayout;

    @BindView(R.id.fundrzStatusImageView)
    ImageView fundrzStatusImageView;
    @BindView(R.id.fundrztopstrTextView)
    TextView fundrztopstrTextView;
    @BindView(R.id.cxrzTextView)
    TextView cxrzTextView;
    @BindView(R.id.fundrztop2strTextView)
    TextView fundrztop2strTextView;
    @BindView(R.id.fundrzStatusLinear)
    LinearLayout fundrzStatusLinear;
    @BindView(R.id.fundrzStatusButtonBar)
    TextView fundrzStatusButtonBar;
    @BindView(R.id.fundCertificateSuccessRel)
    RelativeLayout fundCertificateSuccessRel;
    @BindView(R.id.btnfundNextTextView)
    TextView btnfundNextTextView;
    @BindView(R.id.btnfundNextRelativeLayout)
    RelativeLayout btnfundNextRelativeLayout;

    @BindView(R.id.fundCertificateRel)
    RelativeLayout fundCertificateRel;

    @BindView(R.id.progressBar)
    TPProgressBar progressBar;
    private Unbinder unbinder;
    private String extraStr1 = "";
    private String extraStr2 = "";
    private String extraStr3 = "";

    @Override
    public void setContentView() {
        // ButterKnife.bind must run after the layout is set, since it looks up every @BindView id
        // in the inflated view tree.
        setContentView(R.layout.activity_fund_certificat_data_get);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    /**
     * Listens for exactly the three result actions handled in resultReceiver; the matching
     * unregisterReceiver call is in onDestroy, so this must run only once per instance.
     */
    private void registerResultReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GJJDONE_SUCC");
        intentFilter.addAction("GJJDONE_FAIL");
        intentFilter.addAction("GJJDONE_TIMEOUT");
        registerReceiver(resultReceiver, intentFilter);
    }

    /**
     * 成功或失败广播接收者，根据接收的action显示对应的界面
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three registered actions reach this receiver, so getAction is not null
            // here. Both branches first remove any pending message 0 so no further status check is
            // sent once a result is known; success also stores GJJISRZTAG as true.
            switch (intent.getAction()) {
                case "GJJDONE_SUCC":
                    rzSuccess = true;
                    handler.removeMessages(0);
                    showCertificateResult(true);
                    PreferenceUtils.putBoolean(FundCertificatDataGetActivity.this, "GJJISRZTAG", true);
                    break;
                case "GJJDONE_FAIL":
                case "GJJDONE_TIMEOUT":
                    rzSuccess = false;
                    handler.removeMessages(0);
                    showCertificateResult(false);
                    // Starts the 3-second countdown that first disables the button and then
                    // relabels it with cxrzstr, the label onViewClicked treats as a retry request.
                    countDownTimer.start();

                    break;
            }

        }
    };


    /**
     * 显示认证结果
     *
     * @param result
     */
    private void showCertificateResult(boolean result) {
        // Hides the waiting panel, shows the result panel and restores the button to the same
        // enabled look as setNextButtonLoading(false). The button text is not set here; on failure
        // the countdown replaces it.
        fundDatagetRelativeLayout.setVisibility(View.GONE);
        fundCertificateSuccessRel.setVisibility(View.VISIBLE);

        btnfundNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
        progressBar.setVisibility(View.INVISIBLE);
        btnfundNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));

        if (result) { //成功
            fundrzStatusImageView.setBackgroundResource(R.drawable.ic_success);
            fundrztopstrTextView.setText(getString(R.string.rzcgtr));
            fundrztop2strTextView.setText(getString(R.string.gjjdatagetsuccessstr));
        } else {//失败
            fundrzStatusImageView.setBackgroundResource(R.drawable.ic_failure);
            fundrztopstrTextView.setText(getString(R.string.rzfailtr));
            fundrztop2strTextView.setText(getString(R.string.gjjdatagetfailstr));
        }
    }

    @Override
    public void initData() {
        // The receiver is registered before the intent is handled, because handling
        // FundCerTwoAcToDataGetAc queues message 0, which triggers the status check whose result
        // comes back as a broadcast.
        registerResultReceiver();
        handleIntentAction();
    }

    private String logTag = "FundCerti";

    private Disposable reIdentDisposable;

    /**
     * 认证失败后倒计时3秒，结束后按钮可点击重新认证
     */
    CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        // Runs about once a second while the 3000 ms timer counts down. Integer division drops the
        // remainder, so 2990 ms remaining shows as 2 followed by the cxrzstr suffix. The null
        // check covers ticks after onDestroy, because unbinding sets the bound views to null.
        @Override
        public void onTick(long l) {
            if (btnfundNextTextView == null) {
                return;
            }

            // The button stays unclickable for the whole countdown, so a retry cannot be sent
            // before the timer ends.
            btnfundNextRelativeLayout.setClickable(false);
            btnfundNextTextView.setTextColor(Color.WHITE);
            btnfundNextTextView.setText((l / 1000) + getString(R.string.cxrzstrh));
        }

        @Override
        public void onFinish() {
            if (btnfundNextTextView == null) {
                return;
            }

            // Makes the button clickable again and sets its label to cxrzstr, which onViewClicked
            // matches in order to broadcast GJJCXRZ.
            btnfundNextRelativeLayout.setClickable(true);
            btnfundNextTextView.setTextColor(Color.WHITE);
            btnfundNextTextView.setText(getString(R.string.cxrzstr));
        }
    };


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 only broadcasts FUNDTASKSTATUSACTION and expects the outcome to come back
            // through resultReceiver; message 1 runs the server query. Each result path removes
            // message 0.
            switch (msg.what) {
                case 0:
                    /**
                     * 发送一个任务状态检测广播
                     */
                    sendBroadcast(new Intent("FUNDTASKSTATUSACTION"));
                    break;
                case 1:
                    /**
                     * 查看身份认证状态
                     */
                    requestReIdentStatus();
                    break;
            }
        }
    };

    /**
     * 查询用户身份认证的状态
     */
    private void requestReIdentStatus() {
        // A new Retrofit ApiManager is created for each query; only the XYGLFraSuccessToDataGetAc
        // path reaches this method, through message 1.
        ApiManager apiManager = HttpRequest.getRetrofit("https://api.service.example/app/api/lingji/v1/").create(ApiManager.class);

        Map<String, Object> params = new HashMap<>();

        // userId is the only parameter. getEncRSAStr turns the whole map into one encrypted
        // string, which is the single argument of needReIdentFund.
        params.put("userId", userId);
        /**
         * 获取加密参数字符串
         */
        String rsaStr = getEncRSAStr(params);
        Log.error(logTag, "userId=" + userId + "\n" + "rsaStr=" + rsaStr);
        Observable<String> observable = apiManager.needReIdentFund(rsaStr);

        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can update views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Keeping the Disposable lets onDestroy cancel the request so these callbacks do
                // not touch views after they are unbound.
                reIdentDisposable = d;
                Log.error(logTag, "d=" + d
                        .toString());
            }

            @Override
            public void onNext(@NonNull String s) {
                handleResult(s);
            }

            /**
             * 处理返回结果
             * @param s
             */
            void handleResult(@NonNull String s) {
                // A null or empty response, or one that decrypts to null, is dropped without
                // changing the screen.
                if (s == null || TextUtils.isEmpty(s)) {
                    return;
                }
                String decStr = getDecStr(s);
                Log.error(logTag, "s=" + s.toString() + "\n" + "decStr=" + decStr);

                if (decStr == null) {
                    return;
                }
                Gson gson = new Gson();
                // Gson maps the decrypted JSON onto ReCertificateEntity and gives null for empty
                // input, which the following check handles.
                ReCertificateEntity reCertificateEntity = gson.fromJson(decStr, ReCertificateEntity.class);

                if (reCertificateEntity == null) {
                    return;
                }

                String status = reCertificateEntity.getStatus();

                // Success is compared as the string "true", not as a boolean. Any other value
                // sends the status code to handleResponse for the failure display.
                if (reCertificateEntity.getSuccess().equals("true")) {
                    /**
                     * 获取到认证状态数据
                     */
                    String createTime = reCertificateEntity.getCreateTime();
                    // createTime is formatted with the pattern yyyy-MM-dd HH:mm:ss and appended
                    // after the lastgetdatatimeq label in the second result line.
                    String dateStr = SystemUtils.formatTimestamp(createTime, "yyyy-MM-dd HH:mm:ss");
                    Log.error(logTag, "reCertificateEntity=" + reCertificateEntity.toString() + "\n" + "decStr=" + decStr + "\n" + "createTime=" + createTime + "\n" + "dateStr=" + dateStr);

                    fundrztop2strTextView.setText(getString(R.string.lastgetdatatimeq) + dateStr);

                    /**
                     * 显示上次获取数据时间，状态为1时另显示重新认证入口
                     */
                    if (status.equals("1")) {
                        cxrzTextView.setVisibility(View.VISIBLE);
                    } else {
                        cxrzTextView.setVisibility(View.GONE);
                    }
                } else {
                    /**
                     * 失败显示
                     */
                    handleResponse(status);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network and parsing errors go to handleFailure2 and leave the result panel as it
                // is.
                handleFailure2(e);
                Log.error(logTag, "e=" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.error(logTag, "onComplete");
            }
        });
    }


    /**
     * The launching action chooses the first screen; a null or empty action leaves the layout in
     * its default state with no request queued.
     */
    private void handleIntentAction() {
        String action = getIntent().getAction();
        if (action == null || action.isEmpty()) {
            return;
        }
        // Shows the loading button and queues message 0; the page then waits for a GJJDONE_*
        // broadcast to leave this state.
        if (action.equals("FundCerTwoAcToDataGetAc")) {
            setNextButtonLoading(true);
            handler.sendEmptyMessage(0);
        } else if (action.equals("GJJDONE_FAIL")) {
            rzSuccess = false;
            handler.removeMessages(0);
            showCertificateResult(false);
            countDownTimer.start();

        } else if (action.equals("GJJDONE_SUCC")) {
            rzSuccess = true;
            handler.removeMessages(0);
            showCertificateResult(true);
            PreferenceUtils.putBoolean(FundCertificatDataGetActivity.this, "GJJISRZTAG", true);
        } else if (action.equals("XYGLFraSuccessToDataGetAc")) { //新用户信用管理回到公积金认证页面显示
            // Shows the success layout but keeps rzSuccess false, and the button reads iknowstr,
            // so a tap on it only finishes this page unless that text equals finishstr or cxrzstr.
            // Message 1 then fills in the last fetch time.
            rzSuccess = false;
            fundDatagetRelativeLayout.setVisibility(View.GONE);
            fundCertificateSuccessRel.setVisibility(View.VISIBLE);

            btnfundNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
            progressBar.setVisibility(View.INVISIBLE);
            btnfundNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));
            btnfundNextTextView.setText(getString(R.string.iknowstr));

            fundrzStatusImageView.setBackgroundResource(R.drawable.ic_success);
            fundrztopstrTextView.setText(getString(R.string.rzcgtr));
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * true shows the grey background, visible progress bar and grey text; false restores the blue
     * enabled look.
     */
    private void setNextButtonLoading(boolean isLoading) {
        if (isLoading) {
            btnfundNextRelativeLayout.setBackgroundResource(R.drawable.registergrayshape);
            progressBar.setVisibility(View.VISIBLE);
            btnfundNextTextView.setTextColor(getResources().getColor(R.color.grayfontcolor));
        } else {
            btnfundNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
            progressBar.setVisibility(View.INVISIBLE);
            btnfundNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));
        }
    }

    @Override
    public void initTitle() {
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.gjjcertificationtr));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData and disposes the status request before
        // unbind sets the bound views to null.
        unregisterReceiver(resultReceiver);
        if (reIdentDisposable != null) {
            reIdentDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by Back broadcasts GJJFINISH, as the toolbar back button does.
        sendBroadcast(new Intent("GJJFINISH"));
        finish();
    }

    /**
     * Set only by the result branches and read only when the button labeled finishstr is tapped,
     * to choose between finishAndNotify and a plain finish.
     */
    private boolean rzSuccess = false;//认证结果

    @OnClick({R.id.btnfundNextRelativeLayout, R.id.toolBarBackLinear, R.id.cxrzTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                sendBroadcast(new Intent("GJJFINISH"));
                finish();
                break;
            case R.id.cxrzTextView:
                goActivity(FoundCityActivity.class);
                finish();
                break;
            case R.id.btnfundNextRelativeLayout:
                // The button's CharSequence text is turned into a trimmed String so it can be
                // compared with the string resources below.
                String tag = "" + btnfundNextTextView.getText();
                tag = tag.trim();
                /**
                 * 根据按钮文字决定操作：完成 / 重新认证 / 其他直接关闭
                 */
                if (tag.equals(getString(R.string.finishstr))) {
                    sendBroadcast(new Intent("GJJFINISH"));
                    // On success GJJFINISH is broadcast twice, once here and once inside
                    // finishAndNotify, followed by QUERYIDENSTATUSACTION.
                    if (rzSuccess) {
                        finishAndNotify();
                        /**
                         * 腾讯Mta埋点：公积金数据完成
                         */
                        StatService.trackCustomKVEvent(this, "公积金认证页面开始提交公积金认证成功", null);
                    } else {
                        finish();
                    }
                } else if (tag.equals(getString(R.string.cxrzstr))) {
                    // Broadcasts GJJCXRZ to ask for a new attempt, then closes this page.
                    sendBroadcast(new Intent("GJJCXRZ"));
                    finish();
                    /**
                     * 腾讯Mta埋点：公积金重新认证
                     */
                    StatService.trackCustomKVEvent(this, "公积金认证页面开始提交重新认证", null);
                } else {
                    // Any other label, including the layout's initial text and iknowstr when it
                    // matches neither string, just closes the page.
                    finish();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 腾讯Mta埋点：进入公积金认证结果页面
         */
        StatService.trackBeginPage(this, "公积金认证结果页");
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 腾讯Mta埋点：退出公积金认证结果页面
         */
        StatService.trackEndPage(this, "公积金认证结果页");
    }


    // 发送广播结束前一Activity并通知刷新查询用户身份状态
    private void finishAndNotify() {
        // Closes this page after broadcasting GJJFINISH and QUERYIDENSTATUSACTION.
        sendBroadcast(new Intent("GJJFINISH"));
        //  发送广播通知刷新查询用户身份状态
        sendBroadcast(new Intent("QUERYIDENSTATUSACTION"));
        finish();
    }

}
