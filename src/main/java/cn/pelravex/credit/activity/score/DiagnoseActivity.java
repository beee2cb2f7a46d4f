/*
 * Shows a credit-diagnosis screen that branches on whether the user's certification is complete.
 * initData runs checkCertification, and its result reaches messageHandler as message 2. A
 * certified user gets the unlock layout and queryRisks, which fills riskList with risks and a
 * trailing price row. Otherwise the suggestion layout shows, and messages 0 then 1 chain
 * queryRiskHit into loadSuggestions, which fills isItemList and ticks the hit rows. Row taps from
 * either adapter come back through onClick and open a payment screen, and a DiagnosePayEvent leads
 * to a confirm dialog that reloads the risks. The network callbacks share reportTime, hitIndexes,
 * riskPrice and riskDiscount on the main thread.
 */
package cn.pelravex.credit.activity.score;

import cn.pelravex.credit.base.ServerSetting;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.adapter.score.XYZDIsItemAdapter;
import cn.pelravex.credit.adapter.score.XYZDItemAdapter;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.BaseEntity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.management.QueryRiskHitEntity;
import cn.pelravex.credit.entity.score.CheckSuggestNotCertifEntity;
import cn.pelravex.credit.entity.score.QueryNotHideShowRisksEntity;
import cn.pelravex.credit.entity.score.QueryRisksEntity0;
import cn.pelravex.credit.entity.score.XYZDIsItemEntity;
import cn.pelravex.credit.event.DiagnosePayEvent;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.BroadDialog;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.ButtonBarView;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the click listener of both adapters (setClickListener and
 * setImproveClickListener), so row views from either list arrive in onClick. The toolbar and
 * author button go through the ButterKnife-bound onViewClicked instead.
 */
