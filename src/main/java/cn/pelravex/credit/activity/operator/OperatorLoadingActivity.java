/*
 * Shows a spinning image while it polls the status of an operator task, then opens the verify-code
 * or result screen. The task id comes from the launch bundle. initData schedules the first query
 * after 3000 ms. pollStatus then either opens the next screen and finishes, or schedules itself
 * again after 5000 ms. The handler and the exiting flag are shared by these paths: a back press
 * sets exiting and clears queued callbacks, so a late response is ignored and no further poll
 * runs. A failed request opens a dialog that cannot be dismissed and offers to retry or leave.
 */
package cn.pelravex.credit.activity.operator;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import cn.pelravex.credit.R;
import cn.pelravex.credit.base.BaseEntity;
import cn.pelravex.credit.base.BaseTopBarActivity;
import cn.pelravex.credit.base.RetrofitObserver;
import cn.pelravex.credit.base.RetrofitUtil;
import cn.pelravex.credit.base.RxTransformer;
import cn.pelravex.credit.entity.management.OperatorTaskStatusEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class OperatorLoadingActivity extends BaseTopBarActivity {
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Holds the pending delayed poll; every scheduling clears it first, so at most one poll is
     * queued at a time.
     */
    private Handler handler = new Handler();
    /**
     * Set only in onBackPressed and checked at the top of both response callbacks, so a reply that
     * arrives after leaving neither navigates nor shows a dialog.
     */
    private boolean exiting = false;
    private String taskId;
    private ObjectAnimator animator;

    @Override
    public int getContentViewId() {
        return R.layout.activity_operator_login;
    }

    @Override
    public void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        taskId = bundle.getString("taskId");
        // A missing or empty id shows a toast and finishes the screen; taskId is set to an empty
        // string rather than left null.
        if (TextUtils.isEmpty(taskId)) {
            taskId = "";
            showToast("运营商登录失败，请重试");
            finish();
        }
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        setTopBarWithBack("运营商认证");
    }

    @Override
    public void initView() {
        super.initView();
        startSpinner();
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first drops any poll already queued on this handler before the first one is
        // scheduled 3000 ms out.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pollStatus();
            }
        }, 3000);
    }

    private void startSpinner() {
        // A linear 0 to 720 degree turn over 2000 ms gives a constant 360 degrees per second,
        // repeated indefinitely.
        animator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0, 720);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // Null-checked because animator is assigned only in startSpinner.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Setting the flag and clearing queued callbacks before navigating stops any scheduled
        // poll and turns an in-flight response into a no-op; the user is then sent to
        // OperatorIndexActivity instead of simply leaving this screen.
        exiting = true;
        handler.removeCallbacksAndMessages(null);
        goActivity(OperatorIndexActivity.class);
        finish();
    }

    // Queries the task status and polls again until a final or verify-code state is reached
    private void pollStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);

        RetrofitUtil.createApiManager()
                .queryOperatorStatus(params)
                .compose(RxTransformer.applySchedulers())
                .subscribe(new RetrofitObserver<Object>() {

                    @Override
                    public void onSucceed(Object data) {

                    }

                    @Override
                    public void onSucceedOriginal(String data) {
                        if (exiting) return;

                        super.onSucceedOriginal(data);
                        Type resultType = new TypeToken<BaseEntity<OperatorTaskStatusEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseEntity<OperatorTaskStatusEntity> taskStatusEntity = gson.fromJson(data, resultType);
                        // Both a success flag and a data object are required; anything else goes
                        // to onFailed with code -1, which shows the retry dialog.
                        if (taskStatusEntity.isSuccess() && taskStatusEntity.getData() != null) {
                            OperatorTaskStatusEntity taskEntity = taskStatusEntity.getData();
                            // Type "2" or "2.1" opens the verify-code screen, "3" opens the
                            // success result and "4" or "5" opens the failure result; any other
                            // value, including null, schedules another poll 5000 ms later.
                            if ("2".equals(taskEntity.exTaskType) || "2.1".equals(taskEntity.exTaskType)) {
                                openVerifyCode(taskId);
                            } else if ("3".equals(taskEntity.exTaskType)) {
                                openResultSuccess();
                            } else if ("4".equals(taskEntity.exTaskType) || "5".equals(taskEntity.exTaskType)) {
                                // The message is taken from the outer response entity, not from
                                // the task status data.
                                openResultFailure(taskStatusEntity.getMessage());
                            } else {
                                handler.removeCallbacksAndMessages(null);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollStatus();
                                    }
                                }, 5000);
                            }
                        } else {
                            onFailed("-1", "");
                        }
                    }

                    // Each navigation helper opens the next screen and finishes this one; no new
                    // poll is posted on these paths, so the loop ends.
                    void openVerifyCode(String taskId) {
                        Bundle bundle = new Bundle();
                        bundle.putString("taskId", taskId);
                        goActivity(OperatorVerifyCodeActivity.class, bundle);
                        finish();
                    }

                    void openResultSuccess() {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "STATUS_LOGIN_SUCCESS");
                        goActivity(OperatorResultActivity.class, bundle);
                        finish();
                    }

                    void openResultFailure(String message) {
                        // An empty server message is replaced with a fixed default, so the result
                        // screen always receives some text.
                        if (TextUtils.isEmpty(message)) {
                            message = "状态异常，请稍候再试";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "STATUS_LOGIN_FAILURE");
                        bundle.putString("error_message", message);
                        goActivity(OperatorResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // Failures after a back press are ignored; no automatic poll is scheduled
                        // on failure, so the dialog is the only way to continue.
                        if (exiting) return;

                        showNetworkErrorDialog();
                    }
                });
    }

    private void showNetworkErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("网络异常");
        // Both ways of cancelling are turned off, so the dialog closes only through one of its two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("网络请求失败，是否重试");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retry calls pollStatus directly, so the request is sent at once instead of after
                // a delay.
                pollStatus();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving goes through onBackPressed, which sets exiting, clears queued polls and
                // reopens OperatorIndexActivity.
                finish();
                onBackPressed();
            }
        });
        dialog.show();
    }
}
