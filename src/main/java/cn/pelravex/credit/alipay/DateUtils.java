/*
 * Formats a Date with a pattern the caller gives, using the Chinese locale, and returns null
 * instead of throwing when formatting fails, for example on an invalid pattern.
 */
package cn.pelravex.credit.alipay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换方法
 */
public final class DateUtils {

    /**
     * 格式化输出字符串
     * @param date Date对象
     * @param pattern 格式化模板
     * @return 格式化后的日期字符串
     */
    @Nullable
    public static String format(@NonNull Date date, String pattern) {
        // Stays null if SimpleDateFormat rejects the pattern, so callers must handle null.
        String result = null;
        try {
            result = new SimpleDateFormat(pattern, Locale.CHINA)
                    .format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } return result;
    }
}
