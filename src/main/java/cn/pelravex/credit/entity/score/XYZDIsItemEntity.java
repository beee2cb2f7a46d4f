package cn.pelravex.credit.entity.score;

/**
 * One suggestion row of the diagnosis and whether it was hit.
 */
public class XYZDIsItemEntity {

    private String isContentStr;
    private boolean isSelect;

    public XYZDIsItemEntity(String isContentStr, boolean isSelect) {
        this.isContentStr = isContentStr;
        this.isSelect = isSelect;
    }

    public String getIsContentStr() {
        return isContentStr;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
