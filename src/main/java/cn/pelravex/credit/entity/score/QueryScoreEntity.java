package cn.pelravex.credit.entity.score;

/**
 * The credit score, kept as a string.
 */
public class QueryScoreEntity {

    public String riskScore;
}
