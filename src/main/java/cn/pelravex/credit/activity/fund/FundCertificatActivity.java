/*
 * Collects a housing-fund account and password for the city chosen on the previous page and runs a
 * fixed chain of network steps, driven by messageHandler: fetch the login type (message 0), create
 * a task with the credentials (1), confirm the task exists (2), then open
 * FundCertificatDataGetActivity (3). Status polling (4) starts when a FUNDTASKSTATUSACTION
 * broadcast arrives, and it repeats every second until the task reports success or failure. The
 * steps pass state through the fields account, password, loginType and taskId. setLoading locks
 * the inputs while a request is in flight, and every error path unlocks them. The outcome goes to
 * the data page as an intent action and a broadcast, and then this page finishes.
 */
package cn.pelravex.credit.activity.fund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.BaseEntity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.management.FundLoginTypeEntity;
import cn.pelravex.credit.entity.management.FundTaskStatusEntity;
import cn.pelravex.credit.entity.management.OperGetTaskEntity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.TPProgressBar;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 公积金填写页
 */
public class FundCertificatActivity extends BaseActivity {

    /**
     * All view fields are injected by ButterKnife.bind in setContentView, so they are null until
     * that call runs.
     */
    @BindView(R.id.userNameContentStrEdiText)
    EditText userNameContentStrEdiText;
    @BindView(R.id.passwordContentStrEdiText)
    EditText passwordContentStrEdiText;
    @BindView(R.id.progressBar)
    TPProgressBar progressBar;
    @BindView(R.id.btnNextTextView)
    TextView btnNextTextView;
    @BindView(R.id.btnNextRelativeLayout)
    RelativeLayout btnNextRelativeLayout;
    @BindView(R.id.fundCertificateLinear)
    LinearLayout fundCertificateLinear;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.xyglVerResultTopBar2)
    TextView xyglVerResultTopBar2;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;

    //---------------输入验证相关-------------
    private String passwordInput = "";//N密码
    /**
     * Live, space-stripped copies of both inputs, kept by the two text watchers and used only to
     * switch the Next button between its active and grey looks.
     */
    private String usernameInput = "";//N帐号

    /**
     * Read from preferences in loadPreferences; nothing else in this class reads them.
     */
    private String savedUsername;
    private String savedIdCard;

    //---------------服务器请求相关-------------
    private String account = "";
    /**
     * Snapshot of the inputs taken at submit time. These values, not the live watcher copies, go
     * into the task request and the result intents.
     */
    private String password = "";
    private String logTag = "OperatorCer";
    /**
     * Set by the task-creation response and reused by the status check, the polling and the result
     * intents.
     */
    private String taskId = "";
    /**
     * Filled from message 1, which carries the first login type returned for the area code.
     */
    private String loginType;
    /**
     * Both stay empty unless the launching intent has the action FundCityToFundCer, in which case
     * areaCode is sent with the login-type and task requests.
     */
    private String cityName = "";
    private String areaCode = "";
    //任务已经跳转的flag
    private boolean taskOpened = false;

    /**
     * Built on the main looper, so each step runs on the UI thread. Each network callback moves
     * the flow forward by posting the next message number, which keeps the steps in sequence.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 is posted by submitCredentials after validation passes and
                // setLoading(false) has been called.
                case 0:
                    //获取登录类型
                    requestLoginType();
                    break;
                case 1:
                    //获取taskId
                    loginType = (String) msg.obj;
                    requestTaskId(loginType);
                    break;

                // msg.obj holds the non-empty task id parsed in requestTaskId.
                case 2:
                    //检查taskId是否创建成功：loading保持
                    taskId = (String) msg.obj;
                    checkTaskCreated(taskId);
                    break;

                // Sent when the task-created check returns status 10000. Setting taskOpened stops
                // pollFundStatus from starting the data page a second time.
                case 3:
                    //任务创建成功-跳转到查询页：taskId成功创建后跳转采集界面
                    Intent dataIntent = new Intent(FundCertificatActivity.this, FundCertificatDataGetActivity.class);
                    dataIntent.setAction("FundCerTwoAcToDataGetAc");
                    startActivity(dataIntent);
                    //本Activity不关闭，保持loading状态，直到响应结果再关闭
                    taskOpened = true;
                    break;

                // Sent only as a 1000 ms delayed retry from pollFundStatus, and it polls with the
                // current taskId field.
                case 4:
                    //开始轮询，则启动接收
                    pollFundStatus(taskId);
                    break;
            }
        }
    };

    /**
     * parseIntent must run before any request, because requestLoginType and requestTaskId read
     * areaCode. The receiver registered here is unregistered in onDestroy.
     */
    @Override
    public void initData() {
        parseIntent();
        registerStatusReceiver();
        loadPreferences();
    }

    /**
     * Any other action, or no action at all, leaves cityName and areaCode as empty strings.
     */
    private void parseIntent() {
        Intent intentGoing = getIntent();
        String intentAction = intentGoing.getAction();
        if (intentAction != null && !intentAction.isEmpty()) {
            if (intentAction.equals("FundCityToFundCer")) {
                cityName = intentGoing.getStringExtra("city_name");
                areaCode = intentGoing.getStringExtra("area_code");
            }
        }
    }

    /**
     * Listens for two actions: one triggers a status poll and the other closes this page, as
     * handled in statusReceiver.
     */
    private void registerStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FUNDTASKSTATUSACTION");
        intentFilter.addAction("GJJFINISH");
        registerReceiver(statusReceiver, intentFilter);
    }


    /**
     * Shows the back icon and text and sets the centre title on a white toolbar with dark
     * status-bar text.
     */
    @Override
    public void initTitle() {
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        toolBar.setBackgroundColor(Color.WHITE);

       toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView .setText(getString(R.string.gjjcertificationtr));

    }


    /**
     * Both watchers recompute the button look on every keystroke, each combining its own field
     * with the other's last stored value.
     */
    @Override
    public void initView() {
        userNameContentStrEdiText.addTextChangedListener(new         PhoneRex344JTTextWatcher(userNameContentStrEdiText));
        passwordContentStrEdiText .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed anywhere in the text, so an input of "ab 12" is stored as
                // "ab12".
                passwordInput = (s + "").replace(" ", "").trim();
                updateNextButton(usernameInput, passwordInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the annotated view
     * ids in it.
     */
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_fund_certificat);
        ButterKnife.bind(this);
    }

    /**
     * A missing key yields whatever PreferenceUtils.getString returns for absent values.
     */
    private void loadPreferences() {
        savedUsername = PreferenceUtils.getString(this, "LJ_USERNAME");
        savedIdCard = PreferenceUtils.getString(this, "LJ_USERIDCARD");
    }

    /**
     * The stats event is recorded on every Next tap, even when validation fails and nothing is
     * submitted.
     */
    @OnClick({ R.id.btnNextRelativeLayout,R.id.toolBarBackLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;

            case R.id.btnNextRelativeLayout:
                submitCredentials();
                StatService.trackCustomKVEvent(this,
                        "公积金认证页面开始提交魔蝎认证轮询", null);
                break;
        }
    }

    /**
     * 提交认证信息
     */
    private void submitCredentials() {
        account = (userNameContentStrEdiText.getText() + "").replace(" ", "").trim();
        password = (passwordContentStrEdiText.getText() + "").replace(" ", "").trim();
        if (validateInput(account, password)) {
            //设置按钮鞥不可以点击以及输入框-置灰
            setLoading(false);
            messageHandler.sendEmptyMessage(0);
        }
    }

    /**
     * 提交请求相关操作 -置灰按钮--进度条
     *
     * @param enable boolean
     */
    public void setLoading(boolean enable) {
        // true hides the progress bar and re-enables both inputs and the Next button; false shows
        // the progress bar, greys the text and disables all three so the request cannot be
        // submitted twice.
        if (enable) {
            progressBar.setVisibility(View.INVISIBLE);
            userNameContentStrEdiText.setEnabled(true);
            userNameContentStrEdiText.setTextColor(Color.parseColor("#455262"));
            passwordContentStrEdiText.setEnabled(true);
            passwordContentStrEdiText.setTextColor(Color.parseColor("#455262"));
            btnNextRelativeLayout.setEnabled(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            userNameContentStrEdiText.setEnabled(false);
            userNameContentStrEdiText.setTextColor(Color.parseColor("#b3b7c1"));
            passwordContentStrEdiText.setEnabled(false);
            passwordContentStrEdiText.setTextColor(Color.parseColor("#b3b7c1"));
            btnNextRelativeLayout.setEnabled(false);
        }
    }

    /**
     * Inputs are unlocked on every resume, including a return from the data page opened by message
     * 3.
     */
    @Override
    public void onResume() {
        super.onResume();
        setLoading(true);
        StatService.trackBeginPage(this, "公积金信息填写页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "公积金信息填写页");
    }

    /**
     * Removing pending message 4 stops a delayed poll from firing after destroy. The unregister
     * pairs with registerStatusReceiver in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandler.removeMessages(4);
        unregisterReceiver(statusReceiver);
    }

    /**
     * 输入校验
     *
     * @param username 用户名
     * @param pwd      密码
     * @return bool
     */
    private boolean validateInput(String username, String pwd) {
        // Checks the username first, so when both are empty only the username toast appears; the
        // method returns true only when both are non-empty after trimming.
        if (username.isEmpty()) {
            Toast.makeText(FundCertificatActivity.this, getString(R.string.usernamenull), Toast.LENGTH_SHORT).show();
        } else if (pwd.isEmpty()) {
            Toast.makeText(FundCertificatActivity.this, getString(R.string.passwordnotnull), Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Changes colours only, without enabling or disabling the button; empty input is blocked by
     * validateInput when Next is tapped.
     */
    private void updateNextButton(String username, String pwd) {
        if (!username.isEmpty() && !pwd.isEmpty()) {
            btnNextTextView.setTextColor(Color.WHITE);
            btnNextRelativeLayout.setBackgroundResource(R.drawable.bg_button_blue);
        } else {
            btnNextTextView.setTextColor(Color.argb(0xff, 0xcc, 0xcc, 0xcc));
            btnNextRelativeLayout.setBackgroundResource(R.drawable.registergrayshape);
        }
    }

    /**
     * 响应内容处理
     * 创建任务结果
     */
    private void checkTaskCreated(String taskId) {
        //拼接到Map中
        Map<String, String> fundMap = new HashMap<>();
        // The userId value comes from the base class. The map is turned into the request string by
        // getEncRSAStr, and the reply is turned back with getDecStr.
        fundMap.put("taskId", taskId);
        fundMap.put("userId", userId);
        //对Map参数进行RSA加密
        final String fundUrl = getEncRSAStr(fundMap);
        Log.error(logTag, "initYYSCJTaskStatusPre-->fundTaskMap=" + fundMap.toString());
        // subscribeOn io runs the call off the main thread; observeOn mainThread lets the
        // callbacks touch views and post handler messages directly.
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/")
                .create(ApiManager.class)
                .taskCreateSuccess(fundUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Log.error(logTag, "s=" + s);
                        // An empty reply ends the callback without unlocking the inputs, so the
                        // progress bar stays visible.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            String decStr = getDecStr(s);
                            Log.error(logTag, "decStr=" + decStr);
                            //解析
                            BaseEntity baseEntity = new Gson().fromJson(decStr, BaseEntity.class);
                            if (baseEntity != null) {
                                String status = baseEntity.getStatus();
                                // Status 10000 is the success code checked across this class;
                                // success moves the flow to message 3.
                                if (status.equals("10000")) {
                                    messageHandler.sendEmptyMessage(3);
                                } else {
                                    // Any other status unlocks the inputs and hands the code to
                                    // handleResponse from the base class.
                                    setLoading(true);
                                    handleResponse(status);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse errors also unlock the inputs before handleFailure2
                        // reports them.
                        setLoading(true);
                        Log.error(logTag, "e" + e.toString());
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });
    }

    /**
     * 轮询查询状态
     * taskId
     */
    private void pollFundStatus(String taskId) {
        //拼接到Map中
        Map<String, String> fundMap = new HashMap<>();
        // Same request shape as checkTaskCreated, sent to the status endpoint and encoded the same
        // way.
        fundMap.put("taskId", taskId);
        fundMap.put("userId", userId);
        //对Map参数进行RSA加密
        final String fundUrl = getEncRSAStr(fundMap);
        Log.error(logTag, "initCreatTaskStatus-->fundTaskMap=" + fundMap.toString());
        // Each reply either ends the flow with a result or schedules message 4, so at most one
        // poll chain continues per reply.
        HttpRequest.getRetrofit("https://credit-api.example/api/v1/")
                .create(ApiManager.class)
                .getFundStatus(fundUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Log.error(logTag, "s=" + s);
                        if (s != null && !TextUtils.isEmpty(s)) {
                            String decStr = getDecStr(s);
                            Log.error(logTag, "=" + decStr);
                            //解析
                            FundTaskStatusEntity fundTaskStatusEntity = new Gson().fromJson(decStr, FundTaskStatusEntity.class);
                            if (fundTaskStatusEntity != null) {
                                String status = fundTaskStatusEntity.getStatus();
                                // With status 10000 but null data nothing further happens: no
                                // retry is scheduled and the inputs stay locked.
                                if (status.equals("10000")) {
                                    FundTaskStatusEntity.DataBean data = fundTaskStatusEntity.getData();
                                    if (data != null) {
                                        //客户提示信息
                                        String fundTips = fundTaskStatusEntity.getMessage();
                                        // Both report and yssj statuses must equal "1" for
                                        // success, while either one equal to "2" means failure.
                                        // For example, report "1" with yssj "0" falls to the retry
                                        // branch, and report "1" with yssj "2" takes the failure
                                        // branch.
                                        String yysStatus = data.getYssjStatus();
                                        String resultsStatus = data.getReportStatus();
                                        //数据采集结果状态
                                        if (resultsStatus.equals("1") && yysStatus.equals("1")) {
                                            //成功-传递信息到-搬运工Activity
                                            Intent resultIntent = new Intent(FundCertificatActivity.this, FundCertificatDataGetActivity.class);
                                            // The result intent carries the submitted account, the
                                            // password and the task id taken from the field.
                                            resultIntent.putExtra("fundCerLastPhoneNum", account);
                                            resultIntent.putExtra("fundPassword", password);
                                            resultIntent.putExtra("task_id", FundCertificatActivity.this.taskId);
                                            resultIntent.setAction("GJJDONE_SUCC");
                                            //查询页尚未打开时再启动
                                            if (!taskOpened) {
                                                startActivity(resultIntent);
                                            }
                                            // The broadcast goes out whether or not the data page
                                            // was started here, and the page then finishes.
                                            sendBroadcast(new Intent("GJJDONE_SUCC"));
                                            finish();
                                        } else if (resultsStatus.equals("2") || yysStatus.equals("2")) {
                                            // fundTips is the message from the status response,
                                            // shown before the failure result is passed on.
                                            AppToastManager.showToast(FundCertificatActivity.this,fundTips);
                                            //跳转到公积金查询页面
                                            Intent resultIntent = new Intent(FundCertificatActivity.this, FundCertificatDataGetActivity.class);
                                            resultIntent.putExtra("fundCerLastPhoneNum", account);
                                            resultIntent.putExtra("fundPassword", password);
                                            resultIntent.putExtra("task_id", FundCertificatActivity.this.taskId);
                                            resultIntent.setAction("GJJDONE_FAIL");
                                            //查询页尚未打开时再启动
                                            if (!taskOpened) {
                                                startActivity(resultIntent);
                                            }
                                            sendBroadcast(new Intent("GJJDONE_FAIL"));
                                            finish();
                                        } else {
                                            // Neither final state yet: poll again after one second
                                            // through handler message 4.
                                            messageHandler.sendEmptyMessageDelayed(4, 1000);
                                        }
                                    }
                                } else {
                                    //处理响应码状态
                                    setLoading(true);
                                    // A non-success response code stops polling, because no
                                    // further message 4 is scheduled.
                                    handleResponse(status);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setLoading(true);
                        Log.error(logTag, "e" + e.toString());
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });

    }

    /**
     * 根据areaCode
     * 获取登录类型
     */
    private void requestLoginType() {
        // This endpoint's reply is parsed as plain JSON without getDecStr, unlike the two status
        // calls.
        HttpRequest.getRetrofit("https://api.51datakey.com/fund/v2/")
                .create(ApiManager.class)
                .getLoginUIType(areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Log.error(logTag, "s=" + s);
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // The reply is a JSON array; when several login types come back, only
                            // the first is used.
                            List<FundLoginTypeEntity> fundLoginTypeEntityList = new Gson().fromJson(s, new TypeToken<List<FundLoginTypeEntity>>() {
                            }.getType());
                            // An empty list, a null first element, or an empty reply all fall
                            // through to the unlock-and-toast path below.
                            if (fundLoginTypeEntityList.size() > 0) {
                                //取第一个
                                FundLoginTypeEntity fundLoginTypeEntity = fundLoginTypeEntityList.get(0);
                                if (fundLoginTypeEntity != null) {
                                    //发送登录类型
                                    String login_type = fundLoginTypeEntity.getLogin_type();
                                    Message msg = new Message();
                                    msg.obj = login_type;
                                    msg.what = 1;
                                    messageHandler.sendMessage(msg);
                                    return;
                                }
                            }
                        }
                        //没有可用的登录类型：恢复输入并提示
                        setLoading(true);
                        // Each path that does not post message 1 ends here, so the user is never
                        // left stuck on the progress bar after a reply.
                        AppToastManager.showToast(FundCertificatActivity.this, getString(R.string.rzfailtr));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setLoading(true);
                        Log.error(logTag, "e" + e.toString());
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });
    }

    private void requestTaskId(String loginType) {
        // Sent as a JSON body with the snapshot credentials, the chosen login type, the base-class
        // userId and a fixed origin of "2".
        Map<String, String> fundNetParam = new HashMap<String, String>();
        fundNetParam.put("area_code", areaCode);
        fundNetParam.put("account", account);
        fundNetParam.put("password", password);
        fundNetParam.put("login_type", loginType);
        // The origin value is sent as a literal string, not a number.
        fundNetParam.put("origin", "2");
        fundNetParam.put("user_id", userId);
        String fundJson = new Gson().toJson(fundNetParam);
        // The body is typed as UTF-8 JSON, so the map keys above become the JSON field names.
        RequestBody fundNetParamMap = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fundJson);
        // 公积金查询使用不同的域名
        HttpRequest.getRetrofit("https://api.51datakey.com/fund/v2/")
                .create(ApiManager.class)
                .getTaskId(fundNetParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        Log.error(logTag, "s=" + s);
                        if (s != null && !TextUtils.isEmpty(s)) {
                            //解析
                            OperGetTaskEntity operGetTaskEntity = new Gson().fromJson(s, OperGetTaskEntity.class);
                            if (operGetTaskEntity != null) {
                                // The parsed id is written to the field even when empty, but only
                                // a non-empty id moves the flow to message 2.
                                taskId = operGetTaskEntity.getTask_id();
                                //不能为空判断
                                if (taskId != null && !taskId.isEmpty()) {
                                    Log.error(logTag, "operGetTaskEntity=" + operGetTaskEntity.toString() + "\n" + "taskId=" + taskId);
                                    //发送消息
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = taskId;
                                    messageHandler.sendMessage(msg);
                                    return;
                                }
                            }
                        }
                        //没有taskId：恢复输入并提示
                        setLoading(true);
                        // Reached when the reply is empty, fails to parse into an entity, or has
                        // no task id.
                        AppToastManager.showToast(FundCertificatActivity.this, getString(R.string.rzfailtr));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        setLoading(true);
                        Log.error(logTag, "e" + e.toString());
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error(logTag, "onComplete");
                    }
                });
    }


    /**
     * Watches the username field and mirrors the password watcher in initView, storing into
     * usernameInput instead.
     */
    public class PhoneRex344JTTextWatcher implements TextWatcher {
        private EditText editText;

        public PhoneRex344JTTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Spaces are stripped the same way as for the password, so the two stored values stay
            // comparable for the button check.
            usernameInput = (s + "").replace(" ", "").trim();
            updateNextButton(usernameInput, passwordInput);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            switch (intentAction) {
                case "FUNDTASKSTATUSACTION":
                    // Starts or restarts polling with the current taskId field, which is set once
                    // requestTaskId succeeds.
                    pollFundStatus(taskId);
                    break;
                case "GJJFINISH":
                    // Closes this page without sending a result of its own.
                    finish();
                    break;
            }
        }

    };
}
