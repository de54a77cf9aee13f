/*
 * One banner: a thumb image, an integer click_type and several optional targets. These are a
 * course_info object, an mp_id with page_path mapped through @SerializedName, and a url. No field
 * has a setter.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    private String thumb;
    private int click_type;
    private course_info course_info;
    @SerializedName("mp_id")
    private String mpId;
    @SerializedName("page_path")
    private String pagePath;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public int getClick_type() {
        return click_type;
    }

    public course_info getCourse_info() {
        return course_info;
    }

    public String getMpId() {
        return mpId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Maps the nested course_info object; only its id is read, and Gson ignores any other keys
     * inside it.
     */
    public static class course_info implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
