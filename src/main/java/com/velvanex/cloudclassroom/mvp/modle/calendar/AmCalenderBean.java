/*
 * One day's calendar items, split into the am and pm lists.
 */
package com.velvanex.cloudclassroom.mvp.modle.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AmCalenderBean implements Serializable {
    private List<amBean> am;
    private List<pmBean> pm;

    public List<amBean> getAm() {
        return am;
    }

    public List<pmBean> getPm() {
        return pm;
    }

    public static class amBean implements Serializable {
        private String title;
        /**
         * intervalTime is kept as the string the server sends.
         */
        @SerializedName("interval_time")
        private String intervalTime;
        private int type;
        /**
         * courseId and mockId come from course_id and mock_id.
         */
        @SerializedName("course_id")
        private int courseId;
        @SerializedName("mock_id")
        private int mockId;

        public String getTitle() {
            return title;
        }

        public String getIntervalTime() {
            return intervalTime;
        }

        public int getType() {
            return type;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getMockId() {
            return mockId;
        }
    }

    /**
     * pmBean adds nothing to amBean, so afternoon items are read with exactly the same fields as
     * morning items.
     */
    public static class pmBean extends amBean {
    }
}
