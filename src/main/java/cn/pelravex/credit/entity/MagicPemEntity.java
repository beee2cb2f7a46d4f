/*
 * Plain holder of four public string fields, read and written directly with no accessors.
 */
package cn.pelravex.credit.entity;

public class MagicPemEntity {
    public String pem;
    public String mana;
    public String waitGetPem;//待收魔豆
    public String address;
}
