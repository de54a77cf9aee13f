package com.velvanex.cloudclassroom.mvp.modle.other;

import com.velvanex.cloudclassroom.mvp.interfaces.IGalleryData;

import java.io.Serializable;

/**
 * photoview 的数据源
 */

public abstract class PhotoViewerBean implements Serializable, IGalleryData {

}
