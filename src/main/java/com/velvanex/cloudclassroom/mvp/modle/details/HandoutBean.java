/*
 * A handout's name, file URL and integer file type; the snake_case field names match the JSON keys
 * directly, so no @SerializedName is needed.
 */
package com.velvanex.cloudclassroom.mvp.modle.details;

import java.io.Serializable;

public class HandoutBean implements Serializable {
    private String handout_name;
    private String file_url;
    private int file_type;

    public String getHandout_name() {
        return handout_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getFile_type() {
        return file_type;
    }
}
