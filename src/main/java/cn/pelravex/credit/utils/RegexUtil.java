/*
 * Validates phone numbers against two anchored patterns. matchesRegex runs any pattern with find,
 * isEditTextValid strips the spaces added by the 3-4-4 input formatting before it tests the mobile
 * pattern, and isValidPhoneNumber accepts either a mobile or a fixed-line number.
 */
package cn.pelravex.credit.utils;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
    public static ChangeQuickRedirect quickRedirect;
    /** A mainland mobile number, as RegisterActivity checks it. */
    private static final String MOBILE_NUMBER = "^1(3\\d|4[056789]|5[012356789]|66|7[01345678]|8\\d|9[89])\\d{8}$";
    /** A fixed-line number: an area code of 3 or 4 digits beginning with 0, an optional "-", 7 or 8 digits. */
    private static final String FIXED_LINE_NUMBER = "^0\\d{2,3}-?\\d{7,8}$";

    public static boolean matchesRegex(String regex, String data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{regex, data}, null, quickRedirect, true, 1448, new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // find accepts a match anywhere in data. The constants here are anchored with ^ and $, so
        // for them it behaves like a whole-string match. A new Pattern is compiled on every call.
        return Pattern.compile(regex).matcher(data).find();
    }

    public static boolean isEditTextValid(EditText editText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{editText}, null, quickRedirect, true, 1449, new Class[]{EditText.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Spaces are removed first, so "138 1234 5678" is tested as "13812345678".
        return matchesRegex(MOBILE_NUMBER, editText.getText().toString().replaceAll(" ", ""));
    }

    public static boolean isValidPhoneNumber(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, quickRedirect, true, 1453, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean z;
        String regexNum = MOBILE_NUMBER + "|" + FIXED_LINE_NUMBER;
        Pattern p = Pattern.compile(regexNum);
        //去除空格
        string = string.replace(" ", "").trim();
        // Input shorter than 11 characters is rejected before matching. So "0101234567" fails even
        // though the fixed-line pattern alone accepts it, while "010-1234567" has 11 characters
        // and passes.
        if (string.length() < 11) {
            z = false;
        } else {
            Matcher m = p.matcher(string);
            z = m.matches();
        }
        return z;
    }
}
