/*
 * Parsing target for the replace list answer: a top-level status, and under data a list of
 * entries, each with its own status string.
 */
package cn.pelravex.credit.entity.life;

import java.util.List;

/**
 * Replace (repayment offer) list shown above the bill card; each entry has a link and a picture
 * path.
 */
public class XYKGLTopItemEntity {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the answer has no replaceLists key, so callers must check it before iterating.
         */
        private List<ReplaceListsBean> replaceLists;

        public List<ReplaceListsBean> getReplaceLists() {
            return replaceLists;
        }

        public static class ReplaceListsBean {

            /**
             * A per-entry status, separate from the answer's top-level status.
             */
            private String status;
            private String replaceUrl;
            private String replacePic;

            public String getStatus() {
                return status;
            }

            public String getReplaceUrl() {
                return replaceUrl;
            }

            public String getReplacePic() {
                return replacePic;
            }
        }
    }
}
