package com.moxie.client.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.moxie.client.model.MxParam;

import java.util.UUID;

/**
 * Stand-in for the Moxie data-import SDK (not served by any registry): there is no import screen;
 * start answers on the main thread as if the user had finished the import: the MxParam's function
 * as task type, a new task id, login done, and the result code set here (1, import success, unless
 * a test sets another through setResultCode).
 */
public class MoxieSDK {
    private static MoxieSDK instance;
    private static int resultCode = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MoxieSDK() {
    }

    public static synchronized MoxieSDK getInstance() {
        if (instance == null) {
            instance = new MoxieSDK();
        }
        return instance;
    }

    /**
     * Test hook: the code the next imports answer with.
     */
    public static void setResultCode(int code) {
        resultCode = code;
    }

    public void start(Activity activity, MxParam mxParam, final MoxieCallBack moxieCallBack) {
        final MoxieCallBackData data = new MoxieCallBackData(resultCode, UUID.randomUUID().toString(), mxParam.getFunction(), true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                moxieCallBack.callback(new MoxieContext(), data);
            }
        });
    }

    /**
     * Drops the answers not yet delivered.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
