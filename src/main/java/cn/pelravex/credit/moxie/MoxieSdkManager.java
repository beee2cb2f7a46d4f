/*
 * Starts an email import for one user through the Moxie SDK and turns the SDK's callback codes
 * into calls on a caller-supplied DataCallBack, a toast or log lines. startImport builds the
 * MxParam, launches the SDK on the given activity and handles each callback, while clearSdk asks
 * the SDK singleton to clear its state. Both static methods and the callback first defer to
 * PatchProxy, which can replace their bodies.
 */
package cn.pelravex.credit.moxie;

import android.app.Activity;
import android.widget.Toast;

import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;

public class MoxieSdkManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startImport(Activity activity, String referenceNo, DataCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{activity, referenceNo, callBack}, null, changeQuickRedirect, true, 1297,
                new Class[]{Activity.class, String.class, DataCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        MxParam mxParam = new MxParam();
        // referenceNo becomes the SDK user id, so the tasks started here are tied to that value.
        mxParam.setUserId(referenceNo);
        mxParam.setApiKey("YOUR_MOXIE_API_KEY");

        // 导入邮箱
        mxParam.setFunction("email");

        MoxieSDK.getInstance().start(activity, mxParam, new MoxieCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
                // This variant returns a Boolean: when a patch handles the call, its result
                // becomes the callback's answer.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{moxieContext, moxieCallBackData}, this, changeQuickRedirect, false, 1299,
                        new Class[]{MoxieContext.class, MoxieCallBackData.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // A null payload returns false without touching callBack.
                if (moxieCallBackData == null) {
                    return false;
                }

                Log.debug("MoxieSdk", "MoxieSDK Callback Data : " + moxieCallBackData.toString());

                // Codes -4, -3, -2 and 0 report an error with the task id. Codes -1 and 2 only
                // log, and any other code returns false. Code 1 is the only one that finishes the
                // SDK context and returns true. For example, code 2 with isLoginDone() true logs
                // that collection is under way, returns false and leaves callBack uncalled.
                switch (moxieCallBackData.getCode()) {
                    case -4:
                    case -3:
                    case -2:
                    case 0:
                        callBack.onImportError(moxieCallBackData.getTaskId());
                        break;
                    case -1:
                        Log.debug("MoxieSdk", "任务未开始");
                        break;
                    case 2:
                        // As the logged text states, the SDK sends no further status after it
                        // exits here, so the final result has to come from the app's own server.
                        if (moxieCallBackData.isLoginDone()) {
                            Log.debug("MoxieSdk", "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                        } else {
                            Log.debug("MoxieSdk", "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                        }
                        break;
                    case 1:
                        Log.debug("MoxieSdk", "任务采集成功，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                        // Only task type "email" reaches onImportSuccess; "bank" falls into
                        // default and, like every other type, only shows a toast.
                        switch (moxieCallBackData.getTaskType()) {
                            case "email":
                                callBack.onImportSuccess(moxieCallBackData.getTaskId());
                                break;
                            case "bank":
                            default:
                                Toast.makeText(activity, "导入成功", Toast.LENGTH_SHORT).show();
                        }
                        // Closes the SDK screen after a successful collection; this is the only
                        // path that returns true.
                        moxieContext.finish();
                        return true;
                    default:
                }
                return false;
            }
        });
    }

    /**
     * Clears the SDK singleton's state; it does not check whether an import was ever started.
     */
    public static void clearSdk() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MoxieSDK.getInstance().clear();
    }

    /**
     * Receives the Moxie task id, on success for code 1 with task type email, and on error for
     * codes -4, -3, -2 and 0.
     */
    public interface DataCallBack {
        void onImportSuccess(String taskId);
        void onImportError(String taskId);
    }
}
