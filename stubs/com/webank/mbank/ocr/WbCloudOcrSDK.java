package com.webank.mbank.ocr;

import android.content.Context;
import android.os.Bundle;

import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.Serializable;

/**
 * Stand-in for the WeBank cloud OCR SDK (not served by any registry): there is no camera and no
 * server. init accepts any bundle that carries the InputData under "inputData"; startActivityForOcr
 * answers with the ID card the host has handed in through setIdCard (standing for the camera), or
 * with the cancel code "200101" when it has none.
 */
public class WbCloudOcrSDK {
    private static final String INPUT_DATA = "inputData";
    private static WbCloudOcrSDK instance;
    private static EXIDCardResult idCard;

    private EXIDCardResult result;

    private WbCloudOcrSDK() {
    }

    public static synchronized WbCloudOcrSDK getInstance() {
        if (instance == null) {
            instance = new WbCloudOcrSDK();
        }
        return instance;
    }

    /**
     * Host hook, standing for the camera: the card the next scans read (null: the user cancels).
     */
    public static void setIdCard(EXIDCardResult card) {
        idCard = card;
    }

    public void init(Context context, Bundle bundle, OcrLoginListener listener) {
        if (bundle != null && bundle.getSerializable(INPUT_DATA) instanceof InputData) {
            listener.onLoginSuccess();
        } else {
            listener.onLoginFailed("-1", "no InputData under \"" + INPUT_DATA + "\"");
        }
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        result = idCard;
        if (result != null) {
            listener.onFinish("0", "scan succeeded");
        } else {
            listener.onFinish("200101", "scan cancelled");
        }
    }

    public EXIDCardResult getResultReturn() {
        return result;
    }

    public static class InputData implements Serializable {
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final String ip;
        private final String gps;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign, String ip, String gps) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.ip = ip;
            this.gps = gps;
        }
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String code, String msg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String code, String msg);
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal
    }
}
