package cn.pelravex.credit.entity.management;

import java.util.List;

/**
 * Report time as a string and the positions of the hit suggestions.
 */
public class QueryRiskHitEntity {

    private String status;
    private String createTime;
    private List<Integer> hitList;

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Integer> getHitList() {
        return hitList;
    }
}
