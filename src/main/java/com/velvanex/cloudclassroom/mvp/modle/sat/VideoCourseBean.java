/*
 * Describes one video with its course: the course and video names and ids, a thumbnail reference,
 * a buy count and a buy status. @SerializedName maps each snake_case key onto its camelCase field.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCourseBean implements Serializable {
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("video_name")
    private String videoName;
    @SerializedName("buy_number")
    private int buyNumber;
    @SerializedName("min_thumb")
    private String minThumb;
    /**
     * An int status, not a boolean. Its values come straight from the server, and a missing key
     * reads as 0.
     */
    @SerializedName("buy_status")
    private int buyStatus;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("video_id")
    private int videoId;

    public String getCourseName() {
        return courseName;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public String getMinThumb() {
        return minThumb;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getVideoId() {
        return videoId;
    }
}
