/*
 * Shows the user's credit score gauge, a risk-diagnosis bar and the magic and gem counts, each
 * fetched per userId through Retrofit and RxJava. initData opens a progress dialog, registers a
 * broadcast receiver, then starts checkCreditComplete and loadMagicPem. The credit check's answer
 * goes to applyCreditState, which either starts the score and risk queries or shows the
 * placeholder layout. The results are stored in isCreditCompletely and riskCount, which
 * onViewClicked and showRiskResult read. Pull-to-refresh and the CHECK_IS_CREDIT_COMPLETELY_ACTION
 * broadcast re-run the same chain, and onDestroyView undoes the receiver registration from
 * initData and the binding from onCreateView.
 */
package cn.pelravex.credit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.me.MsgActivity;
import cn.pelravex.credit.activity.score.DiagnoseActivity;
import cn.pelravex.credit.base.BaseFragment;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.MagicPemEntity;
import cn.pelravex.credit.entity.score.QueryRisksEntity;
import cn.pelravex.credit.entity.score.QueryScoreEntity;
import cn.pelravex.credit.entity.score.RiskBean;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.SystemUtils;
import cn.pelravex.credit.utils.selfview.XYFCircleView;
import cn.pelravex.credit.utils.selfview.XYFHorizontalBarView;
import cn.pelravex.credit.view.MessageBoxView;

import com.google.gson.reflect.TypeToken;
import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 信用分页（信用分与信用诊断结果）
 */
