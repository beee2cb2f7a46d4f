/*
 * Colors an activity's status bar. On API 21 and above it uses the window's own setting. On API 19
 * and 20 it makes the bar translucent and paints a view beneath it, and below 19 it does nothing.
 * getStatusBarHeight supplies the bar height for that view and for the content offset.
 */
package cn.pelravex.credit.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.pelravex.credit.utils2.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StatusBarUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(statusColor)}, null, changeQuickRedirect, true, 1465, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Translucent status bar with a colored view placed under it
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = new View(activity);
            // Full width and exactly the status bar's height.
            statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            statusBarView.setBackgroundColor(statusColor);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView);
            ((ViewGroup) activity.findViewById(android.R.id.content)).setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1466, new Class[]{Activity.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Resources res = activity.getResources();
        // Looks up the platform's status_bar_height dimen by name. If it is absent, the id is 0
        // and getDimensionPixelOffset throws Resources.NotFoundException.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        Log.error("TAG", resourceId + " -> " + res.getDimensionPixelOffset(resourceId));
        return res.getDimensionPixelOffset(resourceId);
    }
}
