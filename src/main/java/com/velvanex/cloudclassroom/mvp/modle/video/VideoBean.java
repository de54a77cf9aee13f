/*
 * Describes one video: its title, polyv_vid, chapter, duration, live values and times, play count
 * and subject. @SerializedName maps each snake_case key onto its camelCase field.
 */
package com.velvanex.cloudclassroom.mvp.modle.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String title;
    @SerializedName("polyv_vid")
    private String polyvVid;
    @SerializedName("chapter_id")
    private int chapterId;
    /**
     * Duration is a string, so it stays in whatever format the server sends.
     */
    private String duration;
    /**
     * Both isLive and liveStatus are raw ints, 0 when absent, and their meaning comes from the
     * server's values.
     */
    @SerializedName("is_live")
    private int isLive;
    @SerializedName("live_status")
    private int liveStatus;
    @SerializedName("live_time")
    private String liveTime;
    @SerializedName("live_time_interval")
    private String liveTimeInterval;
    @SerializedName("play_times")
    private int playTimes;
    /**
     * A string here, although chapterId is an int, so compare it as text.
     */
    @SerializedName("subject_id")
    private String subjectId;

    public String getTitle() {
        return title;
    }

    public String getPolyvVid() {
        return polyvVid;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getDuration() {
        return duration;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveTimeInterval() {
        return liveTimeInterval;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public String getSubjectId() {
        return subjectId;
    }
}
