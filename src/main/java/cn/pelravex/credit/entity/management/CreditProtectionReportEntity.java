/*
 * Report for one person: identity strings, a creditStatus code matching the constants below, and a
 * list of titled detail sections.
 */
package cn.pelravex.credit.entity.management;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditProtectionReportEntity {

    public String childId;
    public String name;
    public String age;
    /**
     * Gson reads the JSON key idcard into this camel-case field.
     */
    @SerializedName("idcard")
    public String idCard;
    public String mobile;


    /**
     * 当前守护状态
     * 1未认证
     * 2未支付
     * 3风险正常
     * 4风险预警
     */
    public int creditStatus;
    public String updateTime;

    /**
     * Each section holds a title and its name/value rows as ContentBean items.
     */
    public List<DetailBean> detail;
    public int flag;
    /**
     * These are the same four values as in CreditProtectionQueryEntity, so both classes compare
     * creditStatus alike.
     */
    public static final int STATUS_UN_AUTH = 1;
    public static final int STATUS_UN_PAY = 2;
    public static final int STATUS_GOOD = 3;
    public static final int STATUS_WARN = 4;




    public static class DetailBean {

        public String title;
        public List<ContentBean> content;
    }

    public static class ContentBean {

        public String name;
        public String value;
    }
}
