/*
 * Shows the credit-management screen: two certification status labels, a pull-to-refresh layout,
 * an error view and several rows that open other activities. Task detail and OCR info are fetched
 * over Retrofit in several cases: on first load, on refresh, on error-view taps and when the
 * status broadcast arrives. Task detail is also refetched silently on every resume. The results
 * are kept in taskDetail and ocrInfo, and the click handler reads them to choose between showing
 * the verified result, starting the camera/phone permission flow that leads to the OCR scan, or
 * blocking with a dialog. The receiver is registered in initData, and it is unregistered and the
 * bound views released in onDestroyView.
 */
package cn.pelravex.credit.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.activity.management.AuthorizationManageActivity;
import cn.pelravex.credit.activity.management.CreditCertificationActivity;
import cn.pelravex.credit.activity.management.CreditRecordActivity;
import cn.pelravex.credit.activity.management.NegativeRecordActivity;
import cn.pelravex.credit.activity.me.HelpAndFeedBackActivity;
import cn.pelravex.credit.activity.ocr.VerifiedResultActivity;
import cn.pelravex.credit.activity.protection.ProtectionIndexActivity;
import cn.pelravex.credit.activity.protection.ProtectionListActivity;
import cn.pelravex.credit.app.permission.PermissionMediator;
import cn.pelravex.credit.base.ApiParameter;
import cn.pelravex.credit.base.BaseFragment;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.OcrInfoEntity;
import cn.pelravex.credit.entity.me.TaskDetailEntity;
import cn.pelravex.credit.ocr.WeBankOcrManager;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.view.NetErrorView;

import com.tencent.stat.StatService;

import java.util.HashMap;

/**
 * Pull-to-refresh and error-view taps both reload the same two requests with the error view
 * enabled.
 */
public class CreditManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NetErrorView.OnClickListener {
    @BindView(R.id.tv_name_certification_magic)
    TextView tvNameCertificationMagic;
    @BindView(R.id.tv_credit_certification_magic)
    TextView tvCreditCertificationMagic;
    @BindView(R.id.layout_error)
    NetErrorView errorView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding in onDestroyView nulls the four
     * bound view fields, which is why the network callbacks check for null views.
     */
    Unbinder unbinder;
    /**
     * Latest task detail; null until the first successful load, and every click path that reads it
     * checks for null first.
     */
    TaskDetailEntity taskDetail;
    /**
     * Latest OCR info; only replaced by non-null responses, so an empty reload keeps the previous
     * value.
     */
    OcrInfoEntity ocrInfo;

