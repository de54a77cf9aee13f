/*
 * Four strings read from JSON (name, content, icon and username) with no setters. Any key the JSON
 * lacks leaves its field null.
 */
package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;

public class LearnToolsBean implements Serializable {
    private String name;
    private String content;
    private String icon;
    private String username;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getUsername() {
        return username;
    }
}
