/*
 * Wraps android.util.Log so debug, info and error messages are written only when
 * CreditApplication.devLog equals the string "true"; any other value, including null, silences all
 * three.
 */
package cn.pelravex.credit.utils2;

import cn.pelravex.credit.base.CreditApplication;

public class Log {

    public static void debug(String tag, String msg) {
        if ("true".equals(CreditApplication.devLog)) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if ("true".equals(CreditApplication.devLog)) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if ("true".equals(CreditApplication.devLog)) {
            android.util.Log.e(tag, msg);
        }
    }
}
