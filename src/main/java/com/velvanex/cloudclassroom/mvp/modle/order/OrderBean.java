/*
 * Wraps a course object under the course key. The nested Course holds display fields, two prices,
 * a setmeal int, buy_number, and a last_date string mapped onto lastDate.
 */
package com.velvanex.cloudclassroom.mvp.modle.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * This is null if the answer has no course key, so callers of getCourse must check for null.
     */
    private Course course;

    public Course getCourse() {
        return course;
    }

    public static class Course implements Serializable {
        private String course_name;
        private String remark;
        private String min_thumb;
        /**
         * Both prices are strings kept exactly as sent, so no parsing or rounding happens when
         * they are read.
         */
        private String special_price;
        private String make_price;
        private int setmeal;
        private int buy_number;
        @SerializedName("last_date")
        private String lastDate;

        public String getCourse_name() {
            return course_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getMin_thumb() {
            return min_thumb;
        }

        public String getSpecial_price() {
            return special_price;
        }

        public String getMake_price() {
            return make_price;
        }

        public int getSetmeal() {
            return setmeal;
        }

        public int getBuy_number() {
            return buy_number;
        }

        public String getLastDate() {
            return lastDate;
        }
    }
}
