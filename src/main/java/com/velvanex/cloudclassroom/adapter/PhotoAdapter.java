/*
 * Loads each item's image as a bitmap and resizes its ImageView to the screen width while keeping
 * the image's aspect ratio. convert starts a Glide request bound to the context given to the
 * constructor. When the image arrives, the custom target sets the view's layout params and bitmap.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoAdapter<T> extends BaseQuickAdapter<T ,BaseViewHolder> {

    /**
     * Context passed to Glide.with, which ties each load to that context's lifecycle.
     */
    private Context context;

    public PhotoAdapter(int layoutResId, @Nullable List<T> data , Context context) {
        super(layoutResId , data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable T item) {
        helper.getView(R.id.iv_photos);
        final ImageView mIv = helper.getView(R.id.iv_photos);
        // Each item is cast to String for the load, so the data must be String sources; any other
        // type throws ClassCastException at runtime.
        Glide.with(context)
                .asBitmap()
                .load((String) item)
                .override(Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(mIv) {
                    // Target.SIZE_ORIGINAL requests the full decoded size, so the width and height
                    // read below are the image's own dimensions.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int  height = resource.getHeight();
                        // The ratio is height over width; an 800 by 1200 image gives 1.5.
                        float scal = (float)height/(float)width;
                        LogUtil.i("width:" + width + ",height:" + height + "scale:" + scal + "手机的宽度:" + MainActivity.screenWidth);

                        // The view spans MainActivity.screenWidth and its height is the ratio
                        // times that width, e.g. 1.5 × 1080 = 1620 pixels; RelativeLayout params
                        // assume the image sits inside a RelativeLayout.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainActivity.screenWidth,(int)((float)scal*(float)MainActivity.screenWidth));
                        mIv.setLayoutParams(params);
                        mIv.setImageBitmap(resource);
                    }
                });
    }

}
