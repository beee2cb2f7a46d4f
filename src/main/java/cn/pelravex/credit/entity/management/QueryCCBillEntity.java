/*
 * Holds a credit card bill answer: an outer status and one DataBean with the bank id, name on
 * card, card number, due date and new balance, all kept as strings.
 */
package cn.pelravex.credit.entity.management;

/**
 * Credit card bill query. DataBean also holds the replace items built from XYKGLTopItemEntity.
 */
public class QueryCCBillEntity {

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
         * Nothing in this class reads status back, because DataBean has no getter for it.
         */
        private String status;
        private String replaceUrl;
        private String replacePic;
        private String bankId;
        private String nameOnCard;
        private String cardNumber;
        private String paymentDueDate;
        private String newBalance;
        /**
         * dataNotNull starts false and is the only field with a setter, so callers mark a bean
         * with it after the bean is built.
         */
        private boolean dataNotNull;

        /**
         * Leaves every field null and dataNotNull false.
         */
        public DataBean() {
        }

        /**
         * Only status and the two replace fields are set, so on such a bean getBankId,
         * getCardNumber and the other bill getters return null.
         */
        public DataBean(String status, String replaceUrl, String replacePic) {
            this.status = status;
            this.replaceUrl = replaceUrl;
            this.replacePic = replacePic;
        }

        public String getReplaceUrl() {
            return replaceUrl;
        }

        public String getReplacePic() {
            return replacePic;
        }

        public String getBankId() {
            return bankId;
        }

        public String getNameOnCard() {
            return nameOnCard;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getPaymentDueDate() {
            return paymentDueDate;
        }

        public String getNewBalance() {
            return newBalance;
        }

        public boolean isDataNotNull() {
            return dataNotNull;
        }

        public void setDataNotNull(boolean dataNotNull) {
            this.dataNotNull = dataNotNull;
        }
    }
}
