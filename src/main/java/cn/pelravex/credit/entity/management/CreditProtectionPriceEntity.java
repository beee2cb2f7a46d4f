/*
 * Two public string fields, once and years, holding price values as text.
 */
package cn.pelravex.credit.entity.management;

public class CreditProtectionPriceEntity {
    public String once;
    public String years;
}
