/*
 * Attendance details in three lists, read from sign_list, course_list and mock_list.
 */
package com.velvanex.cloudclassroom.mvp.modle.checking_in;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckingInDetailsBean implements Serializable {
    @SerializedName("sign_list")
    private List<signList> signList;
    @SerializedName("course_list")
    private List<courseList> courseList;
    @SerializedName("mock_list")
    private List<mockList> mockList;

    public List<signList> getSignList() {
        return signList;
    }

    public List<courseList> getCourseList() {
        return courseList;
    }

    public List<mockList> getMockList() {
        return mockList;
    }

    /**
     * Each entry is a title and content pair.
     */
    public static class signList implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * courseList and mockList add no fields, so entries in all three lists share signList's title
     * and content.
     */
    public static class courseList extends signList {
    }

    public static class mockList extends signList {
    }
}
