/*
 * A type integer, a thumb image string and a link, with no setters after Gson fills them; absent
 * keys give 0 or null.
 */
package com.velvanex.cloudclassroom.mvp.modle.ohter;

import java.io.Serializable;

/**
 * The start-up advert of /api/home/advert.
 */
public class StartDataBean implements Serializable {
    private int type;
    private String thumb;
    private String link;

    public int getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLink() {
        return link;
    }
}
