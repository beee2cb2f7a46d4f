/*
 * Serves as the base for screens. onCreate sets a white status bar with dark text, loads the
 * stored user id, and sets the layout. It binds views with ButterKnife only when a layout id is
 * given, then calls initTitle, initView and initData in that order. Subclasses supply the layout
 * through one of two hooks and fill in the two abstract methods, and they can fill a shared
 * toolbar through the setTitle helpers. Failures become toasts, chosen either from a server code
 * table or from the thrown type. Request maps go out as Gson JSON encrypted by RSAUtils with the
 * server key, and replies come back through RSAUtils and Gson.
 */
package cn.pelravex.credit.base;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pelravex.credit.R;
import cn.pelravex.credit.entity.management.OperGetTaskEntity;
import cn.pelravex.credit.utils.AppToastManager;
import cn.pelravex.credit.utils.BarTextBlackColorUtils;
import cn.pelravex.credit.utils.PreferenceUtils;
import cn.pelravex.credit.utils.StatusBarUtil;
import cn.pelravex.credit.utils.encryptanddecode.rsa3.RSAUtils;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * <p/>
 * 功能：提供BaseActivity
 **/

public abstract class BaseActivity extends AppBaseActivity {

    /**
     * Every instance shares this field, and each onCreate overwrites it from preferences, so it
     * holds whatever the most recent read returned.
     */
    public static String userId;
    private String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set only when getContentViewId returns a positive id; otherwise it stays null, which
     * onDestroy checks before unbinding.
     */
    private Unbinder mUnBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 设置状态栏背景色（-1 即白色）
        StatusBarUtil.setStatusBarColor(this, -1);
        // 设置状态栏字体颜色
        BarTextBlackColorUtils.applyDarkStatusBarText(this);
        // Runs before any layout or hook, so initTitle, initView and initData can already read
        // userId.
        getUserId_2();
        // 设置布局
        setContentView();

        // 如果Layout不为空才进行ButterKnife解析
        if (getContentViewId() > 0) {
            // Runs after the no-argument setContentView hook, so a subclass that sets a layout
            // there and also returns an id has its first layout replaced here.
            setContentView(getContentViewId());
            // ButterKnife解析注解
            mUnBinder = ButterKnife.bind(this);
        }

