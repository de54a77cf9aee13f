/*
 * One page of the college list: total plus the colleges on this page.
 */
package com.velvanex.cloudclassroom.mvp.modle.academy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CollegeListBean implements Serializable {
    private int total;
    /**
     * The element type is the nested class named list.
     */
    private List<list> list;

    public int getTotal() {
        return total;
    }

    public List<list> getList() {
        return list;
    }

    /**
     * One college; the SerializedName fields map the snake_case JSON keys onto camelCase fields.
     */
    public static class list implements Serializable {
        private int id;
        @SerializedName("college_name")
        private String collegeName;
        @SerializedName("college_type")
        private String collegeType;
        /**
         * attr has no SerializedName, so it is read from the JSON key "attr".
         */
        private String attr;
        @SerializedName("school_badge_url")
        private String schoolBadgeUrl;

        public int getId() {
            return id;
        }

        public String getCollegeName() {
            return collegeName;
        }

        public String getCollegeType() {
            return collegeType;
        }

        public String getAttr() {
            return attr;
        }

        public String getSchoolBadgeUrl() {
            return schoolBadgeUrl;
        }
    }
}
