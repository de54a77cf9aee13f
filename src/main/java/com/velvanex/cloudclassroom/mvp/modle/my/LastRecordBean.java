/*
 * One record read by Gson: an id, title, remark, course_name, min_thumb, polyv_vid, play_times and
 * is_right. The snake_case fields match their keys directly, while is_right maps onto isRight
 * through @SerializedName. No field has a setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.my;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastRecordBean implements Serializable {
    private int id;
    private String title;
    private String remark;
    private String course_name;
    private String min_thumb;
    private String polyv_vid;
    private int play_times;
    /**
     * isRight is an int, not a boolean, so it holds whatever number the key carries, and 0 when
     * the key is absent.
     */
    @SerializedName("is_right")
    private int isRight;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getMin_thumb() {
        return min_thumb;
    }

    public String getPolyv_vid() {
        return polyv_vid;
    }

    public int getPlay_times() {
        return play_times;
    }

    public int getIsRight() {
        return isRight;
    }
}