        // 初始化Title
        initTitle();
        // Both hooks run after binding, so bound fields are ready when they are called; initView
        // always runs before initData.
        initView();
        initData();
    }

    public void setTitleWithBack(String title) {

        // Passing 0 and a null listener makes setTitleWithFunction leave the right icon as the
        // layout defines it.
        setTitleWithFunction(title, 0, null);
    }

    public void setTitleWithBack(int titleId) {

        setTitleWithBack(getString(titleId));
    }

    public void setTitleWithBackFeed(String title) {

        // The help icon gets a listener with an empty body. Because the listener is not null,
        // setTitleWithFunction still sets the icon image, but tapping it does nothing.
        setTitleWithFunction(title, R.drawable.vector_drawable_icon_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setTitleWithBackFeed(int titleId) {

        setTitleWithBackFeed(getString(titleId));
    }

    /**
     * Looks up the toolbar in the current content view, so it must be called after the layout is
     * set, for example from initTitle. If the layout has no toolbar_back_function view, the call
     * changes nothing.
     */
    public void setTitleWithFunction(String title, int functionIconId, View.OnClickListener onClickListener) {

        View titleView = findViewById(R.id.toolbar_back_function);
        if (titleView != null) {
            TextView tvTitle = titleView.findViewById(R.id.toolbarCenterTextView);
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            // Whenever the back area exists, it is made visible and wired to onBackPressed,
            // whatever the other arguments are.
            View back = titleView.findViewById(R.id.toolBarBackLinear);
            if (back != null) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onBackPressed();
                    }
                });
                View backImg = back.findViewById(R.id.toolBarBackImgView);
                View backText = back.findViewById(R.id.toolbarBackTextView);
                backImg.setVisibility(View.VISIBLE);
                backText.setVisibility(View.VISIBLE);
            }

            ImageView right_img = titleView.findViewById(R.id.toolBarRightImgView);
            // The image and click handler change only when all three conditions hold. With
            // functionIconId 0 or a null listener, the view keeps its layout state; it is never
            // hidden here.
            if (right_img != null && functionIconId > 0 && onClickListener != null) {
                right_img.setImageResource(functionIconId);
                right_img.setOnClickListener(onClickListener);
            }

        }

    }

    public void setTitleWithFunction(int titleId, int functionIconId, View.OnClickListener onClickListener) {

        setTitleWithFunction(getString(titleId), functionIconId, onClickListener);
    }

    /*******************************
     * About Base
     *******************************/

    public int getContentViewId() {

        // The default of 0 means onCreate neither sets a layout from an id nor binds ButterKnife.
        // Subclasses return a positive layout resource id to get both.
        return 0;
    }

    /**
     * Called after the layout is set and bound, and before initView, which makes it the place to
     * call the setTitle helpers.
     */
    public void initTitle() {


    }

    /**
     * Called before getContentViewId is checked. A subclass that sets its layout only here gets no
     * ButterKnife binding, and mUnBinder stays null.
     */
    public void setContentView() {

    }

    /**********************************
     * abstract method
     ********************************/


    public abstract void initView();

    /**
     * Called last in onCreate, after initView.
     */
    public abstract void initData();

    /*******************************
     * Life Cycle Base
     *******************************/

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Skipped when no layout id was given, because mUnBinder was never assigned in that case.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    /**
     * Looks up the server code string in a fixed table and shows the matching message as a toast.
     * For example, "20005" selects the message that contains taskId. Code 10007, and any code not
     * listed, leave msg as its empty initial value. A null errMsg makes the string switch throw
     * NullPointerException.
     */
    public void handleResponse(String errMsg) {
        String msg = "";
        switch (errMsg) {
            case "10001":
                msg = "\u6570\u636e\u89e3\u6790\u5931\u8d25";
                break;
            case "10002":
                msg = "\u9a8c\u8bc1\u7801\u77ed\u4fe1\u53d1\u9001\u5931\u8d25";
                break;
            case "10003":
                msg = "\u9a8c\u8bc1\u7801\u9519\u8bef";
                break;
            case "10004":
                msg = "\u767b\u5f55\u5931\u8d25";
                break;
            case "10005":
                msg = "OCR\u4fe1\u606f\u786e\u8ba4\u5931\u8d25";
                break;
            case "10006":
                msg = "\u57fa\u672c\u4fe1\u606f\u8ba4\u8bc1\u5931\u8d25";
                break;
            case "10007":
                // 无对应提示，显示空信息
                break;
            case "10008":
                msg = "\u7528\u6237\u662f\u5426\u5b8c\u6210\u6240\u6709\u8ba4\u8bc1\u67e5\u8be2\u5931\u8d25";
                break;
            case "10009":
                msg = "\u7528\u6237\u672a\u5b8c\u6210\u8fd0\u8425\u5546\u8ba4\u8bc1";
                break;
            case "10010":
                msg = "\u8fd0\u8425\u5546\u662f\u5426\u9700\u8981\u91cd\u65b0\u8ba4\u8bc1\u67e5\u8be2\u5931\u8d25";
                break;
            case "10011":
                msg = "\u4e0d\u9700\u8981\u91cd\u65b0\u8ba4\u8bc1\u8fd0\u8425\u5546";
                break;
            case "10012":
                msg = "\u8ba4\u8bc1\u72b6\u6001\u67e5\u8be2\u5931\u8d25";
                break;
            case "10013":
                msg = "\u7528\u6237\u5206\u6570\u67e5\u8be2\u5931\u8d25";
                break;
            case "10014":
                msg = "\u67e5\u8be2\u8be6\u7ec6\u5efa\u8bae\u5931\u8d25";
                break;
            case "10015":
                msg = "\u5386\u53f2\u5df2\u8d2d\u8ba2\u5355\u67e5\u8be2\u5931\u8d25";
                break;
            case "10016":
                msg = "\u57fa\u672c\u4fe1\u606f\u67e5\u8be2\u5931\u8d25";
                break;
            case "10017":
                msg = "\u4e2a\u4eba\u4fe1\u606f\u67e5\u8be2\u5931\u8d25";
                break;
            case "10018":
                msg = "\u5934\u50cf\u4fdd\u5b58\u5931\u8d25";
                break;
            case "10019":
                msg = "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25";
                break;
            case "10020":
                msg = "\u4fe1\u7528\u6388\u6743\u6dfb\u52a0\u5931\u8d25";
                break;
            case "10021":
                msg = "\u8d2d\u4e70\u5efa\u8bae\u5931\u8d25\uff08\u5355\u6761\uff09";
                break;
            case "10022":
                msg = "\u516c\u79ef\u91d1\u91cd\u65b0\u8ba4\u8bc1\u67e5\u8be2\u5931\u8d25";
                break;
            case "10023":
                msg = "\u4fe1\u7528\u5361\u8d26\u5355\u662f\u5426\u9700\u8981\u91cd\u65b0\u8ba4\u8bc1\u67e5\u8be2\u5931\u8d25";
                break;
            case "10024":
                msg = "\u5efa\u8bae\uff08\u7b80\u5355\uff09\u67e5\u8be2\u5931\u8d25";
                break;
            case "10025":
                msg = "\u662f\u5426\u547d\u4e2d\u5efa\u8bae\uff08\u7b80\u5355\uff09\u67e5\u8be2\u5931\u8d25";
                break;
            case "10026":
                msg = "\u8d2d\u4e70\u5efa\u8bae\u5931\u8d25\uff08\u5168\u90e8\u8d2d\u4e70\uff09";
                break;
            case "10027":
                msg = "\u6dfb\u52a0\u4f4d\u7f6e\u4fe1\u606f\u5931\u8d25";
                break;
            case "10028":
                msg = "Ocr\u4fe1\u606f\u83b7\u53d6\u5931\u8d25";
                break;
            case "10029":
                msg = "\u672a\u83b7\u53d6\u5230\u5bf9\u5e94\u7528\u6237\u7684Ocr\u4fe1\u606f";
                break;
            case "10030":
                msg = "\u901a\u4ed8\u76fe\u8c03\u7528\u5931\u8d25";
                break;
            case "10031":
                msg = "\u624b\u673a\u53f7\u672a\u6ce8\u518c\u6216\u53c2\u6570\u9519\u8bef";
                break;
            case "10032":
                msg = "\u7528\u6237id\u67e5\u8be2\u5931\u8d25";
                break;
            case "10033":
                msg = "\u5f53\u65e5\u8ba4\u8bc1\u6b21\u6570\u8d85\u8fc7\u9650\u5236";
                break;
            case "10034":
                msg = "\u72b6\u6001\u67e5\u8be2\u8d85\u65f6";
                break;
            case "10035":
                msg = "\u670d\u52a1\u5bc6\u7801\u9519\u8bef";
                break;
            case "10036":
                msg = "\u9a8c\u8bc1\u7801\u5df2\u7ecf\u4e0b\u53d1\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536";
                break;
            case "10037":
                msg = "\u8fd0\u8425\u5546\u9a8c\u8bc1\u767b\u5f55\u5931\u8d25";
                break;
            case "10038":
                msg = "\u8fd0\u8425\u5546\u8ba4\u8bc1\u72b6\u6001\u67e5\u8be2\u5931\u8d25";
                break;
            case "10039":
                msg = "\u8fd0\u8425\u5546\u8ba4\u8bc1\u9a8c\u8bc1\u7801\u9519\u8bef";
                break;
            case "10040":
                msg = "\u91cd\u65b0\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25";
                break;
            case "10041":
                msg = "\u9a8c\u8bc1\u7801\u91cd\u65b0\u53d1\u9001\u9519\u8bef";
                break;

            case "20000":
                msg = "\u67e5\u8be2\u5931\u8d25";
                break;
            case "20001":
                msg = "\u521b\u5efa\u4efb\u52a1\u5931\u8d25";
                break;
            case "20002":
                msg = "\u8fd0\u8425\u5546\u9a8c\u8bc1\u767b\u5f55\u5931\u8d25";
                break;
            case "20003":
                msg = "\u5f53\u5929\u9a8c\u8bc1\u6b21\u6570\u8fbe\u5230\u9650\u5236";
                break;
            case "20004":
                msg = "\u8fd0\u8425\u5546\u72b6\u6001\u67e5\u8be2\u5931\u8d25";
                break;
            case "20005":
                msg = "taskId\u9519\u8bef";
                break;
            case "20006":
                msg = "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25";
                break;
            case "20007":
                msg = "\u9a8c\u8bc1\u7801\u9519\u8bef";
                break;

            case "30001":
                msg = "taskId\u63d0\u4ea4\u5931\u8d25";
                break;
            case "30002":
                msg = "\u91cd\u590d\u63d0\u4ea4\u4efb\u52a1";
                break;
            case "30003":
                msg = "\u516c\u79ef\u91d1\u72b6\u6001\u83b7\u53d6\u5931\u8d25";
                break;
            case "30004":
                msg = "\u4fe1\u7528\u5361\u72b6\u6001\u83b7\u53d6\u5931\u8d25";
                break;
            case "30005":
                msg = "\u6682\u65e0\u6570\u636e";
                break;
            case "30006":
                msg = "\u83b7\u53d6\u5931\u8d25";
                break;
            case "30007":
                msg = "\u751f\u6210\u5931\u8d25";
                break;
            case "30008":
                msg = "\u83b7\u53d6\u5931\u8d25";
                break;
            case "30009":
                msg = "\u672a\u67e5\u8be2\u5230\u8be5taskId";
                break;
            case "30010":
                msg = "\u6682\u65e0\u6570\u636e";
                break;
            case "30011":
                msg = "\u67e5\u8be2\u5931\u8d25";
                break;

            case "40001":
                msg = "\u5efa\u8baeid\u9519\u8bef";
                break;
            case "40002":
                msg = "\u8ba2\u5355\u521b\u5efa\u5931\u8d25";
                break;
            case "40003":
                msg = "\u652f\u4ed8\u5b9d\u8ba2\u5355\u4fe1\u606f\u751f\u6210\u5931\u8d25";
                break;
            case "40004":
                msg = "\u5fae\u4fe1\u9884\u652f\u4ed8\u5931\u8d25";
                break;
            case "40005":
                msg = "\u652f\u4ed8type\u9519\u8bef";
                break;
            case "40006":
                msg = "\u652f\u4ed8\u5931\u8d25";
                break;
            case "40007":
                msg = "\u67e5\u65e0\u6b64\u8ba2\u5355";
                break;
            case "40008":
                msg = "\u8ba2\u5355\u652f\u4ed8\u72b6\u6001\u67e5\u8be2\u5931\u8d25";
                break;

        }

        // Runs for every code, including those that left msg empty.
        AppToastManager.showToast(this, msg);
    }

    /**
     * Unlike handleFailure, this does not dismiss the progress indicator. For an HttpException it
     * shows the server's own detail text instead of a fixed message. Any throwable that matches
     * none of the branches below shows no toast at all.
     */
    public void handleFailure2(Throwable e) {

        Log.error("onError", "onErrorz=" + e);
        if (e instanceof HttpException) {        //   HTTP错误
            // The error body is consumed by string(), so it cannot be read a second time after
            // this.
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                String errorText = body.string();
                Log.error("onError", "errorText=" + errorText);
                if (errorText != null && !errorText.isEmpty()) {
                    Gson gson = new Gson();
                    // Parses the body as OperGetTaskEntity and shows its detail. A body that is
                    // not valid JSON for that type throws JsonSyntaxException, which is caught
                    // below, and no toast appears.
                    OperGetTaskEntity o = gson.fromJson(errorText, OperGetTaskEntity.class);
                    if (o != null) {
                        AppToastManager.showToast(BaseActivity.this, o.getDetail());
                    }
                }
            } catch (IOException | JsonSyntaxException e1) {
                // An IO or parse failure only prints the stack trace, so the user sees no message
                // for that error.
                e1.printStackTrace();
            }
        } else if (e instanceof ConnectException) {
            // 网络连接失败
            AppToastManager.showToast(this, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");

        } else if (e instanceof NetworkErrorException) {
            // NetworkErrorException here is the android.accounts class, not a network library
            // type.
            AppToastManager.showToast(this, "\u7f51\u7edc\u9519\u8bef");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            // The java.util.concurrent TimeoutException and the socket timeout share one message.
            AppToastManager.showToast(this, "\u8fde\u63a5\u8d85\u65f6");
        }
    }

    /**
     * Logs the error, hides the progress indicator through the inherited dismissProgress, then
     * shows the text from getErrorMsg. Because getErrorMsg always returns a non-empty default,
     * every failure shows some message.
     */
    public void handleFailure(Throwable e) {
        Log.error("onError", "onErrorz=" + e);
        dismissProgress();
        AppToastManager.showToast(this, getErrorMsg(e));

    }

    public String getErrorMsg(Throwable e) {
        // Prints the stack trace on every call, including each call made from handleFailure.
        e.printStackTrace();
        // This default is kept when no branch matches, so an unrecognised Throwable still gets a
        // message.
        String msg = "\u672a\u77e5\u9519\u8bef";

        // The checks look only at e itself, not its cause, so a ConnectException wrapped in
        // another exception falls back to the default. HttpException is tested first, so any HTTP
        // status, whether 4xx or 5xx, gives the same text.
        if (e instanceof HttpException) {
            //   HTTP错误
            msg = "\u670d\u52a1\u5668\u5f02\u5e38";
        } else if (e instanceof ConnectException) {
            msg = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25";
        } else if (e instanceof NetworkErrorException) {
            msg = "\u7f51\u7edc\u9519\u8bef";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            msg = "\u8fde\u63a5\u8d85\u65f6";
        }

        return msg;
    }

    /**
     * Serialises the map to JSON with Gson, then encrypts the bytes with RSAUtils and the key from
     * ServerSetting. getBytes uses the platform default charset, which is UTF-8 on Android.
     */
    public String getEncRSAStr(Map<String, ?> map) {

        String sJson = new Gson().toJson(map);

        String sChange = "";
        try {
            sChange = RSAUtils.encryptByPublicKey(sJson.getBytes(),
                    ServerSetting.publicKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption threw, the trace was printed and the empty initial value is returned, so
        // callers must treat an empty result as failure.
        return sChange;
    }

    public static String splStr(String str) {
        // Removes every double quote anywhere in the string, not only at the ends: "\"a\"b\""
        // becomes ab. A null str throws NullPointerException.
        return str.replace("\"", "");
    }

    /**
     * Decrypts with the same ServerSetting key that getEncRSAStr uses. On success the plaintext is
     * logged; on any exception the trace is printed and null is returned, unlike the empty string
     * that getEncRSAStr returns on failure.
     */
    public String getDecStr(String s) {
        String decrypted = null;
        try {
            decrypted = RSAUtils.decryptByPublicKey(s,
                    ServerSetting.publicKey());
            Log.error("getDecRSAStr", "decrypted=" + decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Decrypts s with RSAUtils, then parses the plaintext as a BaseEntity with Gson. Any exception
     * from decryption or parsing is caught and printed, and null is returned, so callers must
     * check for null before using the result.
     */
    public BaseEntity decryptToEntity(String s) {
        String decrypted = null;
        BaseEntity entity = null;
        try {
            // Logs the ciphertext before decrypting, so the input still appears in the log even
            // when decryption fails.
            Log.error("getDecRSAStr", "s=" + s);

            decrypted = RSAUtils.decryptByPublicKey(s,
                    ServerSetting.publicKey());
            Log.error("Fragment", "getDecRSAStr=" + decrypted);
            // Gson returns null without throwing for a null or empty string, so a reply that
            // decrypts to empty text also gives a null entity.
            entity = new Gson().fromJson(decrypted, BaseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Reads the "LJ_USERID" preference into the static userId and returns it. The value is
     * whatever PreferenceUtils.getString yields when the key is absent.
     */
    public String getUserId_2() {
        // Besides returning the value, this writes the static userId, so a call from one screen
        // changes what every other screen reads from that field.
        userId = PreferenceUtils.getString(this, "LJ_USERID");
        return userId;
    }
}
