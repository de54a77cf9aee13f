/*
 * Holds one shortcut's fields without setters: a type integer beside several possible targets. The
 * targets are an Android path, a column or course id, an mpId with a pagePath, and a web URL.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import java.io.Serializable;

/**
 * A shortcut of the home page, from /api/home/fastNavTags and fastNavBlock or assets/navgtion.json,
 * whose camelCase keys it keeps.
 */
public class FastNavTagsBean implements Serializable {
    private int type;
    private String name;
    private String icon;
    private String androidPath;
    private int columnId;
    private int courseId;
    private String mpId;
    private String pagePath;
    /**
     * web_url is the one snake_case field, and Gson matches it to a web_url key.
     */
    private String web_url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAndroidPath() {
        return androidPath;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getMpId() {
        return mpId;
    }

    public String getPagePath() {
        return pagePath;
    }

    public String getWeb_url() {
        return web_url;
    }
}
