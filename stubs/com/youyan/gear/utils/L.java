package com.youyan.gear.utils;

import android.util.Log;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * Error-level log lines.
 */
public final class L {

    private static final String TAG = "L";

    private L() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
