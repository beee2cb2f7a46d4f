/*
 * Thin static wrappers over two private SharedPreferences files. Most methods read and write the
 * file named "preferences", while the launched-flag pair uses a separate "is_launched" file, so
 * clearPreferences leaves those flags untouched. Every write opens an editor, sets one value and
 * commits synchronously. When a key is absent, readers fall back to an empty string for strings or
 * to the caller's default for booleans.
 */
package cn.pelravex.credit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>二次封装Preferences方法</p>
 */
public class PreferenceUtils {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 保存String类型
     */
    public static void putString(Context context, String key, String value) {
        if (!PatchProxy.proxy(new Object[]{context, key, value}, null, quickRedirect, true, 1432, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            SharedPreferences settings = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key,value);
            // commit blocks until the write is finished and returns a success flag, which is not
            // checked here.
            editor.commit();
        }
    }

    /**
     * 获取String类型
     */
    public static String getString(Context context, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, quickRedirect, true, 1433, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SharedPreferences settings = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // A missing key gives an empty string, so a caller cannot tell an absent key from a stored
        // empty value.
        return settings.getString(key, "");
    }
    /**
     * 保存boolean类型
     */
    public static void putBoolean(Context context, String key, boolean value) {
        // value is boxed as a Byte of 1 or 0 only for the patch proxy's argument list. The stored
        // value is the plain boolean.
        if (!PatchProxy.proxy(new Object[]{context, key, new Byte((byte) (value ? 1 : 0))}, null, quickRedirect, true, 1442, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SharedPreferences settings = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key,value);
            editor.commit();
        }
    }

    /**
     * 获取boolean类型
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Byte((byte) (defValue ? 1 : 0))}, null, quickRedirect, true, 1444, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        SharedPreferences settings = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        // defValue is returned only when the key is absent from the file.
        return settings.getBoolean(key,defValue);
    }

    /**
     * 清除数据
     */
    public static void clearPreferences(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 1445, new Class[]{Context.class}, Void.TYPE).isSupported) {
            SharedPreferences settings = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Removes every key in the "preferences" file only. Flags kept in "is_launched"
            // survive.
            editor.clear();
            editor.commit();
        }
    }

    public static boolean getLaunchedFlag(Context context, String key, boolean defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Byte((byte) (defValue ? 1 : 0))}, null, quickRedirect, true, 1446, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Reads from "is_launched" rather than "preferences", so a key with the same name in the
        // other file holds a separate value.
        SharedPreferences settings = context.getSharedPreferences("is_launched", Context.MODE_PRIVATE);
        return settings.getBoolean(key, defValue);
    }

    public static void setLaunchedFlag(Context context, String key, boolean value) {
        if (!PatchProxy.proxy(new Object[]{context, key, new Byte((byte) (value ? 1 : 0))}, null, quickRedirect, true, 1447, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SharedPreferences settings = context.getSharedPreferences("is_launched", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
}
