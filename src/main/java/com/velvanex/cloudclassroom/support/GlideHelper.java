/*
 * Wraps Glide so views can load images from a URL, File, resource id or byte array, with a shared
 * placeholder and error drawable. A lazily created single instance holds mOptions, built once in
 * the constructor, and the plain overloads pass it as the default request options. Overloads that
 * take drawable ids build a new RequestOptions through createRequestOptions instead, which leaves
 * the shared one unchanged. Every request goes through the Glide request manager for
 * App.getInstance(), and the Circular variants add a RoundedCorners bitmap transform after the
 * defaults.
 */
package com.velvanex.cloudclassroom.support;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.app.App;

import java.io.File;

/**
 * 图片加载工具类
 */
public class GlideHelper {

    public static GlideHelper instance;

    /**
     * Checks for null once without the lock and again inside the class lock, so only the first
     * callers contend and later calls return the existing object.
     */
    public static GlideHelper getInstance() {
        if (instance == null) {
            synchronized (GlideHelper.class) {
                if (instance == null) {
                    instance = new GlideHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Holds the placeholder and error settings used by every overload that takes no drawable id;
     * only the constructor assigns it.
     */
    private RequestOptions mOptions;

    @SuppressLint("CheckResult")
    private GlideHelper() {
        mOptions = new RequestOptions();
        // The return values of the chained calls are dropped, hence the CheckResult suppression;
        // the settings take effect because these calls change mOptions itself.
        mOptions.placeholder(R.drawable.ic_zhanwei).error(R.drawable.ic_zhanwei);
    }

    /**
     * 显示图片
     */
    public void displaImage(String url, ImageView imageView) {
        // Loading through the application object rather than the view's Activity means the request
        // is not tied to that screen's lifecycle.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(url).into(imageView);
    }

    /**
     * 显示网络圆角图片
     */
    public void displaImageCircular(String url, ImageView imageView, int dp) {
        // The int is passed straight to RoundedCorners as its radius, and bitmapTransform applies
        // to this one request on top of the default options.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(dp))).into(imageView);
    }

    /**
     * 显示本地圆角图片
     */
    public void displaImageCircular(int id, ImageView imageView, int dp) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(id).apply(RequestOptions.bitmapTransform(new RoundedCorners(dp))).into(imageView);
    }

    /**
     * 显示图片
     */
    public void displaImage(File file, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(file).into(imageView);
    }

    /**
     * 显示图片
     */
    public void displaImage(int id, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(id).into(imageView);
    }

    /**
     * 显示图片
     */
    public void displaImage(File file, ImageView imageView, @androidx.annotation.DrawableRes int drawableId) {
        // The given drawable is used as both placeholder and error image in place of the shared
        // one.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(createRequestOptions(drawableId)).load(file).into(imageView);
    }
    /**
     * 显示byte图片
     */
    public void displaImage(byte[] bytes, ImageView imageView) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(mOptions).load(bytes).into(imageView);
    }
    /**
     * 显示图片
     */
    public void displaImage(String url, ImageView imageView, @DrawableRes int drawableId) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(createRequestOptions(drawableId)).load(url).into(imageView);
    }

    /**
     * 显示图片
     */
    public void displaImage(String url, ImageView imageView, @DrawableRes int placeholderId, @DrawableRes int errorId) {
        // The placeholder and error drawables differ here, built by the two-argument
        // createRequestOptions.
        Glide.with(App.getInstance()).applyDefaultRequestOptions(createRequestOptions(placeholderId, errorId)).load(url).into(imageView);
    }

    /**
     * 显示圆角图片
     */
    public void displaImageCircular(String url, ImageView imageView, int angle, @DrawableRes int loadingAndErrorImage) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(createRequestOptions(loadingAndErrorImage)).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(angle))).into(imageView);
    }

    /**
     * 显示圆角图片
     */
    public void displaImageCircular(String url, ImageView imageView, int angle, @DrawableRes int loadingImage, @DrawableRes int errorImage) {
        Glide.with(App.getInstance()).applyDefaultRequestOptions(createRequestOptions(loadingImage, errorImage)).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(angle))).into(imageView);
    }

    private RequestOptions createRequestOptions(@DrawableRes int loadingAndErrorImage) {
        // This new local object shadows the field of the same name, so per-call options never
        // change the shared mOptions.
        RequestOptions mOptions = new RequestOptions();
        mOptions.placeholder(loadingAndErrorImage).error(loadingAndErrorImage);
        return mOptions;
    }

    private RequestOptions createRequestOptions(@DrawableRes int loadingImage, @DrawableRes int errorImage) {
        RequestOptions mOptions = new RequestOptions();
        mOptions.placeholder(loadingImage).error(errorImage);
        return mOptions;
    }

}
