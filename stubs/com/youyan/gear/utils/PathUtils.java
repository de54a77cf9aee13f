package com.youyan.gear.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * The app's own storage paths.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The app's download folder on external storage, or its internal files folder when there is none.
     */
    public static String getExternalAppDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getInternalAppCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
