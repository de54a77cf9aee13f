package com.velvanex.cloudclassroom.utils;

import android.util.Log;

/**
 * The app's log lines, at info level under one tag.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
