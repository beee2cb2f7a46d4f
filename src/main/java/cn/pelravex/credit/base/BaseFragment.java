/*
 * Gives every fragment in the app a shared lifecycle and common UI and network helpers. After the
 * host activity is created, onActivityCreated first loads the user id and then calls the subclass
 * hooks initTitle, initView and initData in that order. The attached activity is stored so that
 * toasts and dialogs have a context. The progress dialog is kept in a field and is dismissed when
 * the view is destroyed. RSA helpers turn a request map into JSON and encrypt it, or decrypt a
 * response. Request failures are turned into short Chinese toast messages by exception type.
 */
package cn.pelravex.credit.base;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.pelravex.credit.entity.management.OperGetTaskEntity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and never cleared here, so it is null until the fragment is first attached.
     */
    private Activity mActivity; // 宿主
    private ProgressDialog bar; // 进度条
    /**
     * Static, so every fragment instance reads and overwrites the same value.
     */
    public static String userId; // 用户编号

    /**
     * 活动创建后的处理
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the three hooks, so subclass init code can already read userId.
        getUserId();

        initTitle();// 初始化Title
        initView(); // 初始化视图
        initData(); // 初始化数据


    }

    public abstract void initTitle();

    public abstract void initView();

    public abstract void initData();

    /**
     * fragment 关联 activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * On newer platforms this overload is the one that receives the host, and the cast is guarded
     * because the host context need not be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 当fragment宿主是activity的时候,我们获取到宿主
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    /**
     * 进入另一个activity
     *
     * @param target 要启动的activity
     */
    public void goActivity(Class target) {
        // FLAG_ACTIVITY_CLEAR_TOP means that if the target is already in the task, the activities
        // above it are finished and that instance comes to the front instead of a new copy being
        // stacked.
        Intent intent = new Intent(getActivity(), target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * 显示进度条
     * <p>
     * 内容: 可显示信息
     *
     * @param text
     */
    public void showProgress(String text) {
        Log.error("BaseHelper", "showProgress");

        // One dialog is created lazily and then reused, so repeated calls only change its message
        // rather than stacking dialogs.
        if (bar == null) {
            bar = new ProgressDialog(getActivity());
            bar.setMessage(text);
            bar.setIndeterminate(true);
            bar.setCancelable(true);
        }
        bar.setMessage(text);
        bar.show();
    }

    /**
     * 隐藏进度条
     */
    public void dismissProgress() {
        // The null check covers the case where showProgress was never called.
        if (bar != null && bar.isShowing())
            bar.dismiss();

        Log.error("BaseHelper", "dismissProgress");
    }


    @Override
    public void onDestroyView() {
        // Done before super so an open progress dialog does not outlive the fragment's view.
        dismissProgress();
        super.onDestroyView();

    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        // The value cached in the application wins; only when it is null or empty is the stored
        // preference read and copied back into the cache for later callers.
        if (!TextUtils.isEmpty(CreditApplication.userId)) {
            userId = CreditApplication.userId;
        } else {
            userId = PreferenceUtils.getString(getActivity(), "LJ_USERID");
            CreditApplication.userId = userId;
        }
        return userId;
    }
    /**
     * 使用RSA加密数据
     */
    public String getEncRSAStr( Map<String, Object> data) {
        Gson gson = new Gson();
       String jsonString = gson.toJson(data);
        String encode = "";
        try {
           // Any failure is swallowed, so callers get an empty string rather than an exception.
           encode = RSAUtils.encryptByPublicKey(jsonString.getBytes(), ServerSetting.publicKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }
    /**
     * 打印 showToast
     */
    public void showToast(String text) {
        Toast.makeText(getHostActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String text) {
        Toast.makeText(getHostActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Decrypts with the server public key; on any exception it returns null, so callers must check
     * for null.
     */
    public String getDecStr(String entityEncString) {
        String decrypted = null;
        try {
             decrypted = RSAUtils.decryptByPublicKey(entityEncString, ServerSetting.publicKey());
            Log.error("Fragment", "decrypted=" + decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * 处理视图
     */
    public void handleResponse(String detail) {

    }

    /**
     * 统一处理异常
     *
     */
    public void handleFailure2(Throwable e) {
        // Unlike handleFailure, this reads the server's JSON error body for HTTP errors and toasts
        // only known exception types; any other type shows nothing.
        Log.error("onError", "onErrorz=" + e);
        if (e instanceof HttpException) {
            ResponseBody errorBody = ((HttpException) e).response().errorBody();
            try {
                // The OkHttp body can be read only once, so the text is kept in a local.
                String errorText = errorBody.string();
                Log.error("onError", "errorText=" + errorText);
                // An empty error body ends the method with no toast.
                if (errorText == null || errorText.isEmpty()) {
                    return;
                }

                // The error body is expected to carry a detail field in the OperGetTaskEntity
                // shape, and a parse failure falls into the catch below.
                OperGetTaskEntity entity = new Gson().fromJson(errorText, OperGetTaskEntity.class);

                //统一提示
                if (entity != null) AppToastManager.showToast(getActivity(), entity.getDetail());

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } else if (e instanceof ConnectException) {
            AppToastManager.showToast(getActivity(), "网络连接失败");
        } else if (e instanceof NetworkErrorException) {
            AppToastManager.showToast(getActivity(), "网络错误");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            AppToastManager.showToast(getActivity(), "连接超时");
        }
    }
    /**
     * 统一处理异常
     *
     */
    public void handleFailure(Throwable e) {
        Log.error("onError", "onErrorz=" + e);
        AppToastManager.showToast(getActivity(), getErrorMsg(e));
    }

    /**
     * Maps the exception type to a fixed message, with "未知错误" as the default; for example a
     * SocketTimeoutException gives "连接超时", while an IllegalStateException keeps the default.
     */
    public String getErrorMsg(Throwable e) {
        e.printStackTrace();
        String str = "未知错误";
        if (e instanceof HttpException) {
            str = "服务器异常";
        } else if (e instanceof ConnectException) {
            str = "网络连接失败";
        } else if (e instanceof NetworkErrorException) {
            str = "网络错误";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            str = "连接超时";
        }
        return str;

    }

    /**
     * 显示提示对话框
     *
     * @param title           标题
     * @param message         消息
     * @param confirmText     按钮文本
     * @param confirmListener 回调
     */
    public void showAlertDialog(String title, String message, String confirmText, final View.OnClickListener confirmListener) {
        // Single-confirm variant: the confirm button is placed in the positive slot, in ARGB
        // colour 0xFF2E78EC, and the cancel button text is black.
        showPositiveNegativeDialog(title, message, confirmText, 0xFF2E78EC, 0xFF000000, confirmListener, true);
    }

    /**
     * 显示提示对话框，确定和取消
     *
     * @param title                 对话框标题
     * @param editTextDefaultHint   消息
     * @param buttonPositiveText    确定按钮文字
     * @param buttonPositiveOxColor 确定按钮颜色
     * @param buttonNegativeOxColor 取消按钮颜色
     * @param confirmListener       回调
     */
    public void showPositiveNegativeDialog(final String title, final String editTextDefaultHint, final String buttonPositiveText, final int buttonPositiveOxColor, final int buttonNegativeOxColor, final View.OnClickListener confirmListener, final boolean positiveRight) {
        // Returns silently when the fragment is detached, because the builder needs an activity
        // context.
        if (getActivity() == null)
            return;

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(title);
        // Together with the next line, this means only the two buttons can close the dialog.
        alertDialog.setCancelable(false);//设置只能通过按钮关闭
        alertDialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(editTextDefaultHint)) alertDialog.setMessage(editTextDefaultHint);

        // 占位监听，确定按钮的点击在对话框显示后另行设置
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        // positiveRight chooses which slot holds the confirm text; the other slot always reads
        // "取消".
        if (positiveRight) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonPositiveText, okListener);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", okListener);
        } else {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "取消", okListener);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, buttonPositiveText, okListener);
        }
        // AlertDialog buttons exist only after show(), so colours and click handlers are set
        // below, not before this call.
        alertDialog.show();
        // A View listener on the button replaces the dialog's default click handling, so the
        // dialog no longer closes by itself; this wrapper calls confirmListener and then dismisses
        // it.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(v);
                alertDialog.dismiss();
            }
        };

        // Only the confirm button gets the wrapper; the cancel button keeps the default handler,
        // which runs the empty listener and closes the dialog.
        if (positiveRight) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonPositiveOxColor);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(l);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonNegativeOxColor);
        } else {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonNegativeOxColor);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonPositiveOxColor);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(l);
        }
    }
}
