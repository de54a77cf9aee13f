/*
 * Stores the path given to the constructor and returns it from getImagePath, overriding that
 * method from PhotoViewerBean.
 */
package com.velvanex.cloudclassroom.mvp.modle.image;

import com.velvanex.cloudclassroom.mvp.modle.other.PhotoViewerBean;

/**
 * A picked local image.
 */
public class MediaBean extends PhotoViewerBean {
    private String path;

    public MediaBean(String path) {
        this.path = path;
    }

    @Override
    public String getImagePath() {
        return path;
    }
}
