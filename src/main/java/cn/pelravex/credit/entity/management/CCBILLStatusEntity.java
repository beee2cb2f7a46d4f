/*
 * Read-only parsing target: a top-level status and a data object whose three strings are exposed
 * through getters only.
 */
package cn.pelravex.credit.entity.management;

/**
 * Credit card bill task status; status "10000" carries a DataBean of string flags.
 */
public class CCBILLStatusEntity {

    /**
     * No success check is made here; callers compare this string themselves, and data may be null
     * when the answer omits it.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String reportStatus;
        private String yssjStatus;
        private String reportMessage;

        public String getReportStatus() {
            return reportStatus;
        }

        public String getYssjStatus() {
            return yssjStatus;
        }

        public String getReportMessage() {
            return reportMessage;
        }
    }
}
