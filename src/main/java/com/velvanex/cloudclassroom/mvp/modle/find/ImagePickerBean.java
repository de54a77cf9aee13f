/*
 * Wraps an IGalleryData as a list item whose type is 0 when built empty and 1 once data is
 * attached. The one-argument constructor and changeType both attach data and switch the type to 1,
 * and getItemType reports that type through MultiItemEntity.
 */
package com.velvanex.cloudclassroom.mvp.modle.find;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvanex.cloudclassroom.mvp.interfaces.IGalleryData;

import java.io.Serializable;

public class ImagePickerBean implements Serializable, MultiItemEntity, IGalleryData {

    private int type = 0;
    private IGalleryData iGalleryData;

    public ImagePickerBean() {
        super();
    }

    public ImagePickerBean(IGalleryData iGalleryData) {
        type = 1;
        this.iGalleryData = iGalleryData;
    }

    public int getType() {
        return type;
    }

    @SuppressLint("SupportAnnotationUsage")
    public void setType(int type) {
        this.type = type;
    }

    public IGalleryData getGalleryData() {
        return iGalleryData;
    }

    public void setGalleryData(IGalleryData iGalleryData) {
        this.iGalleryData = iGalleryData;
    }

    @Override
    public int getItemType() {
        return getType();
    }

    public void changeType(IGalleryData iGalleryData) {
        setGalleryData(iGalleryData);
        setType(1);
    }

    @Override
    public String getImagePath() {
        // Delegates to the wrapped data; with none set, as after the no-argument constructor, this
        // call throws a NullPointerException.
        return getGalleryData().getImagePath();
    }
}
