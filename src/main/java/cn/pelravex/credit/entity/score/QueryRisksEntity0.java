/*
 * Holds the diagnosis risks answer: an outer status and a DataBean with price, discount, report
 * time and two risk lists. ShowRiskListBean extends HideRiskListBean, so a shown risk has every
 * field of a hidden risk and can be used wherever a HideRiskListBean is expected.
 */
package cn.pelravex.credit.entity.score;

import java.util.List;

/**
 * Diagnosis risks with their price. price and discount are numeric strings; risk times are
 * epoch milliseconds.
 */
public class QueryRisksEntity0 {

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
         * Parse price and discount before doing arithmetic, for example with Double.parseDouble,
         * which throws NumberFormatException on text that is not a number.
         */
        private String price;
        private String discount;
        /**
         * This report time is a String, while each risk's createTime is a long.
         */
        private String createTime;
        /**
         * Either list can be null until it is set, so check both lists before reading their size
         * or items.
         */
        private List<HideRiskListBean> hideRiskList;
        private List<ShowRiskListBean> showRiskList;

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<HideRiskListBean> getHideRiskList() {
            return hideRiskList;
        }

        public List<ShowRiskListBean> getShowRiskList() {
            return showRiskList;
        }

        /**
         * A hidden risk's fields, and updateTime.
         */
        public static class ShowRiskListBean extends HideRiskListBean {

            /**
             * A HideRiskListBean has no updateTime, so a QueryNotHideShowRisksEntity built from
             * one must be given an updateTime by the caller.
             */
            private long updateTime;

            public long getUpdateTime() {
                return updateTime;
            }
        }

        /**
         * A risk still hidden: ShowRiskListBean without updateTime.
         */
        public static class HideRiskListBean {

            private String riskTitle;
            private String riskType;
            private String riskContent;
            private String riskCode;
            private long createTime;
            private int id;
            private int userId;
            /**
             * id, userId and version are ints, so a missing value reads as 0 and never as null.
             */
            private int version;

            public String getRiskTitle() {
                return riskTitle;
            }

            public String getRiskType() {
                return riskType;
            }

            public String getRiskContent() {
                return riskContent;
            }

            public String getRiskCode() {
                return riskCode;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public int getVersion() {
                return version;
            }
        }
    }
}
