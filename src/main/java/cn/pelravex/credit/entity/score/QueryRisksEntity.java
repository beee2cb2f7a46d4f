package cn.pelravex.credit.entity.score;

import java.util.List;

/**
 * Shown and hidden risks; only the list sizes are read.
 */
public class QueryRisksEntity {

    private List<RiskBean> showRiskList;
    private List<RiskBean> hideRiskList;

    public List<RiskBean> getShowRiskList() {
        return showRiskList;
    }

    public List<RiskBean> getHideRiskList() {
        return hideRiskList;
    }
}
