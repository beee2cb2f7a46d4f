/*
 * Static helpers that open system settings, format the current time or a millisecond timestamp,
 * round a double to an int, and format a number to two decimals. Each one first lets a patch
 * registered in changeQuickRedirect supply the result.
 */
package cn.pelravex.credit.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent getNetworkSettingsIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1469, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else if (Build.VERSION.SDK_INT > 10) {
            return new Intent("android.settings.SETTINGS");
        } else {
            Intent intent3 = new Intent();
            intent3.setClassName("com.android.phone", "com.android.phone.MobileNetWorkSettings");
            return intent3;
        }
    }

    public static String getCurrentTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1470, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long currTime = System.currentTimeMillis();
        // Formats in the device's default time zone with a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currTime));
    }

    public static String formatTimestamp(String timestamp, String format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timestamp, format}, null, changeQuickRedirect, true, 1472, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String retTimeStr = "";
        if (timestamp != null) {
            // timestamp must be decimal milliseconds since the epoch. Null yields an empty string,
            // and non-numeric text throws NumberFormatException.
            retTimeStr = new SimpleDateFormat(format).format(new Date(new Long(timestamp).longValue()));
        }
        return retTimeStr;
    }

    public static int roundToInt(double data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(data)}, null, changeQuickRedirect, true, 1474, new Class[]{Double.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Mode 4 is BigDecimal.ROUND_HALF_UP, so halves move away from zero: 2.5 gives 3, -2.5
        // gives -3 and 2.49 gives 2. Results outside int range make parseInt throw.
        return Integer.parseInt(new BigDecimal(data).setScale(0, 4).toString());
    }

    public static String formatNumber(double doubleValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(doubleValue)}, null, changeQuickRedirect, true, 1477, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the default locale's grouping and decimal symbols and keeps at most two fraction
        // digits. For example, 1234.567 becomes "1,234.57" in an English locale.
        NumberFormat nt2 = NumberFormat.getNumberInstance();
        nt2.setMaximumFractionDigits(2);
        return nt2.format(doubleValue);
    }
}
