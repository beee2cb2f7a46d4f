package cn.pelravex.credit.entity.management;

/**
 * Re-certification state; success is the text "true" or "false", createTime a timestamp string.
 */
public class ReCertificateEntity {

    private String status;
    private String success;
    private String createTime;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }
}
