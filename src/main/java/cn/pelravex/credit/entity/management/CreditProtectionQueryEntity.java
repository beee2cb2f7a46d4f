/*
 * Serializable summary row whose int creditStatus is compared against the constants declared
 * below.
 */
package cn.pelravex.credit.entity.management;

import java.io.Serializable;

public class CreditProtectionQueryEntity implements Serializable{

    public String childId;
    public String name;
    public String age;
    public int creditStatus;
    public String updateTime;

    /**
     * The codes run from 1 to 4; any other value matches none of them.
     */
    public static final int STATUS_UN_AUTH = 1;
    public static final int STATUS_UN_PAY = 2;
    public static final int STATUS_GOOD = 3;
    public static final int STATUS_WARN = 4;
}
