/*
 * Computes a request signature from string values plus a ticket: null values are dropped, the
 * ticket is appended, the values are sorted lexicographically, concatenated in that order, and
 * hashed with SHA-1 into an uppercase hexadecimal string.
 */
package cn.pelravex.credit.ocr;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class SignUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 生成Sign：去掉空值后加入ticket，排序拼接后计算哈希并转为大写
     *
     * @param values      参与签名的参数值
     * @param accessToken 与参数值一同参与签名的ticket
     * @return 生成的Sign
     */
    public static String sign(List<String> values, String accessToken) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{values, accessToken}, null, changeQuickRedirect, true, 1315, new Class[]{List.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (values == null) {
            throw new NullPointerException("values is null");
        }
        // This step and the following add change the caller's list in place, so the list passed in
        // must be mutable and is left altered after the call.
        values.removeAll(Collections.singleton(null));
        StringBuilder stringBuilder = new StringBuilder();
        values.add(accessToken);
        // Sorting makes the result independent of input order; for example, values [b, a] with
        // ticket c are hashed as the string abc.
        Collections.sort(values);
        for (String v : values) {
            stringBuilder.append(v);
        }
        return Hashing.sha1().hashString(stringBuilder, Charsets.UTF_8)
                .toString()
                .toUpperCase();
    }
}
