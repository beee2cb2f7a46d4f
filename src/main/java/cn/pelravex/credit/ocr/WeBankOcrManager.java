/*
 * Runs one identity-card OCR session as a chain of steps driven by a Handler. Message 0 requests
 * an access token, message 1 uses that token to request a ticket, message 2 signs the session
 * fields with the ticket and logs in to the OCR SDK, and message 3 opens the scan screen. Each
 * network or SDK callback posts the next message. Every outcome shown reaches the caller's
 * WeBankOcrCallback. Session state (user id, order number, nonce, callback, handler) lives in the
 * singleton's fields, so startWeBankOcr must start the chain, and destroy() stops further steps by
 * nulling the handler that each callback checks.
 */
package cn.pelravex.credit.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.pelravex.credit.base.ApiManager;
import cn.pelravex.credit.base.HttpRequest;
import cn.pelravex.credit.utils2.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.webank.mbank.ocr.WbCloudOcrSDK;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeBankOcrManager {
    /**
     * When a patch has been installed through this field, each PatchProxy.proxy call below returns
     * the patch's result and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that double-checked locking in getInstance never shows another thread a
     * half-built instance.
     */
    private static volatile WeBankOcrManager instance;
    private OCRHandler ocrHandler;
    /**
     * Rebuilt on each run of step 0 and sent to the SDK as the order number.
     */
    private String orderNo;
    private String userId;
    private WeBankOcrCallback callback;
    /**
     * Set in step 0. The same nonce must be used both in the signed list and in the SDK input
     * data, or the two will not match.
     */
    private String nonce;
    /**
     * Fixed scan mode, handed to startActivityForOcr in the last step.
     */
    private final WbCloudOcrSDK.WBOCRTYPEMODE type = WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal;

    private WeBankOcrManager() {

    }

    public static WeBankOcrManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1317, new Class[0], WeBankOcrManager.class);
        if (proxy.isSupported) {
            return (WeBankOcrManager) proxy.result;
        }
        // Reads the volatile field once into a local, so the fast path performs one volatile read.
        // The second check inside the lock stops two threads from each creating an instance.
        WeBankOcrManager singleTask = instance;
        if (singleTask == null) {
            synchronized (WeBankOcrManager.class) {
                singleTask = instance;
                if (singleTask == null) {
                    singleTask = instance = new WeBankOcrManager();
                }
            }
        }

        return singleTask;
    }

    public void startWeBankOcr(Context context, String userId, WeBankOcrCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, userId, callback}, this, changeQuickRedirect, false, 1318, new Class[]{Context.class, String.class, WeBankOcrCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Overwriting these fields replaces any earlier session's callback. Callbacks from a chain
        // still in flight read the field and so report to the newest callback.
        this.callback = callback;
        this.userId = userId;

        // A Handler built without a Looper binds to the calling thread's Looper, so this method
        // must be called on a thread that has one, such as the main thread.
        ocrHandler = new OCRHandler(context);
        // Message 0 starts the chain asynchronously; this method returns before any request is
        // sent.
        ocrHandler.sendEmptyMessage(0);
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the pending messages and the context drops queued steps. Setting the handler to
        // null makes every later network or SDK callback return early, because each one checks
        // this field.
        if (instance.ocrHandler != null) {
            instance.ocrHandler.mContext = null;
            instance.ocrHandler.removeCallbacksAndMessages(null);
            instance.ocrHandler = null;
        }
    }

    /**
     * A static nested class holds no implicit reference to the manager and reaches it through the
     * static instance field instead.
     */
    private static class OCRHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context mContext;

        private OCRHandler(Context context) {
            this.mContext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1333, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (instance == null) {
                return;
            }
            // Each case runs one step, and each step posts the next code when it succeeds, so
            // codes 0 to 3 always run in ascending order.
            switch (msg.what) {
                case 0:
                    instance.initGetAccessToken();
                    break;
                case 1:
                    // obj carries the token that step 0 extracted from the token response.
                    String accessToken = (String) msg.obj;
                    instance.initGetTicket(accessToken);
                    break;
                case 2:
                    String ticket = (String) msg.obj;
                    instance.initCreateSign(mContext, ticket);
                    break;
                case 3:
                    instance.initGetScanResult(mContext);
                    break;
            }
        }
    }

    private void initGetAccessToken() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order number is the user id followed by the current time in milliseconds; for
        // example, user u1 at time 1234 gives u11234.
        orderNo = userId + System.currentTimeMillis();
        // 32 random ASCII letters. They are reused unchanged by initCreateSign and
        // startOcrActivity.
        nonce = randomAlphabetic(32);

        //appid和secret请填写你的
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_APP_ID");
        map.put("secret", "YOUR_SECRET");
        map.put("grant_type", "client_credential");
        map.put("version", "1.0.0");

        //由服务器获取access_token
        HttpRequest.getRetrofit("https://idasc.webank.com/api/oauth2/")
                .create(ApiManager.class)
                .getAccessToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 1326, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //destroy()之后不再继续
                        if (WeBankOcrManager.this.ocrHandler == null) {
                            return;
                        }
                        // An empty or null body counts as failure, the same as a body without a
                        // token.
                        if (value == null || value.isEmpty()) {
                            WeBankOcrManager.this.callback.onFailed();
                            return;
                        }

                        AccessTokenEntity entity = new Gson().fromJson(value, AccessTokenEntity.class);
                        if (entity != null) {
                            String access_token = entity.getAccess_token();
                            // Only a non-empty token moves the chain on. Every other path falls
                            // through to onFailed below.
                            if (access_token != null && !TextUtils.isEmpty(access_token)) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = access_token;
                                WeBankOcrManager.this.ocrHandler.sendMessage(message);
                                return;
                            }

                        }
                        WeBankOcrManager.this.callback.onFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1327, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Unlike onNext, this path does not check the handler, so it reports
                        // failure even after destroy().
                        WeBankOcrManager.this.callback.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a string of random ASCII letters. nextInt() % 52 lies in -51..51, and abs maps it to
     * 0..51. Values 0..25 become A..Z, and 26..51 become a..z; for example, -30 becomes 30, then
     * 4, then e. If SHA1PRNG cannot be obtained, the exception is caught and an empty string is
     * returned.
     */
    private String randomAlphabetic(int length) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(length)}, this, changeQuickRedirect, false, 1321, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String result = "";
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < length; i++) {
                int r = random.nextInt() % 52;
                r = Math.abs(r);
                if (r >= 26) {
                    r -= 26;
                    buf.append((char) (r + 97));
                } else {
                    r += 65;
                    buf.append((char) (r));
                }
            }
            result = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requests a ticket of type NONCE for the current user, authorized by the access token from
     * step 0.
     */
    private void initGetTicket(String accessToken) {
        if (PatchProxy.proxy(new Object[]{accessToken}, this, changeQuickRedirect, false, 1322, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        //appid和secret请填写你的

        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_APP_ID");
        map.put("access_token", accessToken);
        map.put("type", "NONCE");
        map.put("version", "1.0.0");
        map.put("user_id", userId);


        //由服务器器获取tickets
        HttpRequest.getRetrofit("https://idasc.webank.com/api/oauth2/")
                .create(ApiManager.class)
                .getTicket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 1328, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //destroy()之后不再继续
                        if (WeBankOcrManager.this.ocrHandler == null) {
                            return;
                        }
                        if (value == null || value.isEmpty()) {
                            WeBankOcrManager.this.callback.onFailed();
                            return;
                        }

                        TicketEntity entity = new Gson().fromJson(value, TicketEntity.class);
                        if (entity != null) {
                            List<TicketEntity.TicketsBean> tickets = entity.getTickets();
                            // Only the first ticket in the list is used. An empty or missing list
                            // ends in onFailed.
                            if (tickets != null && tickets.size() > 0) {
                                TicketEntity.TicketsBean ticketsBean = tickets.get(0);
                                if (ticketsBean != null) {
                                    String ticket = ticketsBean.getValue();
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = ticket;
                                    WeBankOcrManager.this.ocrHandler.sendMessage(message);
                                    return;
                                }

                            }
                        }
                        WeBankOcrManager.this.callback.onFailed();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1329, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        WeBankOcrManager.this.callback.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Signs the app id, user id, version and nonce together with the ticket. The same values go
     * into the SDK input data in startOcrActivity, so changing one of them here requires the same
     * change there.
     */
    private void initCreateSign(Context context, String api_ticket) {
        if (PatchProxy.proxy(new Object[]{context, api_ticket}, this, changeQuickRedirect, false, 1323, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add("YOUR_APP_ID");
        list.add(userId);
        list.add("1.0.0");
        list.add(nonce);
        //使用ticket作为sign的参数值
        String newSignStr = SignUtils.sign(list, api_ticket);
        startOcrActivity(context, newSignStr);
    }

    private void startOcrActivity(Context context, String newSignStr) {
        if (PatchProxy.proxy(new Object[]{context, newSignStr}, this, changeQuickRedirect, false, 1324, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // Bundles the order number, nonce, user id and signature from the earlier steps into the
        // SDK's input data under the key inputData.
        bundle.putSerializable("inputData",
                new WbCloudOcrSDK.InputData(orderNo, //订单号每次唯一,必填
                        "YOUR_APP_ID", //APPID_，必填
                        "1.0.0", //VERSION，必填
                        nonce, //NONCE,必填
                        userId, //USER_ID，必填
                        newSignStr, //SIGN，必填
                        "ip=xxx.xxx.xxx.xxx", //SDK获取地址信息的需要此字段，客户选填
                        "lgt=xxx,xxx;lat=xxx.xxx" //格式是：经度，纬度,客户选填
                )
        );
        //以下文字需要放到bundle内传给SDK
        //本次会话过程内标题文字
        String title_bar_content = "身份信息";
        // The SDK reads the title bar color, title text and watermark text from the bundle under
        // these keys.
        bundle.putString("title_bar_color", "#ffffff");
        bundle.putString("title_bar_content", title_bar_content);

        //用于展示用户协议的水印文字，传入SDK即可
        String water_mask_text = "仅供本次业务使用";
        bundle.putString("water_mask_text", water_mask_text);
        // 20 * 1000 evaluates to 20000 and is passed as a long under scan_time.
        bundle.putLong("scan_time", 20 * 1000);
        Log.error("VerifiedResultActivity", "orderNo--0=" + orderNo);
        // SDK login is asynchronous. Success posts message 3 through the handler only if destroy()
        // has not run, and failure goes straight to onFailed.
        WbCloudOcrSDK.getInstance().init(context, bundle, new WbCloudOcrSDK.OcrLoginListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1330, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //destroy()之后不再继续
                if (WeBankOcrManager.this.ocrHandler == null) {
                    return;
                }
                WeBankOcrManager.this.ocrHandler.sendEmptyMessage(3);
            }

            @Override
            public void onLoginFailed(String s, String s1) {
                if (PatchProxy.proxy(new Object[]{s, s1}, this, changeQuickRedirect, false, 1331, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                WeBankOcrManager.this.callback.onFailed();
            }
        });
    }

    private void initGetScanResult(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1325, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the SDK's scan screen. Its single onFinish result is mapped onto the caller's
        // callback.
        WbCloudOcrSDK.getInstance().startActivityForOcr(context, new WbCloudOcrSDK.IDCardScanResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish(String code, String type) {
                if (PatchProxy.proxy(new Object[]{code, type}, this, changeQuickRedirect, false, 1332, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Code 0 maps to success and code 200101 maps to cancel. Any other code, including
                // null, maps to failure.
                if ("0".equals(code)) {
                    WeBankOcrManager.this.callback.onSucceed();
                } else if ("200101".equals(code)) {
                    WeBankOcrManager.this.callback.onCanceled();
                } else {
                    WeBankOcrManager.this.callback.onFailed();
                }
            }
        }, type);
    }

    /**
     * Receives the outcome of an OCR session. Methods are called on the thread where the Rx
     * observers and SDK listeners deliver.
     */
    public interface WeBankOcrCallback {
        void onSucceed();

        void onCanceled();

        void onFailed();
    }
}
