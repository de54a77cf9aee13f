/*
 * Describes one note with an id, content, create_time, an image reference and play_percent.
 * play_percent is matched by its own snake_case field name rather than by @SerializedName.
 */
package com.velvanex.cloudclassroom.mvp.modle.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassNotesBean implements Serializable {
    private int id;
    private String content;
    @SerializedName("create_time")
    private String createTime;
    private String image;
    /**
     * Defaults to 0 when the key is missing.
     */
    private int play_percent;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public int getPlay_percent() {
        return play_percent;
    }
}
