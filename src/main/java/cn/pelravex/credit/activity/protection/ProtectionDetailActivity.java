/*
 * Shows the credit report for one protected person. It reads a CreditProtectionQueryEntity from
 * the launching intent, fetches the report for that entity's childId, and fills a summary card
 * plus a list of titled detail sections built at runtime. The screen switches between two layouts:
 * a hidden-info card with a buy button, or a report card with an update button. The buttons remove
 * protection, open ProtectionPayActivity, or request an update. A ProtectionPayEvent from
 * EventBus, delivered on the main thread, checks the order status and then reloads the report; the
 * EventBus registration made in initData is undone in onDestroy.
 */
package cn.pelravex.credit.activity.protection;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.CreditProtectionQueryEntity;
import cn.pelravex.credit.entity.management.CreditProtectionReportEntity;
import cn.pelravex.credit.entity.management.OrderStatusEntity;
import cn.pelravex.credit.event.ProtectionDeleteEvent;
import cn.pelravex.credit.event.ProtectionPayEvent;
import cn.pelravex.credit.utils2.PrivacyUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProtectionDetailActivity extends BaseTopBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    @BindView(R.id.card_hide_info)
    CardView cardHideInfo;
    @BindView(R.id.btn_buy_report)
    Button btnBuyReport;

    @BindView(R.id.card_report)
    CardView cardReport;
    @BindView(R.id.btn_update_report)
    Button btnUpdateReport;
    @BindView(R.id.layout_report)
    LinearLayout layoutReport;

    /**
     * Supplies the childId for every request and the creditStatus that picks the starting layout.
     * It is never left null after getIntentData.
     */
    CreditProtectionQueryEntity queryEntity;

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        queryEntity = getIntentSerializable(CreditProtectionQueryEntity.class);
        // When the intent carries no entity, an empty one is assigned before finishing, so a later
        // read such as the creditStatus check in initView cannot dereference null.
        if (queryEntity == null) {
            queryEntity = new CreditProtectionQueryEntity();
            finish();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_protection_detail;
    }

    @Override
    public void initTopBar() {
        setTopBarWithFeedBack("信用报告");
    }

    @Override
    public void initView() {
        super.initView();
        // A creditStatus of 2 starts on the hidden-info layout and any other value starts on the
        // report card; loadCreditReport may switch the layout again once its result arrives.
        if (queryEntity.creditStatus == 2) {
            showReportState(false);
        } else {
            showReportState(true);
        }
    }

    /**
     * The two groups are mutually exclusive: true shows the report card and update button and
     * hides the info card and buy button, false does the reverse.
     */
    private void showReportState(boolean showReport) {
        cardHideInfo.setVisibility(showReport ? View.GONE : View.VISIBLE);
        btnBuyReport.setVisibility(showReport ? View.GONE : View.VISIBLE);
        cardReport.setVisibility(showReport ? View.VISIBLE : View.GONE);
        btnUpdateReport.setVisibility(showReport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // Registering here pairs with the unregister in onDestroy, and it must happen for
        // ProtectionPayEvent to reach onProtectionPaySucceedEvent.
        EventBus.getDefault().register(this);
        loadCreditReport();
    }

    /**
     * One handler serves all three clickable views and dispatches on the view ID.
     */
    @OnClick({R.id.tv_delete, R.id.btn_buy_report, R.id.btn_update_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                showRelieveDialog();
                break;
            case R.id.btn_buy_report:
                startPayActivity();
                break;
            case R.id.btn_update_report:
                updateReport();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProtectionPaySucceedEvent(ProtectionPayEvent event) {
        // An event without an orderNo reloads the report directly; one with an orderNo is verified
        // first, and the report reloads only on a success result.
        if (TextUtils.isEmpty(event.orderNo)) {
            loadCreditReport();
        } else {
            checkOrderStatus(event.orderNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showRelieveDialog() {
        showPositiveNegativeDialog("解除守护", "解除守护后将无法查看信用报告", "确定解除", 0xff455262, 0xff108ee9,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relieveProtection();
                    }
                }, false);
    }

    private void loadCreditReport() {
        if (queryEntity == null)
            return;

        // Each request to the report service carries the base userId parameter plus the childId of
        // this protected entry.
        HashMap<String, Object> parameter = ApiParameter.UserIdParameter.getParameter(userId);
        parameter.put("childId", queryEntity.childId);

        RetrofitUtil.createApiManagerV2()
                .queryCreditReport(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<CreditProtectionReportEntity>(new TypeToken<CreditProtectionReportEntity>() {
                }) {
                    @Override
                    public void onSucceed(CreditProtectionReportEntity data) {
                        handleReport(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast(message);
                    }

                    // The summary is filled in every case. A missing or empty detail list switches
                    // to the hidden-info layout; otherwise the sections are rebuilt and the report
                    // card is shown.
                    void handleReport(CreditProtectionReportEntity report) {
                        showReportSummary(report);
                        if (report.detail == null || report.detail.isEmpty()) {
                            showReportState(false);
                        } else {
                            addReportDetails(report);
                            showReportState(true);
                        }
                    }
                });
    }

    private void checkOrderStatus(final String orderNo) {
        HashMap<String, Object> parameter = ApiParameter.EmptyParameter.getParameter();
        parameter.put("userId", userId);
        parameter.put("orderNo", orderNo);
        RetrofitUtil.createApiManagerV2()
                .queryOrderStatus(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {

                    // Left empty because the result is read from the raw JSON in onSucceedOriginal
                    // instead.
                    @Override
                    public void onSucceed(Object data) {

                    }

                    @Override
                    public void onSucceedOriginal(String dataString) {
                        // The raw response is parsed as OrderStatusEntity. A result of "1" or
                        // "TRADE_SUCCESS" reloads the report, and any other value shows the
                        // server's message as a toast.
                        OrderStatusEntity entity = new Gson().fromJson(dataString, OrderStatusEntity.class);
                        if ("1".equals(entity.result) || "TRADE_SUCCESS".equals(entity.result)) {
                            loadCreditReport();
                        } else {
                            showToast(entity.message);
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // Code "-1" opens a dialog whose OK button reruns checkOrderStatus with
                        // the same orderNo, so the check can be retried any number of times; other
                        // failure codes only show a toast.
                        if ("-1".equals(code)) {
                            showAlertDialog("请求失败", "网络异常，请重试", "OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    checkOrderStatus(orderNo);
                                }
                            });
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    private void relieveProtection() {
        if (queryEntity == null)
            return;

        HashMap<String, Object> parameter = ApiParameter.UserIdParameter.getParameter(userId);
        parameter.put("childId", queryEntity.childId);
        RetrofitUtil.createApiManagerV2()
                .relieveCreditProtect(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Integer>(Integer.class) {
                    @Override
                    public void onSucceed(Integer data) {
                        handleRelieveResult(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast(message);
                    }

                    // Status 1 posts ProtectionDeleteEvent and opens ProtectionIndexActivity.
                    // finish() runs for every status, so any other value simply closes this
                    // screen.
                    void handleRelieveResult(Integer status) {
                        if (status == 1) {
                            EventBus.getDefault().post(new ProtectionDeleteEvent());
                            goActivity(ProtectionIndexActivity.class);
                        }
                        finish();
                    }
                });
    }

    private void updateReport() {
        if (queryEntity == null)
            return;

        HashMap<String, Object> parameter = ApiParameter.UserIdParameter.getParameter(userId);
        parameter.put("childId", queryEntity.childId);
        RetrofitUtil.createApiManagerV2()
                .updateCreditProtect(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<CreditProtectionReportEntity>(new TypeToken<CreditProtectionReportEntity>() {
                }) {
                    @Override
                    public void onSucceed(CreditProtectionReportEntity data) {
                        handleUpdateResult(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        showToast(message);
                    }

                    // A flag of 0 sends the user to payment instead. Otherwise the summary is
                    // refreshed, and the detail sections are rebuilt only for creditStatus 3 or 4;
                    // the visible layout is not changed here.
                    void handleUpdateResult(CreditProtectionReportEntity report) {
                        //需要付费
                        if (report.flag == 0) {
                            startPayActivity();
                        }
                        else {
                            showReportSummary(report);
                            if (report.creditStatus == 3 || report.creditStatus == 4) {
                                addReportDetails(report);
                            }
                        }

                    }
                });
    }

    private void showReportSummary(CreditProtectionReportEntity report) {
        tvName.setText(report.name);
        // The phone number and ID number go through PrivacyUtils masking before display, while the
        // name and update time are shown as received.
        tvPhone.setText(PrivacyUtils.maskPhone(report.mobile));
        tvIdCard.setText(PrivacyUtils.maskIdCard(report.idCard));
        tvUpdateDate.setText(report.updateTime);
    }

    private void addReportDetails(CreditProtectionReportEntity report) {
        // Clearing first stops repeated loads, such as one after a payment or an update, from
        // stacking duplicate sections.
        layoutReport.removeAllViews();
        for (CreditProtectionReportEntity.DetailBean detail : report.detail) {
            addDetailSection(detail);
        }
    }

    private void addDetailSection(CreditProtectionReportEntity.DetailBean detail) {
        // Null details and details with an empty title are skipped. A section whose content list
        // is null is inflated but never added to layoutReport.
        if (detail == null || TextUtils.isEmpty(detail.title))
            return;

        // Inflating with layoutReport as the parent and attachToRoot false gives the view matching
        // layout params; it is added explicitly only after its rows are filled.
        View detailView = LayoutInflater.from(this).inflate(R.layout.layout_credit_protection_report_detail, layoutReport, false);
        TextView tvSection = detailView.findViewById(R.id.tv_title);
        final ViewGroup layoutDetails = detailView.findViewById(R.id.layout_item);
        tvSection.setText(detail.title);
        if (detail.content != null) {
            for (CreditProtectionReportEntity.ContentBean content : detail.content) {
                // Null content entries are skipped, so the remaining rows keep their list order.
                if (content == null)
                    continue;
                addContentItem(layoutDetails, content);
            }
            layoutReport.addView(detailView);
        }
    }

    private void addContentItem(ViewGroup layoutDetails, CreditProtectionReportEntity.ContentBean content) {
        // Each content entry becomes one key/value row, with the name in tv_key1 and the value in
        // tv_value1, appended to the section's layout_item container.
        View contentItem = LayoutInflater.from(this).inflate(R.layout.layout_credit_protection_detail_item, layoutDetails, false);
        TextView tvKey1 = contentItem.findViewById(R.id.tv_key1);
        TextView tvValue1 = contentItem.findViewById(R.id.tv_value1);
        tvKey1.setText(content.name);
        tvValue1.setText(content.value);
        layoutDetails.addView(contentItem);
    }

    private void startPayActivity() {
        Intent intent = new Intent(ProtectionDetailActivity.this, ProtectionPayActivity.class);
        // Only childId is passed to the pay screen, and queryEntity is read without a null check
        // here.
        intent.putExtra("childId", queryEntity.childId);
        startActivity(intent);
    }

}
