/*
 * A plain row object that is filled only through its nine-argument constructor; after that, only
 * riskType can change, through setRiskType.
 */
package cn.pelravex.credit.entity.score;

/**
 * One row of the diagnosis list, built from a shown or hidden risk or as the price summary.
 * riskType "1" is shown unblurred.
 */
public class QueryNotHideShowRisksEntity {

    private String riskTitle;
    private String riskType;
    /**
     * createTime, riskCode, updateTime, userId and version are stored, but this class has no
     * getter for them.
     */
    private long createTime;
    private String riskContent;
    private String riskCode;
    private long updateTime;
    private int id;
    private int userId;
    private int version;

    /**
     * Each argument is assigned to the field of the same name. The two long times and the three
     * ints cannot be null, so a row that has no such value must still pass a number, such as 0.
     */
    public QueryNotHideShowRisksEntity(String riskTitle, String riskType, long createTime, String riskContent, String riskCode, long updateTime, int id, int userId, int version) {
        this.riskTitle = riskTitle;
        this.riskType = riskType;
        this.createTime = createTime;
        this.riskContent = riskContent;
        this.riskCode = riskCode;
        this.updateTime = updateTime;
        this.id = id;
        this.userId = userId;
        this.version = version;
    }

    public String getRiskTitle() {
        return riskTitle;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public String getRiskContent() {
        return riskContent;
    }

    public int getId() {
        return id;
    }
}
