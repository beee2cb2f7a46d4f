/*
 * Masks phone and identity card numbers for display, returning the input as text unchanged when
 * its length does not match the expected format.
 */
package cn.pelravex.credit.utils2;

import android.text.TextUtils;

public class PrivacyUtils {

    /**
     * 判断并格式化手机号
     *
     * @param phone 手机号
     */
    public static String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            // An 11-digit number such as 13812345678 becomes 138****5678; eleven characters that
            // are not all digits fail the pattern and come back as they are.
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            return phone + "";
        }
    }

    /**
     * 格式化身份证号
     */
    public static String maskIdCard(String idCard) {
        if (!TextUtils.isEmpty(idCard) && idCard.length() == 18) {
            // Keeps the first 14 digits and hides the last 4 characters.
            return idCard.replaceAll("(\\d{14})\\w{4}", "$1****");
        } else {
            return idCard + "";
        }
    }
}
