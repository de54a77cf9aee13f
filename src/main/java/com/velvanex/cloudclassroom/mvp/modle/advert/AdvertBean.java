package com.velvanex.cloudclassroom.mvp.modle.advert;

import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;

import java.io.Serializable;

/**
 * An advert of /api/home/advert (and a capsule of the home page): the start-up advert with the
 * mini-program page and the course it opens.
 */
public class AdvertBean extends StartDataBean {
    @SerializedName("page_path")
    private String pagePath;
    @SerializedName("mp_id")
    private String mpId;
    private course course;

    public String getPagePath() {
        return pagePath;
    }

    public String getMpId() {
        return mpId;
    }

    public course getCourse() {
        return course;
    }

    public static class course implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }
}
