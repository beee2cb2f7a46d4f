package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Stand-in for the Tencent MTA analytics SDK (not served by any registry): nothing is sent anywhere;
 * the page and event names the app reports are written to the log under the tag "StatService".
 */
public class StatService {
    private static final String TAG = "StatService";

    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        Log.i(TAG, "start, sdk version " + sdkVersion);
        return true;
    }

    public static void trackBeginPage(Context context, String pageName) {
        Log.i(TAG, "begin page: " + pageName);
    }

    public static void trackEndPage(Context context, String pageName) {
        Log.i(TAG, "end page: " + pageName);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i(TAG, "event: " + eventId + (properties == null ? "" : " " + properties));
    }
}
