package com.velvanex.cloudclassroom.utils;

import com.velvanex.cloudclassroom.support.CacheHelper;

import java.io.File;

/**
 * Folders the app writes its own files into.
 */
public class WkPathUtils {

    /**
     * Where shared poster and QR images are written before they are handed to another app; it lies
     * under the disk cache, so clearing the cache removes them.
     */
    public static String getImageCacheDir() {
        return CacheHelper.getDiskCacheDirPath() + File.separator + "image";
    }
}
