/*
 * One notification read by Gson: id, type, title, content, create_time, icon, is_read,
 * unread_count, video_type, course_id and video_id. The snake_case keys map onto camelCase fields
 * through @SerializedName. Apart from position, every field is read-only after parsing.
 */
package com.velvanex.cloudclassroom.mvp.modle.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationBean implements Serializable {
    private int id;
    private int type;
    private String title;
    private String content;
    @SerializedName("create_time")
    private String createTime;
    private String icon;
    /**
     * isRead is an int rather than a boolean, so it keeps whatever number the key holds, and 0
     * when absent.
     */
    @SerializedName("is_read")
    private int isRead;
    @SerializedName("unread_count")
    private int unreadCount;
    @SerializedName("video_type")
    private int videoType;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("video_id")
    private int videoId;
    /**
     * position is the one field with a setter, so code can set it after parsing. It stays 0 until
     * then, unless the JSON has a position key.
     */
    private int position;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
