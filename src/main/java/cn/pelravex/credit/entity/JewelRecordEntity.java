/*
 * Plain holder of three public string fields, time, value and desc, with no behaviour.
 */
package cn.pelravex.credit.entity;

public class JewelRecordEntity {
    public String time;
    public String value;
    public String desc;
}