public class DiagnoseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.xyzdRecyclerView)
    RecyclerView xyzdRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private XYZDItemAdapter riskAdapter;
    /**
     * Rows for the risk list. setupRecyclerView and showRiskList both put null at index 0, so real
     * risks start at index 1, and the blurLayout tag read in onClick is a position in this list.
     */
    private List<QueryNotHideShowRisksEntity> riskList;
    @BindView(R.id.xyzdIsRecyclerView)
    RecyclerView xyzdIsRecyclerView;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    @BindView(R.id.refresh3)
    TwinklingRefreshLayout refresh3;
    /**
     * Suggestion rows built by addSuggestionItems; each value in hitIndexes is a position in this
     * list.
     */
    private List<XYZDIsItemEntity> isItemList;
    private XYZDIsItemAdapter isItemAdapter;
    @BindView(R.id.xyzdUnlockRelativeLayout)
    RelativeLayout xyzdUnlockRelativeLayout;
    @BindView(R.id.paiedSuggestRelativeLayout)
    RelativeLayout paiedSuggestRelativeLayout;
    /**
     * Footer handed to refresh3 in setupIsRecyclerView.
     */
    private ButtonBarView footerView;
    @BindView(R.id.xyzdhao)
    RelativeLayout xyzdhao;
    @BindView(R.id.redPointText)
    TextView redPointText;
    @BindView(R.id.xyzdIsRelativeLayout)
    RelativeLayout xyzdIsRelativeLayout;
    @BindView(R.id.view_topview)
    View viewTopView;
    /**
     * Released in onDestroy, paired with ButterKnife.bind in setContentView.
     */
    private Unbinder unbinder;
    /**
     * Collects the Disposable of every request so onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Amount last handed to startPayActivity; stays "0" until the first pay tap.
     */
    private String payNum = "0";
    /**
     * Written by queryRiskHit or queryRisks; becomes the first suggestion row and
     * riskAdapter.authorizedBy.
     */
    private String reportTime;
    private String logTag = "DiagnoseActivity";
    /**
     * Positions in isItemList to mark selected; set by queryRiskHit and read by markSelectedItems.
     */
    private List<Integer> hitIndexes;
    /**
     * Per-risk price parsed from the queryRisks response; also sent as the amount for a single-row
     * purchase.
     */
    private double riskPrice = 0.0;
    /**
     * Multiplier applied to the full sum; the default of 1 leaves the sum unchanged until a server
     * value is parsed.
     */
    private double riskDiscount = 1;
    /**
     * -1 for a whole-list purchase, otherwise the riskList position of the tapped row.
     */
    private int selectedIndex = 0;


    @Override
    public void initData() {
        checkCertification();
    }

    /**
     * Shows a progress dialog that stays up until a later response handler or an onError dismisses
     * it; this method itself never dismisses it on success.
     */
    private void checkCertification() {
        showProgress(getString(R.string.queryingstr));
        // Only userId is sent, encrypted into one string by getEncRSAStr.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        String rsaStr = getEncRSAStr(params);
        Log.error("CreditScoreFragment", "userId=" + userId + "\nrsaStr=" + rsaStr);
        HttpRequest.getRetrofit("https://api.credit.example/api/v1/").create(ApiManager.class)
                .initCheckisIdeCompletely(rsaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error("CreditScoreFragment", "d=" + d.toString());
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((String) o);
                    }

                    // Every branch sends message 2 exactly once, so the handler always receives a
                    // Boolean. Status "1" is the only value that gives true; "0", a null status,
                    // an undecryptable body or an empty response give false. Any other status goes
                    // to handleResponse first. For example, status "5" calls handleResponse("5")
                    // and then sends false, so the uncertified layout shows.
                    public void handleResult(@NonNull String s) {
                        Log.error("CreditScoreFragment", "s0=" + s);
                        boolean isCertified = false;
                        if (s != null && !TextUtils.isEmpty(s)) {
                            Log.error("CreditScoreFragment", "s1=" + s);
                            BaseEntity baseEntity = decryptToEntity(s);
                            if (baseEntity != null) {
                                String status = baseEntity.getStatus();
                                if (status != null) {
                                    if (status.equals("0")) {
                                        isCertified = false;
                                    } else if (status.equals("1")) {
                                        isCertified = true;
                                    } else {
                                        handleResponse(status);
                                    }
                                    // The boolean is autoboxed into msg.obj; the handler unboxes
                                    // it with a cast.
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = isCertified;
                                    messageHandler.sendMessage(msg);
                                    Log.error("CreditScoreFragment", "baseEntity=" + baseEntity.toString());
                                } else {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = isCertified;
                                    messageHandler.sendMessage(msg);
                                }
                            } else {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = isCertified;
                                messageHandler.sendMessage(msg);
                            }
                        } else {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = isCertified;
                            messageHandler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No message 2 is sent on error, so neither layout is switched and no
                        // follow-up query starts.
                        Log.error("CreditScoreFragment", "e" + e.toString());
                        dismissProgress();
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.error("CreditScoreFragment", "onComplete");
                    }
                });

    }

    /**
     * Runs from message 0 on the uncertified path; it stores hitIndexes and reportTime for
     * addSuggestionItems.
     */
    private void queryRiskHit() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        String rsaStr = getEncRSAStr(params);
        Log.error(logTag, "userId=" + userId + ",rsaStr=" + rsaStr);
        HttpRequest.getRetrofit("https://api.credit.example/api/v1/").create(ApiManager.class)
                .initQueryRiskHit(rsaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s) {
                        // Message 1 is queued before parsing. This callback and the handler both
                        // run on the main thread, so loadSuggestions only starts after this method
                        // returns, when hitIndexes is already set on a "10000" response. The
                        // message is sent even for an empty body or another status, so suggestions
                        // always get requested.
                        messageHandler.sendEmptyMessage(1);
                        Log.error(logTag, "ssl0=" + s);
                        if (s != null && !TextUtils.isEmpty(s)) {
                            String decStr = getDecStr(s);
                            Log.error(logTag, "decStrHit=" + decStr);
                            Gson gson = new Gson();
                            QueryRiskHitEntity queryRiskHitEntity = gson
                                    .fromJson(decStr, QueryRiskHitEntity.class);
                            if (queryRiskHitEntity != null) {
                                String status = queryRiskHitEntity.getStatus();
                                // "10000" is the success status. Any other status goes to
                                // handleResponse and leaves reportTime and hitIndexes at their
                                // earlier values.
                                if (status.equals("10000")) {
                                    reportTime = queryRiskHitEntity.getCreateTime();
                                    hitIndexes = queryRiskHitEntity.getHitList();
                                } else {
                                    handleResponse(status);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.error(logTag, "esl" + e.toString());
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
     * Fetches the suggestion texts with no user parameter. The reply is decrypted here with
     * RSAUtils.decryptByPublicKey and ServerSetting.publicKey() rather than with getDecStr.
     */
    private void loadSuggestions() {
        HttpRequest.getRetrofit("https://api.credit.example/api/v1/").create(ApiManager.class)
                .initQureyRiskSL()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s) {
                        // Closes the progress dialog opened by checkCertification on the
                        // uncertified path.
                        dismissProgress();
                        Log.error(logTag, "ssl0=" + s);
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                String decryptDataByPublicKey = RSAUtils
                                        .decryptByPublicKey(s, ServerSetting.publicKey());
                                Log.error(logTag, "ssl1=" + decryptDataByPublicKey);
                                Gson gson = new Gson();
                                CheckSuggestNotCertifEntity result = gson
                                        .fromJson(decryptDataByPublicKey, CheckSuggestNotCertifEntity.class);
                                if (result != null) {
                                    CheckSuggestNotCertifEntity.ListBean listBean = result.getList();
                                    addSuggestionItems(listBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.error(logTag, "esl" + e.toString());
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
     * Appends exactly 11 rows: index 0 holds reportTime, 1 to 9 the suggestion texts, and 10 a
     * fixed closing note. Nothing is cleared first, so a second call appends after the first
     * batch. A null listBean adds nothing.
     */
    private void addSuggestionItems(CheckSuggestNotCertifEntity.ListBean listBean) {
        if (listBean != null) {
            isItemList.add(new XYZDIsItemEntity(reportTime, false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion1(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion2(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion3(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion4(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion5(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion6(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion7(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion8(), false));
            isItemList.add(new XYZDIsItemEntity(listBean.getSuggestion9(), false));
            isItemList.add(new XYZDIsItemEntity("以上诊断是根据你的注册手机号进行分析加工生成的，建议你完善信用认证，可获取更精准、全面的信用诊断。", false));
            isItemAdapter.notifyDataSetChanged();
            // Must follow the additions, because hitIndexes address these positions. For example,
            // hitIndexes [2, 5] ticks the rows for suggestion2 and suggestion5.
            markSelectedItems();
        }
    }

    /**
     * Flags each listed position as selected. An index outside the list throws
     * IndexOutOfBoundsException, which reaches the catch in loadSuggestions. set stores back the
     * same object that was just changed.
     */
    private void markSelectedItems() {
        for (Integer i : hitIndexes) {
            XYZDIsItemEntity entity = isItemList.get(i);
            entity.setIsSelect(true);
            isItemList.set(i, entity);
        }
        isItemAdapter.notifyDataSetChanged();
    }

    /**
     * Runs for certified users and again after payment is confirmed. showRiskList clears riskList,
     * so each call rebuilds the rows from scratch.
     */
    private void queryRisks() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        String rsaStr = getEncRSAStr(params);
        Log.error(logTag, "userId=" + userId + ",rsaStr=" + rsaStr);
        HttpRequest.getRetrofit("https://api.credit.example/api/v1/").create(ApiManager.class)
                .initQueryRisks(rsaStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s) {
                        dismissProgress();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                String decStr = getDecStr(s);
                                Log.error(logTag, "QueryRisksdecStr=" + decStr);
                                Gson gson = new Gson();
                                QueryRisksEntity0 queryRisksEntity = gson
                                        .fromJson(decStr, QueryRisksEntity0.class);
                                if (queryRisksEntity != null) {
                                    String status = queryRisksEntity.getStatus();
                                    // As in queryRiskHit, "10000" means success. A null data block
                                    // leaves the list untouched.
                                    if (status.equals("10000")) {
                                        QueryRisksEntity0.DataBean dataBean = queryRisksEntity.getData();
                                        if (dataBean != null) {
                                            String price = dataBean.getPrice();
                                            String discount = dataBean.getDiscount();
                                            reportTime = dataBean.getCreateTime();
                                            List<QueryRisksEntity0.DataBean.HideRiskListBean> hideRiskListBeans = dataBean.getHideRiskList();
                                            List<QueryRisksEntity0.DataBean.ShowRiskListBean> showRiskListBeans = dataBean.getShowRiskList();
                                            showRiskList(price, discount, hideRiskListBeans, showRiskListBeans);
                                        }
                                    } else {
                                        handleResponse(status);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissProgress();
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
     * Rebuilds riskList in a fixed order: the null placeholder, each shown risk, each hidden risk,
     * then one summary row. It then gives reportTime to the adapter.
     */
    private void showRiskList(String price, String discount,
                              List<QueryRisksEntity0.DataBean.HideRiskListBean> hideRiskListBeans,
                              List<QueryRisksEntity0.DataBean.ShowRiskListBean> showRiskListBeans) {
        int total = hideRiskListBeans.size() + showRiskListBeans.size();
        // With no risks at all, only xyzdhao is shown, but the list is still rebuilt with the
        // placeholder and a summary row.
        if (total == 0) {
            xyzdUnlockRelativeLayout.setVisibility(View.GONE);
            xyzdhao.setVisibility(View.VISIBLE);
            xyzdIsRelativeLayout.setVisibility(View.GONE);
        }
        // price and discount must be numeric strings, for example "5" and "0.8".
        riskPrice = Double.parseDouble(price);
        riskDiscount = Double.parseDouble(discount);
        // Clearing and re-adding null keeps index 0 as the same placeholder that setupRecyclerView
        // creates.
        riskList.clear();
        riskList.add(null);
        for (QueryRisksEntity0.DataBean.ShowRiskListBean showRiskListBean : showRiskListBeans) {
            QueryNotHideShowRisksEntity queryNotHideShowRisksEntity =
                    new QueryNotHideShowRisksEntity(showRiskListBean.getRiskTitle(),
                            showRiskListBean.getRiskType(),
                            showRiskListBean.getCreateTime(),
                            showRiskListBean.getRiskContent(),
                            showRiskListBean.getRiskCode(),
                            showRiskListBean.getUpdateTime(),
                            showRiskListBean.getId(),
                            showRiskListBean.getUserId(),
                            showRiskListBean.getVersion());
            riskList.add(queryNotHideShowRisksEntity);
        }
        // Hidden rows take the current time as their update time instead of a server value.
        for (QueryRisksEntity0.DataBean.HideRiskListBean hideRiskListBean : hideRiskListBeans) {
            QueryNotHideShowRisksEntity queryNotHideShowRisksEntity =
                    new QueryNotHideShowRisksEntity(hideRiskListBean.getRiskTitle(),
                            hideRiskListBean.getRiskType(),
                            hideRiskListBean.getCreateTime(),
                            hideRiskListBean.getRiskContent(),
                            hideRiskListBean.getRiskCode(),
                            System.currentTimeMillis(),
                            hideRiskListBean.getId(),
                            hideRiskListBean.getUserId(),
                            hideRiskListBean.getVersion());
            riskList.add(queryNotHideShowRisksEntity);
        }
        double sumPay, disSumPay;
        // When only hidden risks exist, the first one at index 1 gets riskType "1" and is left out
        // of the sum. riskList.size() is 1 plus the hidden count, so size - 2 counts the remaining
        // ones. With 3 hidden risks, price 5 and discount 0.8, size is 4, so sumPay = 2 × 5 = 10
        // and disSumPay = 8.
        if (showRiskListBeans.size() == 0 && hideRiskListBeans.size() > 0) {
            QueryNotHideShowRisksEntity queryNotHideShowRisksEntity = riskList.get(1);
            if (queryNotHideShowRisksEntity != null) {
                queryNotHideShowRisksEntity.setRiskType("1");
            }
            riskList.set(1, queryNotHideShowRisksEntity);
            sumPay = (riskList.size() - 2) * riskPrice;
            disSumPay = sumPay * riskDiscount;
        } else {
            // Otherwise every hidden risk is counted. With 2 shown and 3 hidden, price 5 and
            // discount 0.8, sumPay = 15 and disSumPay = 12.
            sumPay = hideRiskListBeans.size() * riskPrice;
            disSumPay = sumPay * riskDiscount;
        }
        String disSumPayStr = SystemUtils.formatNumber(disSumPay);
        String sumPayStr = SystemUtils.formatNumber(sumPay);
        Log.error(logTag, "disSumPayStr=" + disSumPayStr + "\nsumPay=" + sumPayStr + "\nriskPrice=" + riskPrice + "\nprice=" + price + "\nriskDiscount=" + riskDiscount
                + "\ndiscount=" + discount);
        // The summary row's first argument carries the full sum, and the fourth carries the
        // discounted sum, or "0" when exactly one hidden risk exists. In that case, with no shown
        // risks the sum is (2 − 2) × price = 0, while with shown risks it is one price.
        if (hideRiskListBeans.size() == 1) {
            riskList.add(new QueryNotHideShowRisksEntity("" + sumPayStr, "", System.currentTimeMillis(), "0", "", System.currentTimeMillis(), 0, 0, 0));
        } else {
            riskList.add(new QueryNotHideShowRisksEntity("" + sumPayStr, "", System.currentTimeMillis(), "" + disSumPayStr, "", System.currentTimeMillis(), 0, 0, 0));
        }
        // Set before notifying so the redrawn rows read the new reportTime.
        riskAdapter.authorizedBy = reportTime;
        riskAdapter.notifyDataSetChanged();
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Creates the lists and adapters that the response handlers later fill; they stay null
        // until this runs.
        setupToolbar();
        setupRecyclerView();
        setupRefreshLayout();
        setupIsRecyclerView();
    }

    private void setupIsRecyclerView() {
        // Pull-to-refresh is turned off, and footerView is handed to refresh3.
        footerView = new ButtonBarView(this);
        refresh3.setEnableRefresh(false);
        refresh3.a(false, true, null, null);
        refresh3.a(true, false, null, footerView);
        xyzdIsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        isItemList = new ArrayList<>();
        isItemAdapter = new XYZDIsItemAdapter(this, isItemList);
        xyzdIsRecyclerView.setAdapter(isItemAdapter);
        // Taps on the improve control of a suggestion row arrive in onClick as
        // improveCreditStrTextView.
        isItemAdapter.setImproveClickListener(this);
    }

    private void setupRefreshLayout() {
        refresh2.setEnableRefresh(false);
        refresh2.a(false, true, null, null);
    }

    private void setupRecyclerView() {
        xyzdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        riskList = new ArrayList<>();
        // Placeholder at index 0, matching what showRiskList rebuilds.
        riskList.add(null);
        riskAdapter = new XYZDItemAdapter(this, riskList);
        xyzdRecyclerView.setAdapter(riskAdapter);
        // Pull-to-refresh is turned off for the risk list as well.
        refresh.setEnableRefresh(false);
        refresh.a(false, true, null, null);
        riskAdapter.setClickListener(this);

    }

    private void setupToolbar() {
        // White toolbar with back controls, the diagnosis title and a help icon on the right.
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolbarCenterTextView.setText(getString(R.string.xyzdstr));
        toolBarRightImgView.setVisibility(View.VISIBLE);
        toolBarRightImgView.setBackgroundResource(R.drawable.vector_drawable_icon_help);
    }

    @Override
    public void onResume() {
        super.onResume();
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        // Page tracking starts here and ends in onPause under the same page name.
        StatService.trackBeginPage(this, "信用诊断页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "信用诊断页");
    }

    @Override
    public void setContentView() {
        // Binds the @BindView fields and registers for DiagnosePayEvent; both are undone in
        // onDestroy.
        setContentView(R.layout.activity_xyzd);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucceedEvent(DiagnosePayEvent event) {
        showPayStatusDialog();
    }

    /**
     * Confirming reloads the risks through queryRisks so purchased rows can change; cancelling
     * does nothing.
     */
    private void showPayStatusDialog() {
        BroadDialog.getInstance();
        BroadDialog.show(this, "支付状态", "请确认支付状态", "支付失败", "已付款").setClickListener(new BroadDialog.OnClickListener() {
            @Override
            public void onConfirm(View v) {
                queryRisks();
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled and queued messages removed before unbinding, so no
        // callback or handler message touches released views or starts new queries afterwards.
        disposables.dispose();
        messageHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on the main thread with the no-argument constructor, so messages run on the main
     * looper. Case 2 picks the layout, case 0 starts the hit query and case 1 loads suggestions.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    queryRiskHit();
                    break;
                case 1:
                    loadSuggestions();
                    break;
                case 2:
                    // msg.obj is always a Boolean sent by checkCertification.
                    boolean isCertified = (boolean) msg.obj;
                    if (isCertified) {
                        xyzdUnlockRelativeLayout.setVisibility(View.VISIBLE);
                        xyzdhao.setVisibility(View.GONE);
                        xyzdIsRelativeLayout.setVisibility(View.GONE);
                        queryRisks();
                    } else {
                        xyzdUnlockRelativeLayout.setVisibility(View.GONE);
                        xyzdhao.setVisibility(View.GONE);
                        xyzdIsRelativeLayout.setVisibility(View.VISIBLE);
                        // Starts the uncertified chain: message 0 runs queryRiskHit, which then
                        // sends message 1.
                        messageHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.toolBarBackLinear, R.id.btnAuthorTextView, R.id.toolBarRightImgView})
    public void onViewClicked(View view) {
        // Back closes the screen, the help icon opens HelpAndFeedBackActivity, and the author
        // button opens AuthSelectAgencyActivity. The last two also log a tracking event.
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;
            case R.id.toolBarRightImgView:
                goActivity(HelpAndFeedBackActivity.class);
                StatService.trackCustomKVEvent(this, "信用诊断页面进入帮助与反馈", null);
                break;
            case R.id.btnAuthorTextView:
                goActivity(AuthSelectAgencyActivity.class);
                StatService.trackCustomKVEvent(this, "信用诊断页面信用报告授权", null);
                break;
        }
    }

    /**
     * @param riskId 全部付款时为 -1，单个付款时为该条数据的 ID
     * @param payNum 支付金额
     */
    private void startPayActivity(int riskId, String payNum) {
        // Stores the amount on the activity and passes it with riskId and userId in the intent.
        // The screen then slides in from the bottom through the transition override.
        this.payNum = payNum;
        Intent intent = new Intent(this, XYZDPayDialogActivity.class);
        intent.setAction("XYZDTOXYZDPAYACTION");
        intent.putExtra("payNum", this.payNum);
        intent.putExtra("riskId", riskId);
        intent.putExtra("userId", userId);
        startActivity(intent);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    public void onClick(View view) {
        // For a whole-list purchase, the view's tag holds the amount string. For blurLayout, the
        // tag holds a riskList position. Position 0 is the null placeholder, so it opens no
        // payment screen. A single row is charged riskPrice as a string, for example 5.0 becomes
        // "5.0".
        switch (view.getId()) {
            case R.id.btnUnlockwholeLinear:
                this.selectedIndex = -1;
                startPayActivity(-1, (String) view.getTag(R.id.btnUnlockwholeLinear));
                StatService.trackCustomKVEvent(this, "信用诊断页面全部购买", null);
                break;
            case R.id.btnUnlockWholeAuthorTextView:
                goActivity(AuthSelectAgencyActivity.class);
                break;
            case R.id.improveCreditStrTextView:
                backToFragment();
                StatService.trackCustomKVEvent(this, "信用诊断页面去完善信用认证页面", null);
                break;
            case R.id.blurLayout:
                this.selectedIndex = (int) view.getTag(R.id.blurLayout);
                QueryNotHideShowRisksEntity entity = riskList.get(selectedIndex);
                if (entity != null) {
                    startPayActivity(entity.getId(), riskPrice + "");
                }
                StatService.trackCustomKVEvent(this, "信用诊断页面单个购买", null);
                break;
        }
    }
    private void backToFragment() {
        // Sends the "TOXYGLFRAGMENT" broadcast and then finishes this screen.
        Intent intent = new Intent("TOXYGLFRAGMENT");
        sendBroadcast(intent);
        finish();
    }

}
