/*
 * Holds the unread_count key as an int through @SerializedName; a missing key reads as 0.
 */
package com.velvanex.cloudclassroom.mvp.modle.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgUnreadCountBean implements Serializable {
    @SerializedName("unread_count")
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
