package cn.pelravex.credit.entity.management;

/**
 * Fund task status; the message is shown to the user, the DataBean flags are strings.
 */
public class FundTaskStatusEntity {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String yssjStatus;
        private String reportStatus;

        public String getYssjStatus() {
            return yssjStatus;
        }

        public String getReportStatus() {
            return reportStatus;
        }
    }
}
