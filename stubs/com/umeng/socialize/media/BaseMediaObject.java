/*
 * Plain stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves:
 * what every shareable media object has, a thumbnail.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