public class CreditScoreFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Written only by applyCreditState; onViewClicked reads it to choose which broadcast the
     * increase-score tap sends, and it is false until the first check succeeds.
     */
    private boolean isCreditCompletely = false; //信用通道是否被开通
    /**
     * Sum of the shown and hidden risk list sizes from loadQueryRisks; applyCreditState does not
     * reset it when the channel turns out closed.
     */
    private int riskCount = 0; //风险总数

    @BindView(R.id.circle_view_score)
    XYFCircleView xYFCircleView;
    @BindView(R.id.horizontal_view_score)
    XYFHorizontalBarView xYFHorizontalBarView;
    @BindView(R.id.tv_increase_score)
    TextView tvIncreaseScore;
    @BindView(R.id.tv_diagnose_result)
    TextView tvDiagnoseResult;
    @BindView(R.id.tv_diagnose_message)
    TextView tvDiagnoseMessage;
    @BindView(R.id.tv_jewel_value)
    TextView tvJewelValue;
    @BindView(R.id.tv_magic_value)
    TextView tvMagicValue;
    @BindView(R.id.iv_message_box)
    MessageBoxView ivMessageBox;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_diagnose_easy)
    ConstraintLayout layoutDiagnoseEasy;
    @BindView(R.id.layout_diagnose_result)
    ConstraintLayout layoutDiagnoseResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_score, container, false);
        // Fills the @BindView fields, which are null before this call and again after unbind, so
        // the other methods rely on the view existing.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        // The dialog is closed by the credit, score or risk callbacks; loadMagicPem never closes
        // it.
        showProgress("");
        // Registered on the host activity, so onDestroyView must unregister it from that same
        // activity.
        registerActionReceiver();
        checkCreditComplete();
        loadMagicPem();
    }

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("XM_REGISTER_ID_RECEIVED_ACTION"); //推送注册id获取成功
        filter.addAction("RED_POINT_SHOW"); //显示红点动作
        filter.addAction("CHECK_IS_CREDIT_COMPLETELY_ACTION"); //检查信用通道是否被开通
        filter.addAction("RED_POINT_DISMISS"); //取消红点动作
        getHostActivity().registerReceiver(actionReceiver, filter);
    }

    @Override
    public void initView() {
        refreshRedPoint();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Start and end offsets of 100 and 300 pixels set where the spinner appears and where it
        // stops when pulled.
        swipeRefreshLayout.setColorSchemeColors(4149685); //设置进度环圈颜色
        swipeRefreshLayout.setProgressViewOffset(true, 100, 300); //设置loading位置
    }

    private void refreshRedPoint() {
        // Reads the flag that actionReceiver persists, so the dot survives the view being
        // recreated.
        boolean pushRedPointExist = PreferenceUtils.getBoolean(getHostActivity(), "RED_POINT_EXIST", false);
        if (pushRedPointExist) {
            ivMessageBox.showRedPoint();
        } else {
            ivMessageBox.hideRedPoint();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //页面统计
        StatService.trackBeginPage(getHostActivity(), "信用分页");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the magic and gem counts reload when the fragment is shown again; credit state,
        // score and risks are not refetched here.
        if (!hidden) {
            loadMagicPem();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面统计
        StatService.trackEndPage(getHostActivity(), "信用分页");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getHostActivity().unregisterReceiver(actionReceiver);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_message_box, R.id.tv_increase_score, R.id.btn_suggest_easy, R.id.btn_suggest_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_box:
                goActivity(MsgActivity.class);
                StatService.trackCustomKVEvent(getHostActivity(), "信用分页面查看消息", null);
                break;
            case R.id.tv_increase_score:
                // Before any credit check has succeeded the flag is false, so the TOXYGLFRAGMENT
                // broadcast goes out.
                if (isCreditCompletely) {
                    getHostActivity().sendBroadcast(new Intent("TOXYKGLFRAGMENT"));
                } else {
                    getHostActivity().sendBroadcast(new Intent("TOXYGLFRAGMENT"));
                }
                StatService.trackCustomKVEvent(getHostActivity(), "信用分页面提升信用", null);
                break;
            // One suggest button sits in each of the two diagnose layouts; both open the same
            // screen.
            case R.id.btn_suggest_easy:
            case R.id.btn_suggest_result:
                startActivity(new Intent(getHostActivity(), DiagnoseActivity.class));
                StatService.trackCustomKVEvent(getHostActivity(), "信用分页面查看建议", null);
                break;
        }
    }

    /**
     * 检查信用通道是否被开通
     */
    private void checkCreditComplete() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        RetrofitUtil.createApiManager()
                .isIdeCompletely(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(String.class) {
                    @Override
                    public void onSucceed(Object result) {
                        handleCreditResult((String) result);
                    }

                    private void handleCreditResult(String response) {
                        // Only the exact string "1" counts as open; any other body, including
                        // null, takes the closed path.
                        boolean isCredit = "1".equals(response);
                        applyCreditState(isCredit);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // On failure isCreditCompletely and the layout visibility keep their
                        // previous values.
                        CreditScoreFragment.this.dismissProgress();
                        CreditScoreFragment.this.showToastLong(msg);
                    }
                });
    }

    /**
     * 根据信用通道状态设置界面
     *
     * @param credit 信用通道是否被开通
     */
    private void applyCreditState(boolean credit) {
        isCreditCompletely = credit;
        if (credit) {
            // Score and risk requests run side by side, and each closes the progress dialog on its
            // own, so it closes when the first of them returns.
            loadQueryScore();
            loadQueryRisks();
            layoutDiagnoseEasy.setVisibility(View.GONE);
            layoutDiagnoseResult.setVisibility(View.VISIBLE);
        } else {
            dismissProgress();
            // "0" rounds to 0, so the gauge gets the not-evaluated text and the label, and
            // setScore is not called.
            showRiskScore("0");
            layoutDiagnoseEasy.setVisibility(View.VISIBLE);
            layoutDiagnoseResult.setVisibility(View.GONE);
        }
    }

    /**
     * 显示信用评分
     *
     * @param riskScore 信用分
     */
    private void showRiskScore(String riskScore) {
        // A null or empty score leaves every view untouched.
        if (null == riskScore || riskScore.isEmpty()) {
            return;
        }
        String creditLevel = "尚未评估";
        // A non-numeric string makes parseDouble throw here.
        double creditScore = !riskScore.isEmpty() ? Double.parseDouble(riskScore) : 0;
        int score = SystemUtils.roundToInt(creditScore);

        // A rounded score of 0 or 1 is treated as not yet evaluated.
        if (score == 0 || score == 1) {
            xYFCircleView.setStatusText("尚未评估");
            tvIncreaseScore.setText(getHostActivity().getString(R.string.lookmyxystr));
        } else {
            // The level comes from the unclamped score, e.g. 615 falls in 600–619 and gives 信用一般,
            // and 660 or more gives 信用极好.
            if (score < 600) {
                creditLevel = "信用不良";
            } else if (score >= 600 && score < 620) {
                creditLevel = "信用一般";
            } else if (score >= 620 && score < 640) {
                creditLevel = "信用良好";
            } else if (score >= 640 && score < 660) {
                creditLevel = "信用优秀";
            } else if (score >= 660) {
                creditLevel = "信用极好";
            }

            // The drawn value is clamped to 350–850 after the level is chosen, so 320 is drawn as
            // 350 labelled 信用不良 and 900 is drawn as 850 labelled 信用极好.
            if (score < 350) {
                score = 350;
            } else if (!(score >= 350 && score <= 850)) {
                score = 850;
            }

            xYFCircleView.setStatusText(creditLevel);
            xYFCircleView.setScore(score, creditLevel);
            tvIncreaseScore.setText(getHostActivity().getString(R.string.increasexy));
        }
    }

    /**
     * 显示信用风险结果
     */
    public void showRiskResult() {
        String riskResult = "暂无结果";
        // With no risks the bar is not updated, and the text reads 暂无结果 with a count of 0.
        if (riskCount == 0) {
            riskResult = "暂无结果";
        } else {
            // Bands: 10 or more gives 不良, 7–9 gives 一般, 4–6 gives 良好, 2–3 gives 优秀 and 1 gives 极好.
            if (riskCount >= 10) {
                riskResult = "不良";
            } else if (riskCount >= 7 && riskCount < 10) {
                riskResult = "一般";
            } else if (riskCount >= 4 && riskCount < 7) {
                riskResult = "良好";
            } else if (riskCount >= 2 && riskCount < 4) {
                riskResult = "优秀";
            } else if (riskCount < 2) {
                riskResult = "极好";
            }

            // The count is clamped to 0–10 and the bar shows 10 minus it, so fewer risks fill
            // more: 3 risks gives progress 7, and 15 risks gives 0.
            int count = riskCount >= 0 ? riskCount : 0;
            count = riskCount >= 10 ? 10 : count; //超过10按10计算
            xYFHorizontalBarView.setProgress((10 - count), true);
        }
        tvDiagnoseResult.setText(riskResult);
        // The message places the level and the unclamped riskCount between three string resources,
        // so 15 risks still prints 15.
        tvDiagnoseMessage.setText(getHostActivity().getString(R.string.xyfxyzdresultpointqstr1) + riskResult
                + getHostActivity().getString(R.string.xyfxyzdresultpointzstr1) + riskCount
                + getHostActivity().getString(R.string.xyfxyzdresultpointhstr1));
    }

    /**
     * 根据用户ID查询用户信用风险
     */
    private void loadQueryRisks() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        RetrofitUtil.createApiManager()
                .initQueryRisks(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(new TypeToken<QueryRisksEntity>() {
                }) {
                    @Override
                    public void onSucceed(Object result) {
                        handleQueryRisks((QueryRisksEntity) result);
                    }

                    private void handleQueryRisks(QueryRisksEntity response) {
                        // Closes the dialog whether or not the score request has finished.
                        CreditScoreFragment.this.dismissProgress();
                        List<RiskBean> showList = response.getShowRiskList();
                        List<RiskBean> hideList = response.getHideRiskList();
                        // A null list counts as zero, e.g. 3 shown and a null hidden list give 3,
                        // which is 优秀.
                        riskCount = (showList != null ? showList.size() : 0) + (hideList != null ? hideList.size() : 0);
                        showRiskResult();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        CreditScoreFragment.this.dismissProgress();
                        CreditScoreFragment.this.showToast(msg);
                    }
                });
    }

    /**
     * 查询用户信用分
     */
    private void loadQueryScore() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        RetrofitUtil.createApiManager()
                .initQueryScore(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(QueryScoreEntity.class) {
                    @Override
                    public void onSucceed(Object result) {
                        handleQueryScore((QueryScoreEntity) result);
                    }

                    private void handleQueryScore(QueryScoreEntity response) {
                        CreditScoreFragment.this.dismissProgress();
                        // The raw string goes to showRiskScore, which ignores null or empty
                        // values.
                        String riskScore = response.riskScore;
                        showRiskScore(riskScore);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        CreditScoreFragment.this.dismissProgress();
                        CreditScoreFragment.this.showToast(msg);
                    }
                });
    }

    /**
     * 获取用户魔法值与宝石数量
     */
    private void loadMagicPem() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("getGem", 0);
        RetrofitUtil.createApiManagerV2()
                .queryMagicPem(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(MagicPemEntity.class) {
                    @Override
                    public void onSucceed(Object result) {
                        handleMagicPem((MagicPemEntity) result);
                    }

                    private void handleMagicPem(MagicPemEntity response) {
                        // Both callbacks stop the pull-to-refresh spinner; nothing else in the
                        // refresh chain does.
                        hideRefreshing();
                        tvMagicValue.setText(response.mana);
                        tvJewelValue.setText(response.pem);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        hideRefreshing();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Re-runs the credit chain without reopening the progress dialog; the spinner stops when
        // loadMagicPem's callback returns.
        checkCreditComplete();
        loadMagicPem();
    }

    /**
     * 停止刷新
     */
    public void hideRefreshing() {
        // The null check covers callbacks that arrive after unbind has cleared the field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 广播通道类，用来接收广播
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (action == null) {
                return;
            }
            switch (action) {
                // Accepted by the filter but has no effect here.
                case "XM_REGISTER_ID_RECEIVED_ACTION":
                    break;
                case "RED_POINT_SHOW":
                    // Persists the flag as well as updating the view, so refreshRedPoint can
                    // restore it later.
                    ivMessageBox.showRedPoint();
                    PreferenceUtils.putBoolean(getHostActivity(), "RED_POINT_EXIST", true);
                    break;
                case "RED_POINT_DISMISS":
                    ivMessageBox.hideRedPoint();
                    PreferenceUtils.putBoolean(getHostActivity(), "RED_POINT_EXIST", false);
                    break;
                case "CHECK_IS_CREDIT_COMPLETELY_ACTION":
                    // Re-runs the whole credit chain, including the score and risk queries when
                    // the channel is open.
                    checkCreditComplete();
                    break;
            }
        }
    };
}
