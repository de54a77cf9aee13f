/*
 * Holds one redeem-code record: the code, the linked course's name and id, and two time values
 * kept as raw strings. @SerializedName maps each snake_case key onto its camelCase field.
 */
package com.velvanex.cloudclassroom.mvp.modle.redeem_code;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemCodeListBean implements Serializable {
    private String code;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("use_time")
    private String useTime;
    @SerializedName("lists_effective_time")
    private String listsEffectiveTime;
    /**
     * Because this is an int, a missing course_id key reads as 0.
     */
    @SerializedName("course_id")
    private int courseId;

    public String getCode() {
        return code;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getListsEffectiveTime() {
        return listsEffectiveTime;
    }

    public int getCourseId() {
        return courseId;
    }
}
