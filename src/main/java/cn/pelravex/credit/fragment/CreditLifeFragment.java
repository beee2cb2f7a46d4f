/*
 * Shows a credit-card management list that combines replacement entries with the user's imported
 * bill, and starts a bill import when the user taps the bill card. addDefaultItem and both list
 * queries need displayList, replaceList and the adapter that initView creates. An identity-status
 * query decides, through messageHandler message 0, whether to fetch the bill, while message 1
 * fetches the replacement list. Both responses are decrypted with getDecStr, parsed with Gson and
 * rebuilt into displayList on the main thread. The status query runs again when the fragment is
 * shown or the XYKGLQUERYIDENSTATUSACTION broadcast arrives.
 */
package cn.pelravex.credit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.card.CreditCardBillDataGetActivity;
import cn.pelravex.credit.activity.loginand.PolicyActivity;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.adapter.life.XYKGLItemAdapter;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseFragment;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.life.XYKGLTopItemEntity;
import cn.pelravex.credit.entity.management.IdentifyStatusEntity;
import cn.pelravex.credit.entity.management.MoXieIdEntity;
import cn.pelravex.credit.entity.management.QueryCCBillEntity;
import cn.pelravex.credit.moxie.MoxieSdkManager;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditLifeFragment extends BaseFragment implements View.OnClickListener {

    private Unbinder bindings;
    private String TAG = "CreditLifeFragment";

    @BindView(R.id.xykdcRecyclerView)
    RecyclerView xykdcRecyclerView;

    @BindView(R.id.xykglTwinklingRe)
    TwinklingRefreshLayout xykglTwinklingRe;
    private XYKGLItemAdapter adapter;
    /**
     * Rows shown by XYKGLItemAdapter; after initView the field is never reassigned, only cleared
     * and refilled, followed by notifyDataSetChanged. Whenever replacement items are shown, index
     * 0 holds a null entry, which onClick skips.
     */
    private List<QueryCCBillEntity.DataBean> displayList;
    /**
     * Replacement entries copied from the replace-list response, each built from its status,
     * replace URL and picture; queryCreditCardBill reuses them when it rebuilds displayList.
     */
    private List<QueryCCBillEntity.DataBean> replaceList;
    /**
     * Starts as an empty placeholder so queryReplaceList can append a last row before any bill has
     * loaded; a successful bill response replaces it.
     */
    private QueryCCBillEntity.DataBean billBean;
    /**
     * Set by the status query and cleared by a non-success bill response; while true, taps on the
     * bill card do nothing.
     */
    private boolean hasCreditCardBill = false;//是否获取过信用卡账单
    /**
     * id是否认证
     */
    private boolean idCardVerified = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_credit_life, container, false);
        bindings = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-duration tracking under this page name; onPause ends it with the same name,
        // so the two strings must match.
        StatService.trackBeginPage(getHostActivity(), "信用卡管理页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(getHostActivity(), "信用卡管理页");
    }

    @Override
    public void initData() {
        //默认添加一个item
        addDefaultItem();
        // Message 1 runs queryReplaceList through messageHandler. The status query that follows
        // can post message 0 for the bill, so the two lists may load in either order.
        messageHandler.sendEmptyMessage(1);
        queryIdentifyStatus();//查询认证状态
    }

    /**
     * 默认加一项
     */
    private void addDefaultItem() {
        // The placeholder row holds three empty strings and stays the only row until a query
        // rebuilds displayList with clear().
        displayList.add(new QueryCCBillEntity.DataBean("", "", ""));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, so the list changes only when one of the queries finishes.
        xykglTwinklingRe.setEnableRefresh(false);
        xykglTwinklingRe.a(false,false,null,null);

        // The lists and the adapter are created here, so initData and any callback that touches
        // displayList depend on initView having run first.
        displayList = new ArrayList<>();
        replaceList = new ArrayList<>();
        billBean = new QueryCCBillEntity.DataBean("", "", "");
        xykdcRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new XYKGLItemAdapter(getHostActivity(), displayList);

        xykdcRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Registered on the host activity and unregistered in onDestroyView; the two calls must
        // stay paired, or unregisterReceiver throws for a receiver that is not registered.
        registerImportReceiver();
    }

    private void registerImportReceiver() {
        IntentFilter importFilter = new IntentFilter();
        importFilter.addAction("XYKGLQUERYIDENSTATUSACTION");
        getHostActivity().registerReceiver(importReceiver, importFilter);
    }

    /**
     * Re-runs the identity-status query whenever the XYKGLQUERYIDENSTATUSACTION broadcast arrives;
     * intents without an action are ignored.
     */
    private BroadcastReceiver importReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "XYKGLQUERYIDENSTATUSACTION":
                    queryIdentifyStatus();
                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the status query runs again, so a verification
        // or import finished elsewhere updates idCardVerified and hasCreditCardBill.
        if (!hidden) {
            queryIdentifyStatus();//查询认证状态
        }
    }

    /**
     * 查询身份验证状态
     */
    private void queryIdentifyStatus() {
        Map<String, Object> map = new HashMap();
        map.put("userId", userId);
        // Unlike the two list queries, this call goes through RetrofitUtil's API manager with a
        // plain parameter map, and RetrofitObserver parses the reply into IdentifyStatusEntity.
        RetrofitUtil.createApiManager().initQueryIdenStatus(map)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<IdentifyStatusEntity>(IdentifyStatusEntity.class) {
                    @Override
                    public void onSucceed(IdentifyStatusEntity entity) {
                        //身份证认证状态为1表示已认证
                        idCardVerified = entity.getIdCardStatus() == 1;
                        //信用卡账单状态为1或3时查询账单
                        if (entity.getCreditCardBillStatus() == 1 || entity.getCreditCardBillStatus() == 3) {
                            hasCreditCardBill = true;
                            // The bill query is posted through messageHandler rather than called
                            // directly; msg.obj carries the flag that case 0 unboxes.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = hasCreditCardBill;
                            messageHandler.sendMessage(msg);
                        } else {
                            // Any other bill status clears the flag, so the bill card can start an
                            // import again.
                            hasCreditCardBill = false;
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                });
    }

    /**
     * 查询信用卡账单
     */
    private void queryCreditCardBill() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Only the encrypted string from getEncRSAStr is sent; the map itself is only logged.
        String mapKey = getEncRSAStr(map);
        Log.debug(TAG, "UpBillVerMap=" + map.toString());

        // A separate Retrofit instance with its own base URL is used, and the reply arrives as a
        // raw String that must be decrypted before Gson can parse it.
        ApiManager apiManager = HttpRequest.getRetrofit("https://app.example/service/api/v1/").create(ApiManager.class);
        apiManager.queryCreditCardBill(mapKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        Log.debug(TAG, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String response) {
                        Log.debug(TAG, "ssl0=" + response);
                        // An empty body is skipped and the list is left untouched.
                        if (response != null && !TextUtils.isEmpty(response)) {
                            String decStr = getDecStr(response);
                            Log.debug(TAG, "decStrHit=" + decStr);
                            Gson gson = new Gson();
                            QueryCCBillEntity queryCCBillEntity = gson.fromJson(decStr, QueryCCBillEntity.class);
                            if (queryCCBillEntity != null) {
                                // Only a status of "10000" counts as success; any other status
                                // clears hasCreditCardBill so the next tap on the bill card can
                                // start an import.
                                if (queryCCBillEntity.getStatus().equals("10000")) {
                                    Log.debug("CreditCardBill", "获取信用卡账单成功--》" + decStr);
                                    billBean = queryCCBillEntity.getData();
                                    // If a success response has no data, billBean becomes null and
                                    // displayList stays as it was.
                                    if (billBean != null) {
                                        // Rebuilt from replaceList and the new bill in the same
                                        // shape queryReplaceList uses. Whichever query finishes
                                        // last, the list ends as [null, replace…, bill], or just
                                        // [bill].
                                        displayList.clear();
                                        if (!replaceList.isEmpty()) {
                                            displayList.add(null);
                                            displayList.addAll(replaceList);
                                        }
                                        // Only a bill loaded here gets setDataNotNull(true);
                                        // queryReplaceList appends billBean as it stands, which
                                        // can be the placeholder from initView.
                                        billBean.setDataNotNull(true);
                                        displayList.add(billBean);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    hasCreditCardBill = false;
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable esl) {
                        Log.debug(TAG, "esl" + esl.toString());
                        // The failure handling is the same as in queryReplaceList.
                        dismissProgress();
                        handleFailure2(esl);
                    }

                    @Override
                    public void onComplete() {
                        Log.debug(TAG, "onCompletesl");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getHostActivity().unregisterReceiver(importReceiver);
        bindings.unbind();
    }

    /**
     * Created on the main thread, so both cases run their queries there; case 0 casts msg.obj to
     * boolean, so any sender of message 0 must set it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //查询信用卡账单
                case 0:
                    boolean hasCreditCardBill = (boolean) msg.obj;
                    if (hasCreditCardBill) {
                        queryCreditCardBill();
                    }
                    break;
                //查询代偿列表
                case 1:
                    queryReplaceList();
                    break;
            }
        }
    };

    /**
     * 查询代偿列表
     */
    private void queryReplaceList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        String mapKey = getEncRSAStr(map);
        Log.debug(TAG, "queryReplaceListMap=" + map.toString());

        ApiManager apiManager = HttpRequest.getRetrofit("https://app.example/service/api/v1/").create(ApiManager.class);
        apiManager.queryReplaceList(mapKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        Log.debug(TAG, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String response) {
                        Log.debug(TAG, "ssl0=" + response);
                        if (response != null && !TextUtils.isEmpty(response)) {
                            String decStr = getDecStr(response);
                            Log.debug(TAG, "decStrHit=" + decStr);
                            Gson gson = new Gson();
                            XYKGLTopItemEntity xYKGLTopItemEntity = gson.fromJson(decStr, XYKGLTopItemEntity.class);
                            if (xYKGLTopItemEntity != null) {
                                if (xYKGLTopItemEntity.getStatus().equals("10000")) {
                                    Log.debug("CreditCardBill", "查询代偿列表接口成功--》" + decStr);
                                    XYKGLTopItemEntity.DataBean data = xYKGLTopItemEntity.getData();
                                    if (data != null) {
                                        List<XYKGLTopItemEntity.DataBean.ReplaceListsBean> replaceLists = data.getReplaceLists();
                                        // A missing or empty replace list leaves displayList as it
                                        // was, whether that is the default row or an already
                                        // loaded bill.
                                        if (replaceLists != null && replaceLists.size() > 0) {
                                            displayList.clear();
                                            // This null row at index 0 comes ahead of the
                                            // replacement items; onClick treats it as not
                                            // clickable.
                                            displayList.add(null);

                                            for (XYKGLTopItemEntity.DataBean.ReplaceListsBean bean : replaceLists) {
                                                // Each entry is stored in replaceList so that
                                                // queryCreditCardBill can rebuild the same rows when
                                                // the bill arrives later.
                                                replaceList.add(new QueryCCBillEntity.DataBean(bean.getStatus(), bean.getReplaceUrl(), bean.getReplacePic()));
                                            }
                                            displayList.addAll(replaceList);
                                            // billBean is still the placeholder until the bill
                                            // query succeeds, so the bill card stays the last row.
                                            displayList.add(billBean);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable esl) {
                        Log.debug(TAG, "esl" + esl.toString());
                        dismissProgress();
                        handleFailure2(esl);
                    }

                    @Override
                    public void onComplete() {
                        Log.debug(TAG, "onCompletesl");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xykglTopItemCardView:
                // The tag must be an Integer row position in displayList; with replacement items
                // loaded, tag 0 is the null row and opens nothing, and tag 1 is the first
                // replacement item.
                int tag = (int) view.getTag();
                QueryCCBillEntity.DataBean dataBean = displayList.get(tag);
                if (dataBean != null) {
                    String replaceUrl = dataBean.getReplaceUrl();
                    // The replacement item's URL opens in PolicyActivity with the XYKGLToPolicy
                    // action and a title from a string resource.
                    Intent intent = new Intent(getHostActivity(), PolicyActivity.class);
                    intent.setAction("XYKGLToPolicy");
                    intent.putExtra("title", getString(R.string.xykdcstr));
                    intent.putExtra("wbUrl", replaceUrl);
                    startActivity(intent);
                }
                break;
            case R.id.xyzdCardView:
                // Taps are ignored once a bill exists; otherwise an unverified user gets a dialog
                // whose button sends TOXYGLFRAGMENT, and a verified user starts the import.
                if (!hasCreditCardBill) {
                    if (!idCardVerified) {
                        showAlertDialog("未完成实名认证", "抱歉，完成实名认证后，才可以进行账单导入", "立即前往", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getHostActivity().sendBroadcast(new Intent("TOXYGLFRAGMENT"));
                            }
                        });
                    } else {
                        requestMoxieId();
                    }
                }
            default:
                break;
        }
    }

    /**
     * CreditLifeFragment_ViewBinding attaches this to the toolbar view through a debouncing click
     * listener.
     */
    @OnClick(R.id.toolbarLinear)
    public void onFeedBackClick() {
        goActivity(HelpAndFeedBackActivity.class);
    }

    private void requestMoxieId() {
        // Requests an id for the user; onSucceedOriginal reads the result from the raw JSON,
        // because onSucceed only receives an untyped Object.
        HashMap<String, Object> hashMap = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManager().createIdByUserId(hashMap)
                .compose(RxTransformer.applySchedulers())
                .subscribe(
                        new RetrofitObserver<Object>() {
                            @Override
                            public void onSucceed(Object o) {
                            }

                            @Override
                            public void onSucceedOriginal(String str) {
                                MoXieIdEntity mxIdDate = new Gson().fromJson(str, MoXieIdEntity.class);
                                // A null or empty mxId shows a retry toast instead of launching
                                // the import.
                                if (TextUtils.isEmpty(mxIdDate.getMxId())) {
                                    showToast("请重试");
                                } else {
                                    startMoxieImport(mxIdDate.getMxId());
                                }
                            }
                            @Override
                            public void onFailed(String code, String msg) {
                                showToast(msg);
                            }
                        }
                );
    }

    /**
     * 启动账单导入，结果页携带任务id与mxId
     */
    private void startMoxieImport(final String mxId) {

        // Both outcomes open CreditCardBillDataGetActivity, told apart only by the intent action,
        // and pass the batch id as etaskId and the mxId as mxUserId.
        MoxieSdkManager.startImport(getHostActivity(), mxId, new MoxieSdkManager.DataCallBack() {
            @Override
            public void onImportSuccess(String batckId) {
                showToast("导入成功");
                Intent successIntent = new Intent(getHostActivity(), CreditCardBillDataGetActivity.class);
                successIntent.setAction("EMAILBILL_IMPORT_SUCCESS");
                successIntent.putExtra("etaskId", batckId);
                successIntent.putExtra("mxUserId", mxId);
                startActivity(successIntent);
            }

            @Override
            public void onImportError(String batckId) {
                showToast("导入失败");
                Intent failIntent = new Intent(getHostActivity(), CreditCardBillDataGetActivity.class);
                failIntent.setAction("EMAILBILL_IMPORT_FAIL");
                failIntent.putExtra("etaskId", batckId);
                failIntent.putExtra("mxUserId", mxId);
                startActivity(failIntent);
            }
        });
    }

}
