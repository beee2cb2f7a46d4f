/*
 * Switches device radios through a lazily created singleton. getInstance caches the telephony and
 * connectivity system services in static fields on its first call, and setMobileDataState later
 * calls a data setter on one of them by reflection. Wi-Fi switching instead fetches the
 * WifiManager from the context passed to each call. getInstance must therefore run before
 * setMobileDataState, or the manager that method uses is null.
 */
package cn.pelravex.credit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

public class NetUtils {
    public static ChangeQuickRedirect quickRedirect;
    private static NetUtils instance;

    private static TelephonyManager telephonyManager;
    private static ConnectivityManager connectivityManager;
    private static WifiManager wifiManager;

    /**
     * 单例模式
     *
     * @param context
     * @return
     */
    public static NetUtils getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 1422, new Class[]{Context.class}, NetUtils.class);
        if (result.isSupported) {
            return (NetUtils) result.result;
        }
        // Only the first call's context is used to look up services. Later calls return the cached
        // instance and ignore their argument.
        if (instance == null) {
            instance = new NetUtils();
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return instance;
    }

    /******************************************** wifi *********************************************/

    // 开启 wifi
    public void enableWifi(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 1423, new Class[]{Context.class}, Void.TYPE).isSupported) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // setWifiEnabled is called only when the state would change, so a radio that is
            // already enabled is left alone.
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        }
    }

    // 关闭 wifi
    public void disableWifi(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 1424, new Class[]{Context.class}, Void.TYPE).isSupported) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /******************************************** 数据 *********************************************/

    // 设置 移动数据 打开/关闭
    public void setMobileDataState(boolean mobileDataEnabled) {
        // The boolean is boxed as a Byte of 1 or 0 only for the patch proxy's argument array.
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) (mobileDataEnabled ? 1 : 0))}, this, quickRedirect, false, 1426, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            Object manager;
            boolean b = Build.VERSION.SDK_INT >= 21; // android5.0以上版本
            if (b)
                manager = telephonyManager;
            else
                manager = connectivityManager;

            // From API 21 the setter is looked up on TelephonyManager as setDataEnabled, and below
            // that on ConnectivityManager as setMobileDataEnabled. getMethod finds public methods
            // only, including inherited ones.
            String methodName = b ? "setDataEnabled" : "setMobileDataEnabled"; // android5.0以上版本
            Class<?> telephonyClass;
            Method method;
            try {
                telephonyClass = manager.getClass();
                method = telephonyClass.getMethod(methodName, Boolean.TYPE);
                method.invoke(manager, mobileDataEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
