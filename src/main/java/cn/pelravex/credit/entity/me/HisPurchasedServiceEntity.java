/*
 * Holds the purchase history answer: an outer status and a DataBean that wraps the list of
 * HistoryListBean entries.
 */
package cn.pelravex.credit.entity.me;

import java.util.List;

/**
 * Purchase history; each entry has the amount paid, the bought risk ids and an epoch-millisecond
 * time.
 */
public class HisPurchasedServiceEntity {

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
         * historyList stays null until it is set, so check it before iterating.
         */
        private List<HistoryListBean> historyList;

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public static class HistoryListBean {

            private double payMoney;
            /**
             * All the bought risk ids come in this one string, and this class does not split it.
             */
            private String riskIds;
            /**
             * As a long, this value can go straight into a java.util.Date constructor.
             */
            private long createTime;

            public double getPayMoney() {
                return payMoney;
            }

            public String getRiskIds() {
                return riskIds;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
