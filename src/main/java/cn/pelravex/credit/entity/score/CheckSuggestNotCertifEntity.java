package cn.pelravex.credit.entity.score;

import com.google.gson.annotations.SerializedName;

/**
 * The nine suggestions, keyed "1" to "9" in the JSON object list.
 */
public class CheckSuggestNotCertifEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        @SerializedName("1")
        private String _$1;
        @SerializedName("2")
        private String _$2;
        @SerializedName("3")
        private String _$3;
        @SerializedName("4")
        private String _$4;
        @SerializedName("5")
        private String _$5;
        @SerializedName("6")
        private String _$6;
        @SerializedName("7")
        private String _$7;
        @SerializedName("8")
        private String _$8;
        @SerializedName("9")
        private String _$9;

        public String get_$1() {
            return _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public String get_$3() {
            return _$3;
        }

        public String get_$4() {
            return _$4;
        }

        public String get_$5() {
            return _$5;
        }

        public String get_$6() {
            return _$6;
        }

        public String get_$7() {
            return _$7;
        }

        public String get_$8() {
            return _$8;
        }

        public String get_$9() {
            return _$9;
        }
    }
}
