/*
 * Stands for com.youth.banner.loader.ImageLoader (Banner 1.4).
 * A small replacement written from the app's calls: makes each page's ImageView and loads the
 * page's image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
