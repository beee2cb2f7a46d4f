/*
 * Shows the outcome of importing a credit card bill from email and, after a successful import,
 * polls the server until the bill data is ready. The launching intent's action picks the path in
 * handleIntentAction. The success action starts polling, the failure action shows the failure view
 * and starts the countdown, and a third action shows the success view and then queries the
 * re-certification status. Both network calls encrypt a parameter map with getEncRSAStr, decrypt
 * the reply with getDecStr and parse it with Gson. Both calls share the handler and
 * statusDisposable, which onDestroy clears.
 */
package cn.pelravex.credit.activity.card;

import android.content.Intent;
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
import cn.pelravex.credit.entity.management.CCBILLStatusEntity;
import cn.pelravex.credit.entity.management.ReCertificateEntity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.utils.TPProgressBar;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CreditCardBillDataGetActivity extends BaseActivity {
    private String logTag = "CreditCardBill";
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.billrzStatusImageView)
    ImageView billrzStatusImageView;
    @BindView(R.id.billrzStatusButtonBar)
    TextView billrzStatusButtonBar;
    @BindView(R.id.billrzStatusLinear)
    LinearLayout billrzStatusLinear;
    @BindView(R.id.billrztopstrTextView)
    TextView billrztopstrTextView;
    @BindView(R.id.billrztop2strTextView)
    TextView billrztop2strTextView;
    @BindView(R.id.billCertificateSuccessRel)
    RelativeLayout billCertificateSuccessRel;
    @BindView(R.id.billdatagetingstrImageView)
    ImageView billdatagetingstrImageView;
    @BindView(R.id.billdatagetingstrTextView)
    TextView billdatagetingstrTextView;
    @BindView(R.id.billdatagetingstrLinear)
    LinearLayout billdatagetingstrLinear;
    @BindView(R.id.billdatagetRelativeLayout)
    RelativeLayout billdatagetRelativeLayout;
    @BindView(R.id.progressBar)
    TPProgressBar progressBar;
    @BindView(R.id.btnbillNextTextView)
    TextView btnbillNextTextView;
    @BindView(R.id.btnbillNextRelativeLayout)
    RelativeLayout btnbillNextRelativeLayout;
    @BindView(R.id.billCertificateRel)
    RelativeLayout billCertificateRel;
    @BindView(R.id.cxrzTextView)
    TextView cxrzTextView;
    private Unbinder unbinder;
    /**
     * Set from the "etaskId" extra and sent with every status poll.
     */
    private String taskId;
    /**
     * Read from the intent but not sent in any request made here.
     */
    private String mxUserId;
    /**
     * Set to true only when a poll reports a successful bill, and set to false on every failure
     * path.
     */
    private boolean certificationSuccess = false;
    private Disposable statusDisposable;

    //倒计时器，3秒
    CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Unbinding sets the views to null, so this check keeps a tick that arrives after
            // onDestroy from touching them.
            if (btnbillNextTextView != null) {
                btnbillNextRelativeLayout.setClickable(false);
                btnbillNextTextView.setTextColor(Color.WHITE);
                btnbillNextTextView.setText(millisUntilFinished / 1000 + getString(R.string.cxrzstrh));
            }
        }

        @Override
        public void onFinish() {
            if (btnbillNextTextView != null) {
                // Makes the button clickable again once the countdown ends, and restores its
                // normal label.
                btnbillNextRelativeLayout.setClickable(true);
                btnbillNextTextView.setTextColor(Color.WHITE);
                btnbillNextTextView.setText(getString(R.string.cxrzstr));
            }
        }
    };

    @Override
    public void initTitle() {
        // The toolbar is set to white, so the status bar text is switched to dark to stay
        // readable.
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.bliicertificationtr));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bill_certificat_data_get);
        // Binding must follow the layout inflation, or the bound fields stay null; the returned
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        handleIntentAction();
    }

    @Override
    public void initView() {

    }

    /**
     * A missing or empty action returns early, leaving the layout as it was inflated, with no
     * polling and no result view.
     */
    private void handleIntentAction() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action == null || action.isEmpty()) {
            return;
        }
        if (action.equals("EMAILBILL_IMPORT_SUCCESS")) {//导入邮箱账单成功
            this.taskId = intent.getStringExtra("etaskId");
            this.mxUserId = intent.getStringExtra("mxUserId");
            // Greys the button and shows the progress bar before the first poll. Message 3 then
            // runs pollCardBillStatus on the main thread.
            setSubmittingState(true);
            //开始轮询提交后台任务状态
            handler.sendEmptyMessage(3);
            Log.error(logTag,"魔蝎信用卡账单生成成功");
        } else if (action.equals("EMAILBILL_IMPORT_FAIL")) {//导入邮箱账单失败
            this.taskId = intent.getStringExtra("etaskId");
            this.mxUserId = intent.getStringExtra("mxUserId");
            // The failure action shows the failure result directly and does not poll. The
            // countdown blocks the button for about three seconds.
            showCertificationResult(false);
            certificationSuccess = false;
            countDownTimer.start();
        } else if (action.equals("XYGLFraSuccessToDataGetAc")) {
            // Builds the success view inline but leaves the second text line unset. Message 1 then
            // fills that line with the last fetch time. certificationSuccess stays false on this
            // path.
            certificationSuccess = false;
            //认证成功
            billdatagetRelativeLayout.setVisibility(View.GONE);
            billCertificateSuccessRel.setVisibility(View.VISIBLE);
            btnbillNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
            progressBar.setVisibility(View.INVISIBLE);
            btnbillNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));
            btnbillNextTextView.setText(getString(R.string.iknowstr));
            //认证相关
            billrzStatusImageView.setBackgroundResource(R.drawable.ic_success);
            billrztopstrTextView.setText(getString(R.string.rzcgtr));
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Begin and end page tracking are paired by the same page name, so the name must match the
        // one in onPause.
        StatService.trackBeginPage(this, "信用卡账单认证结果页");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "信用卡账单认证结果页");
    }

    //轮询与业务处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //重新认证与上次验证查询接口
                    checkReIdentEmailStatus();
                    break;
                case 2:
                    sendBroadcast(new Intent("XYKGLQUERYIDENSTATUSACTION"));
                    break;
                case 3:
                    pollCardBillStatus();
                    StatService.trackCustomKVEvent(CreditCardBillDataGetActivity.this, "信用卡账单认证页面开始提交查询是否认证成功", null);
                    break;
                default:
                    break;
            }
        }
    };

    //轮询上传到后台的信用卡账单状态接口
    private void pollCardBillStatus() {
        // Sends the inherited userId together with taskId, encrypted as a single string. Each poll
        // waits for its reply before the next one is queued, so only one request is in flight at a
        // time.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("taskId", taskId);
        final String bill_str = getEncRSAStr(params);
        Log.error(logTag, "UpBillVerMap=" + params.toString() + ",etaskId=" + taskId);
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/").create(ApiManager.class).getCreditCardStatus(bill_str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Each subscription overwrites this field, so onDestroy disposes only the most
                // recent request.
                statusDisposable = d;
                Log.error(logTag, "d=" + d.toString());
            }

            @Override
            public void onNext(@NonNull Object o) {
                // The API reply is cast to String, so a reply of any other type fails this cast.
                parseResponse((String) o);
            }

            public void parseResponse(@NonNull String s) {
                Log.error(logTag, "ssl0=" + s);
                if (s != null && !TextUtils.isEmpty(s)) {
                    String decStr = getDecStr(s);
                    Log.error(logTag, "decStrHit=" + decStr);
                    CCBILLStatusEntity ccbillStatusEntity = new Gson().fromJson(decStr, CCBILLStatusEntity.class);
                    if (null != ccbillStatusEntity) {
                        String status = ccbillStatusEntity.getStatus();
                        // Only status "10000" carries a data block to inspect. Any other status
                        // closes the screen and hands the code to handleResponse.
                        if (status.equals("10000")) {
                            CCBILLStatusEntity.DataBean data = ccbillStatusEntity.getData();
                            if (null != data) {
                                String reportStatus = data.getReportStatus();
                                String yssjStatus = data.getYssjStatus();
                                // The checks run in this order: both values "1" means success,
                                // then a "2" in either value means failure, then yssjStatus "3"
                                // means success. Anything else keeps polling. For example, yssj
                                // "3" with report "2" takes the failure branch because it is
                                // tested first, while yssj "0" with report "1" polls again.
                                if (yssjStatus.equals("1") && reportStatus.equals("1")) {
                                    //成功
                                    Log.error(logTag, "提交后台确认信用卡账单生成成功1");
                                    setSubmittingState(false);
                                    // Removing any queued message 3 ends the polling loop once a
                                    // final state is reached.
                                    handler.removeMessages(3);
                                    showCertificationResult(true);
                                    // Both status query actions are broadcast so that receivers
                                    // can refresh after a successful import.
                                    sendBroadcast(new Intent("QUERYIDENSTATUSACTION"));
                                    sendBroadcast(new Intent("XYKGLQUERYIDENSTATUSACTION"));
                                    certificationSuccess = true;

                                } else if (yssjStatus.equals("2") || reportStatus.equals("2")) {
                                    Log.error(logTag, "提交后台确认信用卡账单生成失败");
                                    setSubmittingState(false);
                                    handler.removeMessages(3);
                                    showCertificationResult(false);
                                    certificationSuccess = false;
                                    // The failure path starts the countdown, shows the server's
                                    // report message as a toast and then finishes the activity.
                                    countDownTimer.start();
                                    AppToastManager.showToast(CreditCardBillDataGetActivity.this, data.getReportMessage());
                                    finish();
                                } else if (yssjStatus.equals("3")) {
                                    setSubmittingState(false);
                                    Log.error(logTag, "提交后台确认信用卡账单生成成功3");
                                    handler.removeMessages(3);
                                    showCertificationResult(true);
                                    sendBroadcast(new Intent("QUERYIDENSTATUSACTION"));
                                    sendBroadcast(new Intent("XYKGLQUERYIDENSTATUSACTION"));
                                    certificationSuccess = true;
                                } else {
                                    // The state is still pending, so the next poll is queued 1000
                                    // ms later, which gives about one request per second plus
                                    // network time.
                                    handler.sendEmptyMessageDelayed(3, 1000);
                                }
                            }
                        } else {
                            finish();
                            handleResponse(status);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.error(logTag, "esl" + e.toString());
                // The error handler schedules no further message, so a network or parse error
                // stops the polling loop.
                dismissProgress();
                handleFailure2(e);
            }

            @Override
            public void onComplete() {
                Log.error(logTag, "onCompletesl");
            }
        });
    }

    /**
     * 展示提交状态
     *
     * @param state 是否提交中
     */
    private void setSubmittingState(boolean state) {
        // Only the button background, progress bar and text color change here; the button text
        // itself is left as it is.
        if (state) {//提交中
            btnbillNextRelativeLayout.setBackgroundResource(R.drawable.registergrayshape);
            progressBar.setVisibility(View.VISIBLE);
            btnbillNextTextView.setTextColor(getResources().getColor(R.color.grayfontcolor));
        } else {//提交结束
            btnbillNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
            progressBar.setVisibility(View.INVISIBLE);
            btnbillNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));
        }
    }

    /**
     * 根据验证是否成功显示对应的结果
     *
     * @param success 是否认证成功
     */
    private void showCertificationResult(boolean success) {
        // Swaps the fetching panel for the result panel and restores the active button style. The
        // icon and both text lines are then chosen by the success flag.
        billdatagetRelativeLayout.setVisibility(View.GONE);
        billCertificateSuccessRel.setVisibility(View.VISIBLE);
        btnbillNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
        progressBar.setVisibility(View.INVISIBLE);
        btnbillNextTextView.setTextColor(getResources().getColor(R.color.whitecolor));
        if (success) {
            billrzStatusImageView.setBackgroundResource(R.drawable.ic_success);
            billrztopstrTextView.setText(getString(R.string.rzcgtr));
            billrztop2strTextView.setText(getString(R.string.billdatagetsuccessstr));
        } else {
            billrzStatusImageView.setBackgroundResource(R.drawable.ic_failure);
            billrztopstrTextView.setText(getString(R.string.rzfailtr));
            billrztop2strTextView.setText(getString(R.string.bliidatagetfailstr));
        }

    }

    /**
     * 重新认证与上次验证查询接口
     */
    private void checkReIdentEmailStatus() {
        // Sends only userId. The reply reports whether the query succeeded, when data was last
        // fetched and whether re-certification is offered.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        final String rsaStr = getEncRSAStr(queryMap);
        Log.error(logTag, "userId=" + userId + "\nrsaStr=" + rsaStr);
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/").create(ApiManager.class).needReIdentEmail(rsaStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                statusDisposable = d;
                Log.error(logTag, "d=" + d.toString());
            }

            @Override
            public void onNext(@NonNull Object o) {
                String s = (String) o;
                parseReIdentResponse(s);
            }

            public void parseReIdentResponse(@NonNull final String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    String decStr = getDecStr(s);
                    Log.error(logTag, "s=" + s.toString() + "\ndecStr=" + decStr);
                    if (null != decStr) {
                        ReCertificateEntity reCertificateEntity = new Gson().fromJson(decStr, ReCertificateEntity.class);
                        if (null != reCertificateEntity) {
                            String status = reCertificateEntity.getStatus();
                            String success = reCertificateEntity.getSuccess();
                            if (success.equals("true")) {
                                // createTime is formatted as "yyyy-MM-dd HH:mm:ss" and appended to
                                // the last-fetch label on the second text line.
                                String time = SystemUtils.formatTimestamp(reCertificateEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                                billrztop2strTextView.setText(getString(R.string.lastgetdatatimeq) + time);
                                //显示重新认证入口
                                if (status.equals("1")) {
                                    cxrzTextView.setVisibility(View.VISIBLE);
                                } else {
                                    cxrzTextView.setVisibility(View.GONE);
                                }

                            } else {
                                // When success is not "true", the status code is passed to
                                // handleResponse and the view text is left unchanged.
                                handleResponse(status);
                            }
                        }
                    }


                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // This path does not dismiss the progress indicator, unlike the polling error
                // handler.
                handleFailure2(e);
                Log.error(logTag, "e=" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.error(logTag, "onComplete");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling queued polls and disposing the live request keeps their callbacks from
        // running after unbind sets the views to null below.
        handler.removeMessages(3);
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // The super call already closes the activity; the extra finish changes nothing when it is
        // already finishing.
        super.onBackPressed();
        finish();
    }


    @OnClick({R.id.btnbillNextRelativeLayout, R.id.toolBarBackLinear, R.id.cxrzTextView})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cxrzTextView: //导入邮件账单
                sendBroadcast(new Intent("EMAILBILLGETACTION"));
                finish();
                break;
            case R.id.toolBarBackLinear: //返回
                finish();
                break;
            case R.id.btnbillNextRelativeLayout: //完成
                if (certificationSuccess) {
                    finish();
                } else finish();
                break;
            default:
                break;
        }
    }
}
