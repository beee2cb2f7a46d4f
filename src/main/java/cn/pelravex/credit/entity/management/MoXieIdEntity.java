package cn.pelravex.credit.entity.management;

/**
 * The mxId that starts a Moxie import; empty or missing means none was created.
 */
public class MoXieIdEntity {

    private String mxId;

    public String getMxId() {
        return mxId;
    }
}
