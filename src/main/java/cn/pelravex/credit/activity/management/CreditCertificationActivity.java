/*
 * Screen that shows the user's certification state for basic info, carrier, housing fund and
 * credit card bill, and sends each row tap to the matching flow. Every onResume reloads the
 * carrier query count and the certification status from the server. applyIdentifyEntity turns the
 * status codes into boolean flags, which onClick and the two refresh methods then read. A
 * broadcast receiver, registered in initData and removed in onDestroy, lets other screens ask for
 * a status reload or start the email bill import. That import first fetches an id from the server
 * and then hands it to MoxieSdkManager.
 */
package cn.pelravex.credit.activity.management;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.card.CreditCardBillDataGetActivity;
import cn.pelravex.credit.activity.fund.FoundCityActivity;
import cn.pelravex.credit.activity.fund.FundCertificatDataGetActivity;
import cn.pelravex.credit.activity.operator.OperatorIndexActivity;
import cn.pelravex.credit.activity.operator.OperatorResultActivity;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.CreditIdentifyEntity;
import cn.pelravex.credit.entity.management.MoXieIdEntity;
import cn.pelravex.credit.entity.management.OperatorCANumEntity;
import cn.pelravex.credit.moxie.MoxieSdkManager;

import com.google.gson.Gson;
import com.tencent.stat.StatService;

import java.util.HashMap;

/**
 * 信用认证
 */

public class CreditCertificationActivity extends BaseTopBarActivity {

