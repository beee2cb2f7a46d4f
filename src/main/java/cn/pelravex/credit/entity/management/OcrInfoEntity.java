package cn.pelravex.credit.entity.management;

/**
 * Verified name and ID number of the user.
 */
public class OcrInfoEntity {

    private String realName;
    private String idCard;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
