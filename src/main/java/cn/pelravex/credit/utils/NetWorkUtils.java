/*
 * Reports whether the device has a usable network by asking the ConnectivityManager for its active
 * network. It returns false when the service is missing, when there is no active network info, or
 * when that network reports itself unavailable.
 */
package cn.pelravex.credit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetWorkUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static boolean isNetworkAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 1429, new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // An active network that exists but reports itself unavailable still counts as no
            // network.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
