package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment SDK (not served by any registry): no payment is made. payV2
 * always answers as if the user had cancelled ("6001"); only a test can make one call answer
 * otherwise, through nextResult.
 */
public class PayTask {
    /**
     * Test hook: when set, the next payV2 answers this map once, then it is cleared.
     */
    public static volatile Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            Map<String, String> result = nextResult;
            nextResult = null;
            if (result != null) {
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment cancelled by the user");
        result.put("result", "");
        return result;
    }
}
