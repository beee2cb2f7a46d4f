/*
 * Public fields for a pay response: a code and a data string plus the parameters listed below.
 */
package cn.pelravex.credit.entity.management;

import com.google.gson.annotations.SerializedName;

public class CreditProtectionPayEntity {

    public String code;
    public String data;

    // 拉起微信支付所需参数
    public String orderNo;
    public String prepayid;
    public String noncestr;
    public int timestamp;
    public String partnerid;
    public String sign;
    /**
     * The JSON key package is a Java keyword, so Gson maps it onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String appid;

}
