/*
 * Holds the user profile answer: an outer status and a DataBean with the head image path, real
 * name, mobile number and auth flag.
 */
package cn.pelravex.credit.entity.me;

/**
 * User info; all DataBean values are strings, headImg is an image path.
 */
public class MeUserInfoEntity {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String headImg;
        private String realName;
        private String mobile;
        /**
         * authFlag is a String, so compare it with equals and not with ==.
         */
        private String authFlag;

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAuthFlag() {
            return authFlag;
        }
    }
}
