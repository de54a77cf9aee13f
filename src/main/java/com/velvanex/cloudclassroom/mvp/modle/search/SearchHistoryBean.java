/*
 * Wraps one search-history text in a mutable, Serializable record, so it can pass through Java
 * serialization.
 */
package com.velvanex.cloudclassroom.mvp.modle.search;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
