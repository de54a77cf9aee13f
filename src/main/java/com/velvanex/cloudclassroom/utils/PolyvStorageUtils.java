package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Storage for the video downloads.
 */
public class PolyvStorageUtils {

    /**
     * The app's files folders on every mounted external volume, the primary one first; empty when
     * no volume is mounted.
     */
    public static ArrayList<File> getExternalFilesDirs(Context context) {
        ArrayList<File> dirs = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                dirs.add(dir);
            }
        }
        return dirs;
    }
}
