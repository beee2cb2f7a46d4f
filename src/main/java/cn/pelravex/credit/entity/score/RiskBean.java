package cn.pelravex.credit.entity.score;

/**
 * Declares no fields; list entries are only counted.
 */
public class RiskBean {
}
