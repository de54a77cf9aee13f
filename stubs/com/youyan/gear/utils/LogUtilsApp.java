package com.youyan.gear.utils;

import android.util.Log;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * Info-level log lines.
 */
public final class LogUtilsApp {

    private static final String TAG = "LogUtilsApp";

    private LogUtilsApp() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
