/*
 * Shows the signed-in user's past purchased services as a RecyclerView list inside a
 * TwinklingRefreshLayout. initData calls loadHistoryOrders, which encrypts the userId with
 * getEncRSAStr, sends it on an io thread and handles the reply on the main thread. A reply with
 * status "10000" is decrypted with getDecStr, parsed with Gson, and its records are copied into
 * historyList, the list given to the adapter in initView, before the adapter is notified. The
 * refresh and load-more callbacks act after a 2000 ms delay, and onResume/onPause bracket the
 * page-view timing for this screen.
 */
package cn.pelravex.credit.activity.me;

import android.graphics.Color;
import android.os.Handler;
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
import cn.pelravex.credit.adapter.me.HisPurchasedServiceAdapter;
import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.BaseActivity;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.entity.me.HisPurchasedServiceEntity;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.ButtonLoadingView;
import com.lcodecore.tkrefreshlayout.footer.NoMoreDataView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tencent.stat.StatService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HisPurchasedServiceActivity extends BaseActivity {
    @BindView(R.id.toolbarCenterTextView)
    TextView toolbarCenterTextView;
    @BindView(R.id.toolBarBackImgView)
    ImageView toolBarBackImgView;
    @BindView(R.id.toolbarBackTextView)
    TextView toolbarBackTextView;
    @BindView(R.id.toolBarBackLinear)
    LinearLayout toolBarBackLinear;
    @BindView(R.id.toolBarRightImgView)
    ImageView toolBarRightImgView;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolBarWholeRel)
    RelativeLayout toolBarWholeRel;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBarButtonHirBar)
    TextView toolBarButtonHirBar;
    @BindView(R.id.toolbarLinear)
    RelativeLayout toolbarLinear;
    @BindView(R.id.view_topview)
    View viewTopview;
    @BindView(R.id.hisPurchasedServiceTwink)
    TwinklingRefreshLayout hisPurchasedServiceTwink;
    /**
     * Set in setContentView and released in onDestroy, so setContentView must have run before the
     * activity is destroyed.
     */
    private Unbinder unbinder;
    @BindView(R.id.hisPurchasedServiceRec)
    RecyclerView hisPurchasedServiceRec;
    private SinaRefreshView refreshHeader;
    private ButtonLoadingView loadingFooter;
    private NoMoreDataView noMoreFooter;
    private String logTag = "HisPurchas";
    /**
     * Null until initView runs, so a successful reply in loadHistoryOrders needs initView to have
     * run first; only loadHistoryOrders and the refresh callback change its contents.
     */
    private List<HisPurchasedServiceEntity.DataBean.HistoryListBean> historyList;
    private HisPurchasedServiceAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_his_purchased_service);
        // Bound after the layout is set so the lookups find its views; this fills every @BindView
        // field of the activity.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.toolBarBackLinear, R.id.toolbarRightTextView})
    public void onViewClicked(View view) {
        // Only the back area has a case, so a click on toolbarRightTextView matches nothing and
        // has no effect.
        switch (view.getId()) {
            case R.id.toolBarBackLinear:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause passes the same page name to trackEndPage, so each begin call is paired with an
        // end call.
        StatService.trackBeginPage(this, "历史已购服务页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.trackEndPage(this, "历史已购服务页");
    }

    @Override
    public void initData() {
        loadHistoryOrders();
    }

    @Override
    public void initTitle() {
        // Shows the back icon and text, hides toolBarButtonHirBar and takes the title from a
        // string resource.
        toolBar.setBackgroundColor(Color.WHITE);
        toolBarBackImgView.setVisibility(View.VISIBLE);
        toolbarBackTextView.setVisibility(View.VISIBLE);
        toolBarButtonHirBar.setVisibility(View.GONE);
        toolbarCenterTextView.setText(getString(R.string.hissurchasedservicestr));
        toolbarRightTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // The two footers are kept in fields because the refresh and load-more callbacks pass them
        // back to the layout later.
        refreshHeader = new SinaRefreshView(this);
        loadingFooter = new ButtonLoadingView(this);
        noMoreFooter = new NoMoreDataView(this);
        hisPurchasedServiceTwink.setHeaderView(refreshHeader);
        hisPurchasedServiceTwink.setEnableRefresh(false);
        hisPurchasedServiceTwink.a(false, false, null, null);
        hisPurchasedServiceRec.setLayoutManager(new LinearLayoutManager(this));
        // The list is created before the adapter so the adapter is built with a non-null list that
        // loadHistoryOrders later fills.
        historyList = new ArrayList<>();
        adapter = new HisPurchasedServiceAdapter(this, historyList);
        hisPurchasedServiceRec.setAdapter(adapter);
        hisPurchasedServiceTwink.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // new Handler() uses the calling thread's Looper, so the Runnable runs on that
                // thread about 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing here empties the list even when the next reply has no records,
                        // because loadHistoryOrders clears only when it gets records.
                        historyList.clear();
                        hisPurchasedServiceTwink.a(true, true, loadingFooter, noMoreFooter);
                        loadHistoryOrders();
                        // Runs right after the request starts, not when its reply arrives, because
                        // loadHistoryOrders returns before the response.
                        hisPurchasedServiceTwink.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more requests no data: after the delay it only ends the loading
                        // state and resets the footers.
                        hisPurchasedServiceTwink.finishLoadmore();
                        hisPurchasedServiceTwink.a(false, false, loadingFooter, noMoreFooter);
                    }
                }, 2000);
            }
        });
    }

    /**
     * The progress dialog opened here closes in onNext or onError, whichever the request reaches.
     */
    private void loadHistoryOrders() {
        showProgress(getString(R.string.lodingstr));
        Map<String, Object> map = new HashMap<>();
        // userId comes from BaseActivity; the map is encrypted into a single string, which is the
        // request's only argument.
        map.put("userId", userId);
        String rsaStr = getEncRSAStr(map);
        Log.error(logTag, "userId="+userId+",rsaStr="+rsaStr);
        // Subscribing on Schedulers.io and observing on the main thread lets the callbacks below
        // update views directly.
        HttpRequest.getRetrofit("https://api.example/credit/api/lingji/v1/").create(ApiManager.class)
                .initQueryHistoryOrder(rsaStr).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.error(logTag, "d=" + d.toString());
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Dismissed before the body is checked, so the dialog closes whether the
                        // body is empty, valid or fails to parse.
                        dismissProgress();
                        Log.error(logTag, "s0=" + s);
                        // A null or empty body leaves the list and adapter unchanged.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // Any exception thrown while decrypting or parsing is caught and only
                            // printed, so the list keeps its earlier rows.
                            try {
                                String decStr = getDecStr(s);
                                Log.error(logTag, "s1=" + decStr);
                                Gson gson = new Gson();
                                HisPurchasedServiceEntity purchasedServiceEntity = gson.fromJson(decStr, HisPurchasedServiceEntity.class);
                                if (purchasedServiceEntity != null) {
                                    String status = purchasedServiceEntity.getStatus();
                                    // "10000" is the success status; any other status is passed to
                                    // handleResponse from the base class.
                                    if (status.equals("10000")) {
                                        HisPurchasedServiceEntity.DataBean data = purchasedServiceEntity.getData();
                                        if (data != null) {
                                            List<HisPurchasedServiceEntity.DataBean.HistoryListBean> hList = data.getHistoryList();
                                            // When hList is empty, nothing is cleared or notified.
                                            // With three records the list ends as four entries:
                                            // the three records followed by null.
                                            if (hList.size() > 0) {
                                                historyList.clear();
                                                historyList.addAll(hList);
                                                // extra null item at the end of the list for the adapter
                                                historyList.add(null);
                                                // A single full-data notification makes the adapter
                                                // rebind every row.
                                                adapter.notifyDataSetChanged();
                                            }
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
                        Log.error(logTag, "e" + e.toString());
                        dismissProgress();
                        // Failures of the request itself arrive here instead of onNext, so the
                        // progress dialog is closed on this path too.
                        handleFailure2(e);
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; onNext has already handled the result.
                        Log.error(logTag, "onComplete");
                    }
                });
    }
}
