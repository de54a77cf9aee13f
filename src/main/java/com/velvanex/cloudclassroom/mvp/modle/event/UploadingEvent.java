/*
 * Bundles the string ids courseId, sectionId, videoId and polyvVid with a newtime string, an
 * isOffLine flag, and the watchTime and allTime strings, each behind a plain getter and setter. No
 * method here checks or combines the values, so a consumer must read isOffLine itself to decide
 * which fields apply.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * @des: 下载开始eventbus
 */

public class UploadingEvent implements Serializable {


    /**
     * 上传的必要信息
     */
    private String courseId;
    private String sectionId;
    private String videoId;
    private String polyvVid;
    private String newtime;

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        isOffLine = offLine;
    }

    /**
     * Defaults to false, so an instance whose setOffLine was never called reads as not offline.
     */
    private boolean isOffLine;
    /**
     * 在线观看时上传所需信息
     */
    private String watchTime;
    /**
     * Like watchTime, it is kept as a string; nothing here converts it, so any numeric parsing
     * falls to the reader.
     */
    private String allTime;


    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPolyvVid() {
        return polyvVid;
    }

    public void setPolyvVid(String polyvVid) {
        this.polyvVid = polyvVid;
    }

    public String getNewtime() {
        return newtime;
    }

    public void setNewtime(String newtime) {
        this.newtime = newtime;
    }

    public String getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(String watchTime) {
        this.watchTime = watchTime;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }
}