    @Override
    public void initTitle() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // true means a failed task-detail load shows the error view; the two requests run
        // independently and may finish in either order.
        loadTaskDetail(true);
        loadOcrInfo();
        // Pairs with the unregister in onDestroyView; the receiver reloads both requests when the
        // status action is broadcast.
        registerStatusReceiver();
    }

    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("QUERYIDENSTATUSACTION");
        getHostActivity().registerReceiver(statusReceiver, filter);
    }


    @Override
    public void initView() {
        errorView.setOnErrorClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(0x3f51b5);
        // Scale animation on, with the spinner starting at 100 and resting at 300 pixels from the
        // top.
        swipeRefreshLayout.setProgressViewOffset(true, 100, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Silent reload: false keeps the error view hidden on failure, so returning to the screen
        // only updates the labels when the request succeeds.
        loadTaskDetail(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in initData; statusReceiver is the same object both times, so
        // the unregister matches it.
        getHostActivity().unregisterReceiver(statusReceiver);
        // After this the bound views are null; callbacks that arrive later rely on the null checks
        // in the failure handlers.
        unbinder.unbind();
    }

    @Override
    public void onErrorClick() {
        loadTaskDetail(true);
        loadOcrInfo();
    }

    @Override
    public void onRefresh() {
        loadTaskDetail(true);
        loadOcrInfo();
    }

    /**
     * Only the seven ids listed here reach this method; the binding class wires each of them to
     * it.
     */
    @OnClick({R.id.name_certification, R.id.credit_certification, R.id.credit_protection,
            R.id.credit_footprint, R.id.negative_record, R.id.lisence_manage, R.id.iv_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_feed_back:
                goActivity(HelpAndFeedBackActivity.class);
                break;
            case R.id.name_certification:
                // Nothing happens until task detail has loaded. ocrStatus 1 with OCR info present
                // opens the result screen with the stored name and ID number, and ocrStatus 2
                // starts the permission flow. Any other value, or 1 without OCR info, only records
                // the stat event.
                if (taskDetail != null) {
                    if (taskDetail.ocrStatus == 1 && ocrInfo != null) {
                        Intent intent1 = new Intent(getHostActivity(), VerifiedResultActivity.class);
                        intent1.setAction("XYGLTOVERSUCCESS");
                        intent1.putExtra("realNameLast", ocrInfo.getRealName());
                        intent1.putExtra("cardNumLast", ocrInfo.getIdCard());
                        startActivity(intent1);
                    } else if (taskDetail.ocrStatus == 2) {
                        startPermissionFlow();
                    }
                    // Recorded whenever task detail is present, whichever branch ran.
                    StatService.trackCustomKVEvent(getHostActivity(), "信用管理页面进入实名认证", null);
                }
                break;
            case R.id.credit_certification:
                // The argument 1 selects the credit-certification feature name in the blocking
                // dialog.
                if (taskDetail != null && checkRealNameDone(1)) {
                    goActivity(CreditCertificationActivity.class);
                }
                break;
            case R.id.credit_footprint:
                goActivity(CreditRecordActivity.class);
                break;
            case R.id.negative_record:
                goActivity(NegativeRecordActivity.class);
                break;
            case R.id.lisence_manage:
                goActivity(AuthorizationManageActivity.class);
                break;
            case R.id.credit_protection:
                // The argument 0 selects the other feature name; creditProtectStatus 1 opens the
                // list, and any other value opens the index page.
                if (taskDetail != null && checkRealNameDone(0)) {
                    if (taskDetail.creditProtectStatus == 1) {
                        goActivity(ProtectionListActivity.class);
                    } else {
                        goActivity(ProtectionIndexActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when ocrStatus is 1. Otherwise it shows a dialog whose positive button
     * starts the permission flow and returns false, so the caller does not navigate. function 1
     * picks one feature name and any other value picks the other.
     */
    private boolean checkRealNameDone(int function) {
        if (taskDetail.ocrStatus != 1) {
            String functionName = function == 1 ? "信用认证" : "信用守护";
            showPositiveNegativeDialog("未完成实名认证", "抱歉，完成实名认证，才可以进行" + functionName,
                    "立即前往", 0xff2e78ec, Color.BLACK, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startPermissionFlow();
                        }
                    }, true);
            return false;
        }
        return true;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; it only ever carries the
     * one-second reset of verifying.
     */
    private Handler handler = new Handler();
    /**
     * True while a permission flow was started less than a second ago.
     */
    private boolean verifying = false;

    // Ignores repeated starts within one second.
    private void startPermissionFlow() {
        if(verifying){
            return;
        }
        verifying = true;
        requestCameraAndPhonePermissions();
        // Clears any pending reset so only the latest post can clear the flag; a start at 0 ms
        // posts a reset for 1000 ms, and a tap at 300 ms returns early.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                verifying = false;
            }
        },1000);
    }

    private void requestCameraAndPhonePermissions() {
        // Both permissions are requested together; the single and multiple result callbacks are
        // handled identically, so a grant leads to the scan and a refusal leads to a dialog.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        PermissionMediator.requestPermissions(getHostActivity(), permissions, new PermissionMediator.OnPermissionRequestListener() {

            @Override
            public void onSinglePermissionResult(boolean grant, boolean notRemind, String permission) {
                if (grant) {
                    onGranted();
                } else {
                    onDenied(notRemind);
                }
            }

            @Override
            public void onMultiplePermissionsResult(boolean grant, boolean notRemind, @NonNull String[] permissions, int[] grantResults) {
                if (grant) {
                    onGranted();
                } else {
                    onDenied(notRemind);
                }
            }

            private void onGranted() {
                startOcrScan();
            }

            private void onDenied(boolean notRemind) {
                // When notRemind is true the dialog's button opens the app's permission settings;
                // otherwise it calls requestCameraAndPhonePermissions again, so declining and
                // confirming can repeat indefinitely.
                if (notRemind) {
                    showAlertDialog("实名认证", "实名认证需同意相机和获取手机信息权限", "去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppPermissionSettings();
                        }
                    });
                } else {
                    showAlertDialog("实名认证", "实名认证需要同意相关权限", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestCameraAndPhonePermissions();
                        }
                    });
                }
            }
        });
    }

    // Meizu devices use their own security app for per-app permissions.
    private void openAppPermissionSettings() {
        Intent mIntent;
        // On that brand a vendor security action carrying the package name is used; everywhere
        // else the standard application-details screen is opened for this package.
        if ("Meizu".equalsIgnoreCase(Build.BRAND)) {
            mIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            mIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mIntent.putExtra("packageName", getHostActivity().getPackageName());
        } else {
            mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getHostActivity().getPackageName(), null);
            mIntent.setData(uri);
        }
        // If no activity handles the chosen intent, startActivity throws and the exception is
        // ignored, leaving the user on this screen.
        try {
            startActivity(mIntent);
        } catch (Exception e) {

        }
    }

    private void startOcrScan() {
        // Success opens the result screen with the scan-result action, failure shows a short
        // toast, and cancel does nothing.
        WeBankOcrManager.getInstance().startWeBankOcr(getContext(), getUserId(),
                new WeBankOcrManager.WeBankOcrCallback() {
                    @Override
                    public void onSucceed() {
                        Intent intent1 = new Intent(getHostActivity(), VerifiedResultActivity.class);
                        intent1.setAction("ToScanResult");
                        startActivity(intent1);
                    }

                    @Override
                    public void onFailed() {
                        Toast.makeText(getHostActivity(), "识别失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCanceled() {
                    }
                });
    }


    /**
     * error decides only whether a failure shows the error view; success and failure both stop the
     * refresh spinner.
     */
    private void loadTaskDetail(boolean error) {
        HashMap<String, Object> parameter = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManagerV2()
                .queryTaskDetail(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(TaskDetailEntity.class) {
                    @Override
                    public void onSucceed(Object data) {
                        showTaskDetail((TaskDetailEntity) data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // The request can finish after onDestroyView has unbound the views;
                        // returning here avoids touching null views.
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        hideRefreshing();
                        if (error) {
                            errorView.showError();
                        }
                    }

                    // Stores the entity before updating the labels, because
                    // refreshCertificationStatus reads taskDetail.
                    public void showTaskDetail(TaskDetailEntity entity) {
                        hideRefreshing();
                        taskDetail = entity;
                        refreshCertificationStatus();
                    }
                });
    }


    /**
     * Uses createApiManager rather than the V2 manager used for task detail. Unlike
     * loadTaskDetail, a failure always shows the error view, and on success the name and ID number
     * are also saved to preferences under two fixed keys.
     */
    private void loadOcrInfo() {
        HashMap<String, Object> parameter = ApiParameter.UserIdParameter.getParameter(userId);
        RetrofitUtil.createApiManager()
                .initQueryOcrInfo(parameter)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver(OcrInfoEntity.class) {
                    @Override
                    public void onSucceed(Object data) {
                        showOcrInfo((OcrInfoEntity) data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        if (errorView != null) {
                            errorView.showError();
                        }
                    }

                    public void showOcrInfo(OcrInfoEntity ocrInfo) {
                        // A null response is ignored, keeping any earlier ocrInfo and stored
                        // preferences.
                        if (ocrInfo == null) {
                            return;
                        }
                        CreditManagerFragment.this.ocrInfo = ocrInfo;
                        PreferenceUtils.putString(getHostActivity(), "LJ_USERNAME", ocrInfo.getRealName());
                        PreferenceUtils.putString(getHostActivity(), "LJ_USERIDCARD", ocrInfo.getIdCard());
                    }
                });
    }

    /**
     * Status 2 shows the add-value string formatted with ocrValue or creditValue in blue, and any
     * other status shows a fixed certified label in grey. Does nothing while taskDetail is null.
     */
    private void refreshCertificationStatus() {
        if (taskDetail != null) {
            if (taskDetail.ocrStatus == 2) {
                tvNameCertificationMagic.setText(getString(R.string.add_value_magic, taskDetail.ocrValue));
                tvNameCertificationMagic.setTextColor(0xff2e78ec);
            } else {
                tvNameCertificationMagic.setText("已认证");
                tvNameCertificationMagic.setTextColor(0xff808b98);
            }
            if (taskDetail.creditStatus == 2) {
                tvCreditCertificationMagic.setText(getString(R.string.add_value_magic, taskDetail.creditValue));
                tvCreditCertificationMagic.setTextColor(0xff2e78ec);
            } else {
                tvCreditCertificationMagic.setText("已认证");
                tvCreditCertificationMagic.setTextColor(0xff808b98);
            }
        }
    }

    /**
     * Only turns the spinner off if it is on; it dereferences swipeRefreshLayout, so callers must
     * not reach it after unbind.
     */
    public void hideRefreshing() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Created with the fragment, so the same instance is registered and unregistered; the action
     * matched below is the one added to the filter in registerStatusReceiver.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "QUERYIDENSTATUSACTION":
                    // Reloads with the error flag off, though a failed OCR load still shows the
                    // error view.
                    loadTaskDetail(false);
                    loadOcrInfo();
                    break;
            }
        }
    };

}
