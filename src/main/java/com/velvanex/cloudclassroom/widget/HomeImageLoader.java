/*
 * Banner image loader that creates plain ImageViews and fills them through the app's shared
 * GlideHelper.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.widget.ImageView;

import com.velvanex.cloudclassroom.support.GlideHelper;
import com.youth.banner.loader.ImageLoader;

public class HomeImageLoader extends ImageLoader {

    /*
     *
     * imageLoader 自定义图片加载器
     */

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each banner item must be a String; any other type throws ClassCastException here.
        String image = (String) path;
        GlideHelper.getInstance().displaImage(image, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        return iv;
    }

}
