/*
 * Plain stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves:
 * an image to share, from a file, a drawable resource or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object source;

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, int resourceId) {
        this.source = resourceId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }
}
