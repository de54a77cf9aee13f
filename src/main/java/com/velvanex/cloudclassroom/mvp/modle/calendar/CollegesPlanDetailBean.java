/*
 * One entry of a college plan: a name and its interval_time string.
 */
package com.velvanex.cloudclassroom.mvp.modle.calendar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollegesPlanDetailBean implements Serializable {
    private String name;
    @SerializedName("interval_time")
    private String intervalTime;

    public String getName() {
        return name;
    }

    public String getIntervalTime() {
        return intervalTime;
    }
}
