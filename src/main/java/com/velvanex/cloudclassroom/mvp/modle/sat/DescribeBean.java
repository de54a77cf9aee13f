/*
 * Plain serializable holder that pairs a title string with an int view position; they start as
 * null and 0 until their setters run.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;

public  class DescribeBean implements Serializable{
    private String title;
    private int showViewPosition;

    public int getShowViewPosition() {
        return showViewPosition;
    }

    public void setShowViewPosition(int showViewPosition) {
        this.showViewPosition = showViewPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
