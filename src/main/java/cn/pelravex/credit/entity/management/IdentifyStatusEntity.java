/*
 * Serializable, read-only view of five checks, each with an int status and a long time, exposed
 * through camel-case getters over snake_case fields. No constructor or setter assigns the fields.
 * Unless something sets the fields directly, every getter returns 0.
 */
package cn.pelravex.credit.entity.management;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class IdentifyStatusEntity implements Serializable{
    /**
     * Static, so Java serialization leaves it out of the stored form.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int id_card_status; // 身份证认证状态
    private int base_status; // 基础认证 - 状态
    private int operator_status; // 运营商认证 - 状态
    private int credit_card_bill_status; // 信用卡账单 - 状态
    private int accumulation_funds_status; // 公积金认证 - 状态
    private long id_card_status_time; // 身份证认证 - 时间
    private long base_status_time; // 基础信息认证 - 时间
    private long operator_status_time; // 运营商信息认证 - 时间
    private long credit_card_bill_status_time; // 信用卡账单 - 时间
    private long accumulation_funds_status_time; // 公积金认证 - 时间


    /**
     * The getter names differ from the field names; anything that maps data by field name needs
     * keys such as id_card_status.
     */
    public int getIdCardStatus() {
        return id_card_status;
    }

    public long getIdCardStatusTime() {
        return id_card_status_time;
    }

    public int getBaseStatus() {
        return base_status;
    }

    public long getBaseStatusTime() {
        return base_status_time;
    }

    public int getOperatorStatus() {
        return operator_status;
    }

    public long getOperatorStatusTime() {
        return operator_status_time;
    }

    /**
     * Reads accumulation_funds_status; the getter name drops the s of funds.
     */
    public int getAccumulationFundStatus() {
        return accumulation_funds_status;
    }

    public long getAccumulationFundStatusTime() {
        return accumulation_funds_status_time;
    }

    public int getCreditCardBillStatus() {
        return credit_card_bill_status;
    }

    public long getCreditCardBillStatusTime() {
        return credit_card_bill_status_time;
    }


}
