/*
 * Carries three strings, a groupPosition list index and two video ids for different course kinds,
 * each with a plain getter and setter and each null until set.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * @des: ou课程在线观看和视频观看完成点击时，传递集合类型和视频类型
 */

public class VideoEvent implements Serializable {

    //xlistView集合位置
    private String groupPosition;

    //ou课程视频id
    private String videoId;
    //专区课程视频id
    private String polyv_vid;

    /**
     * groupPosition is stored as a String rather than an int, so a receiver must parse it before
     * using it as an index.
     */
    public String getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(String groupPosition) {
        this.groupPosition = groupPosition;
    }

    public String getPolyv_vid() {
        return polyv_vid;
    }

    public void setPolyv_vid(String polyv_vid) {
        this.polyv_vid = polyv_vid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
