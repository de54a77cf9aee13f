/*
 * Holds an image URL with its width and height, all fixed by the constructor; only the URL has a
 * getter here.
 */
package com.velvanex.cloudclassroom.mvp.modle.find;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String url;
    private int width;
    private int height;

    public ImageBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
