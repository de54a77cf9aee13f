package com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean;

import com.easefun.polyvsdk.PolyvDownloader;

import java.io.Serializable;

/**
 * One downloaded (or downloading) lesson video, as PolyvDownloadSQLiteHelper stores it: the Polyv
 * vid and file, the course, chapter and lesson it belongs to, the watch progress of offline plays
 * (allTime, play_times, play_duration) and isUpdate, 1 while that progress still waits for upload.
 */
public class PolyvDownloadInfo implements Serializable {
    private String vid;
    private String duration;
    private long filesize;
    private int bitrate;
    private String title;
    private int course_id;
    private int video_id;
    private int chapter_id;
    private String allTime;
    private String play_times;
    private String play_duration;
    private int isUpdate;
    private String category_id;
    private int fileType = PolyvDownloader.FILE_VIDEO;
    /**
     * Bytes downloaded so far and the size of the file; equal once the download has finished.
     */
    private long percent;
    private long total;

    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title,
                             int course_id, int video_id, int chapter_id, String allTime, String play_times,
                             String play_duration, int isUpdate, String category_id) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
        this.course_id = course_id;
        this.video_id = video_id;
        this.chapter_id = chapter_id;
        this.allTime = allTime;
        this.play_times = play_times;
        this.play_duration = play_duration;
        this.isUpdate = isUpdate;
        this.category_id = category_id;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getTitle() {
        return title;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getAllTime() {
        return allTime;
    }

    public String getPlay_times() {
        return play_times;
    }

    public String getPlay_duration() {
        return play_duration;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getCategory_id() {
        return category_id;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Finished once the whole file is there; a row whose size is still unknown (0) is not.
     */
    public boolean isFinished() {
        return total > 0 && percent >= total;
    }
}
