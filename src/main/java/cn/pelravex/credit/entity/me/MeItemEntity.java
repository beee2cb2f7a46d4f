package cn.pelravex.credit.entity.me;

/**
 * One row of the "me" list: a drawable resource id and its text.
 */
public class MeItemEntity {

    private int itemImgSrc;
    private String itemStr;

    public int getItemImgSrc() {
        return itemImgSrc;
    }

    public String getItemStr() {
        return itemStr;
    }
}
