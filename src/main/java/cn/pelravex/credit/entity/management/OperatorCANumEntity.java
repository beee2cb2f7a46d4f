package cn.pelravex.credit.entity.management;

/**
 * How many operator certifications were already made, as a number.
 */
public class OperatorCANumEntity {

    private int queryNum;

    public int getQueryNum() {
        return queryNum;
    }
}