    /**
     * Layout whose ids the generated view binding looks up as required, so every bound TextView
     * and clickable row must exist in it.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_credit_certification;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithFeedBack("信用认证");
    }

    @Override
    public void initView() {

    }

    /**
     * The receiver is registered here and unregistered only in onDestroy, so broadcasts are also
     * handled while this screen is paused behind others.
     */
    @Override
    public void initData() {
        //注册广播
        registerActionReceiver();
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so results of flows started from this screen appear
        // when the user returns; the two calls are independent and may finish in either order.
        super.onResume();
        //初始化数据
        StatService.trackBeginPage(this,"信用管理页");
        loadOperatorQueryNum(); //得到运营商查询次数
        loadIdentifyStatus();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackBeginPage in onResume under the same page name.
        StatService.trackEndPage(this,"信用管理页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MoxieSdkManager.clearSdk();
        // Requires that initData has registered the receiver, since unregisterReceiver throws
        // IllegalArgumentException for an unknown receiver.
        unregisterReceiver(identifyReceiver);
    }

    /**
     * Handles two app-defined actions; any other action is ignored by the switch.
     */
    private BroadcastReceiver identifyReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Switching on a null String would throw NullPointerException, hence the guard.
            if (intent.getAction() == null) return;

            String action = intent.getAction();

            switch (action) {
                case "QUERYIDENSTATUSACTION":
                    // Re-queries the status so the flags and labels change without waiting for
                    // onResume.
                    loadIdentifyStatus();
                    break;

                case "EMAILBILLGETACTION":
                    // Starts the same id request and import as tapping an uncertified credit card
                    // row.
                    requestMoxieId();
                    break;
            }

        }
    };

    //注册动作接收器
    private void registerActionReceiver() {
        // These action strings must match the cases in the receiver's switch and the strings used
        // by whoever sends them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EMAILBILLGETACTION");
        intentFilter.addAction("QUERYIDENSTATUSACTION");
        registerReceiver(identifyReceiver, intentFilter);
    }

    /**
     * One handler for all four rows; for the last three, the stat event is logged before the
     * branch, so it is counted even when the tap opens nothing.
     */
    @OnClick({R.id.layout_basic_info, R.id.layout_operator, R.id.layout_fund, R.id.layout_credit_card})
    public void onClick(View view) {
        Bundle bundle;

        switch (view.getId()) {
            case R.id.layout_basic_info:
                goActivity(BaseInfoActivity.class);
                StatService.trackCustomKVEvent(this,"信用管理页面进入基本信息认证",null);
                break;

            case R.id.layout_operator:
                StatService.trackCustomKVEvent(this,"信用管理页面进入运营商认证",null);

                // Checks run in order. Done or recertify opens the result screen as success,
                // collecting opens it as logged in, and otherwise the entry screen opens only
                // while the limit is not reached. With operatorStatus 4 and a query count of 3 the
                // second branch wins; with status 0 and count 3 the tap does nothing beyond the
                // stat event.
                if (operatorDone || operatorRecertify) {
                    bundle = new Bundle();
                    bundle.putString("status", "STATUS_CA_SUCCESS");
                    goActivity(OperatorResultActivity.class, bundle);
                } else if (operatorCollecting) {
                    bundle = new Bundle();
                    bundle.putString("status", "STATUS_LOGIN_SUCCESS");
                    goActivity(OperatorResultActivity.class, bundle);
                } else if (!operatorQueryLimitReached) {
                    goActivity(OperatorIndexActivity.class);
                }
                break;

            case R.id.layout_fund:
                StatService.trackCustomKVEvent(this,"信用管理页面进入公积金认证",null);

                // Done and recertify both open the data screen with the same extra; any other code
                // starts from city selection.
                if (fundDone || fundRecertify) {
                    goActivity(FundCertificatDataGetActivity.class, "XYGLFraSuccessToDataGetAc");
                } else {
                    goActivity(FoundCityActivity.class);
                }
                break;

            case R.id.layout_credit_card:
                StatService.trackCustomKVEvent(this,"信用管理页面进入信用卡账单认证",null);

                if (billDone || billRecertify) {
                    goActivity(CreditCardBillDataGetActivity.class, "XYGLFraSuccessToDataGetAc");
                } else {
                    // Not yet certified: fetch an id and run the import instead of opening a
                    // screen directly.
                    requestMoxieId();
                }
                break;
        }
    }

    /**
     * These flags are written only by applyIdentifyEntity and loadOperatorQueryNum, and read by
     * onClick and the refresh methods. All start false, so until the first response arrives every
     * row behaves as not certified.
     */
    boolean baseInfoDone;    //基本信息是否认证成功(是否已存在数据)

    boolean operatorDone;    //运营商认证成功
    boolean operatorRecertify;    //是否需要重新认证
    boolean operatorCollecting;    //运营商数据在采集中
    /**
     * Set from the query count response and keeps its last value if that request fails.
     */
    boolean operatorQueryLimitReached;    //当日查询运营商认证次数达到上限

    boolean fundDone;    //公积金认证
    boolean fundRecertify;    //是否需要重新认证

    boolean billDone;    //邮箱账单认证成功
    boolean billRecertify;    //是否需要重新认证


    /**
     * Filled by CreditCertificationActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.tv_basic_info_magic)
    TextView tvBasicInfoMagic;
    @BindView(R.id.tv_operator_magic)
    TextView tvOperatorMagic;
    @BindView(R.id.tv_fund_magic)
    TextView tvFundMagic;
    @BindView(R.id.tv_credit_card_magic)
    TextView tvCreditCardMagic;
    @BindView(R.id.tv_operator_hint)
    TextView tvOperatorHint;
    @BindView(R.id.tv_again_certificate_hint)
    TextView tvAgainCertificateHint;


    /**
     * 获取认证状态
     */
    private void loadIdentifyStatus() {
        HashMap<String, Object> params = ApiParameter.UserIdParameter.getParameter(userId);
        // On failure only the error view is shown; the flags keep the values from the last
        // successful response.
        RetrofitUtil.createApiManagerV2().queryIdentifyStatusV2(params).compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<CreditIdentifyEntity>(CreditIdentifyEntity.class) {
            @Override
            public void onSucceed(CreditIdentifyEntity creditIdentifyEntity) {
                applyIdentifyEntity(creditIdentifyEntity);
            }

            @Override
            public void onFailed(String code, String msg) {
                showErrorView();
            }
        });
    }


    //应用获取的认证状态数据
    private void applyIdentifyEntity(CreditIdentifyEntity entity) {
        // Each flag tests a single code. A status outside 1, 3 and 4 leaves every flag for that
        // item false, and the row counts as not started. operatorDone, operatorRecertify and
        // operatorCollecting are mutually exclusive.
        baseInfoDone = (entity.baseInfoStatus == 1);    //1   认证完成

        operatorDone = (entity.operatorStatus == 1);
        operatorRecertify = (entity.operatorStatus == 3);    //3 重新认证
        operatorCollecting = (entity.operatorStatus == 4);    //4采集中

        fundDone = (entity.fundsStatus == 1);
        fundRecertify = (entity.fundsStatus == 3);

        billDone = (entity.billStatus == 1);
        billRecertify = (entity.billStatus == 3);

        // The flags must be set before these two calls, which read them rather than the entity's
        // codes.
        refreshStatusViews(entity);
        refreshAgainCertificateHint();
    }


    //初始化信用卡邮箱登录，登录成功后的跳转到信用卡邮箱账单
    private void requestMoxieId() {
        HashMap<String, Object> params = ApiParameter.UserIdParameter.getParameter(userId);
        // The useful payload is read in onSucceedOriginal as raw JSON, so onSucceed is left empty.
        RetrofitUtil.createApiManager().createIdByUserId(params).compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {

            @Override
            public void onSucceed(Object o) { }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSucceedOriginal(String o) {
                MoXieIdEntity moXieIdBean = new Gson().fromJson(o, MoXieIdEntity.class);
                // A missing or empty id shows a retry toast and stops, so the import is never
                // started without an id.
                if (TextUtils.isEmpty(moXieIdBean.getMxId())) {
                    showToast("请重试");
                } else {
                    startMoxieImport(moXieIdBean.getMxId());
                }
            }
        });
    }


    private void startMoxieImport(String mxId) {
        // Both callbacks open the bill data screen with the task id and the id passed in here;
        // only the intent action tells that screen whether the import succeeded or failed.
        MoxieSdkManager.startImport(this, mxId, new MoxieSdkManager.DataCallBack() {
            @Override
            public void onImportSuccess(String taskId) {
                showToast("导入成功");
                Intent intent = new Intent(CreditCertificationActivity.this, CreditCardBillDataGetActivity.class);
                intent.setAction("EMAILBILL_IMPORT_SUCCESS");
                intent.putExtra("etaskId", taskId);
                intent.putExtra("mxUserId", mxId);
                startActivity(intent);
            }

            @Override
            public void onImportError(String taskId) {
                showToast("导入失败");
                Intent intent = new Intent(CreditCertificationActivity.this, CreditCardBillDataGetActivity.class);
                intent.setAction("EMAILBILL_IMPORT_FAIL");
                intent.putExtra("etaskId", taskId);
                intent.putExtra("mxUserId", mxId);
                startActivity(intent);
            }

        });
    }

    //读取当日运营商查询次数
    private void loadOperatorQueryNum() {
        HashMap<String, Object> params = ApiParameter.UserIdParameter.getParameter(userId);
        // Same raw JSON pattern as requestMoxieId: the count is parsed in onSucceedOriginal.
        RetrofitUtil.createApiManager().initQueryOperatorNum(params).compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {


            @Override
            public void onSucceed(Object o) { }

            @Override
            public void onFailed(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSucceedOriginal(String o) {
                int num = new Gson().fromJson(o, OperatorCANumEntity.class).getQueryNum();
                // Three or more queries counts as the limit. A count of 2 hides the hint and
                // allows entry; a count of 3 shows the hint and makes onClick skip the entry
                // screen.
                if (num >= 3) {
                    tvOperatorHint.setVisibility(View.VISIBLE);
                    operatorQueryLimitReached = true;
                } else {
                    tvOperatorHint.setVisibility(View.GONE);
                    operatorQueryLimitReached = false;
                }
            }
        });
    }

    //更新界面显示
    private void refreshStatusViews(CreditIdentifyEntity entity) {
        // Certified rows show a fixed label. Other rows format the item's value from the entity
        // into the add_value_magic string. The two color literals separate certified rows from
        // pending ones.
        tvBasicInfoMagic.setText(baseInfoDone ? "已认证" : getString(R.string.add_value_magic, entity.baseInfoValue));
        tvBasicInfoMagic.setTextColor(baseInfoDone ? 0xFF808B98 : 0xFF2E78EC);

        // Code 4 gets its own label and the certified color, so the row never shows the value
        // prompt while data is being collected.
        if (operatorCollecting) {
            tvOperatorMagic.setText("数据采集中");
            tvOperatorMagic.setTextColor(0xFF808B98);
        } else {
            tvOperatorMagic.setText(operatorDone ? "已认证" : getString(R.string.add_value_magic, entity.operatorValue));
            tvOperatorMagic.setTextColor(operatorDone ? 0xFF808B98 : 0xFF2E78EC);
        }

        tvFundMagic.setText(fundDone ? "已认证" : getString(R.string.add_value_magic, entity.fundsValue));
        tvFundMagic.setTextColor(fundDone ? 0xFF808B98 : 0xFF2E78EC);

        tvCreditCardMagic.setText(billDone ? "已认证" : getString(R.string.add_value_magic, entity.billValue));
        tvCreditCardMagic.setTextColor(billDone ? 0xFF808B98 : 0xFF2E78EC);
    }


    //需要重新认证的情况，有运营商>公积金>信用卡账单的优先级
    private void refreshAgainCertificateHint() {
        String hintText = null;

        // Only one item is named, even when several need recertification: with fundsStatus and
        // billStatus both 3, only the housing fund text is shown.
        if (operatorRecertify) {
            hintText = "运营商";
        } else if (fundRecertify) {
            hintText = "公积金";
        } else if (billRecertify) {
            hintText = "信用卡账单";
        }

        if (hintText != null) {
            tvAgainCertificateHint.setVisibility(View.VISIBLE);
            tvAgainCertificateHint.setText(getString(R.string.get_certificate_again, hintText));
        } else {
            // Hidden when no item has code 3, so a hint left from an earlier response is cleared.
            tvAgainCertificateHint.setVisibility(View.GONE);
        }

    }



}
