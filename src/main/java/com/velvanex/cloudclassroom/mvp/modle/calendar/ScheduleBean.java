/*
 * Holds one schedule start time that Gson reads from the JSON key start_time into a long; an
 * absent key leaves it 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleBean implements Serializable {

        @SerializedName("start_time")
        long startTime;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
}
