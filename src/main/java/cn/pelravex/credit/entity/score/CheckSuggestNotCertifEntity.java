/*
 * Holds the suggestion texts answer. list is one JSON object and not an array, so the texts are
 * reached through nine getters rather than by index. A Java field name cannot start with a digit,
 * so @SerializedName maps each digit key onto a suggestionN field.
 */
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

        /**
         * A key that is missing from the JSON leaves its field null, so any of the getters can
         * return null.
         */
        @SerializedName("1")
        private String suggestion1;
        @SerializedName("2")
        private String suggestion2;
        @SerializedName("3")
        private String suggestion3;
        @SerializedName("4")
        private String suggestion4;
        @SerializedName("5")
        private String suggestion5;
        @SerializedName("6")
        private String suggestion6;
        @SerializedName("7")
        private String suggestion7;
        @SerializedName("8")
        private String suggestion8;
        @SerializedName("9")
        private String suggestion9;

        /**
         * Returns the text of key "1"; the numbering starts at 1, not at 0.
         */
        public String getSuggestion1() {
            return suggestion1;
        }

        public String getSuggestion2() {
            return suggestion2;
        }

        public String getSuggestion3() {
            return suggestion3;
        }

        public String getSuggestion4() {
            return suggestion4;
        }

        public String getSuggestion5() {
            return suggestion5;
        }

        public String getSuggestion6() {
            return suggestion6;
        }

        public String getSuggestion7() {
            return suggestion7;
        }

        public String getSuggestion8() {
            return suggestion8;
        }

        public String getSuggestion9() {
            return suggestion9;
        }
    }
}
