package com.youyan.gear.utils;

import android.content.Context;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * Clears the login token in the preferences file the app keeps it in ("JIanCaiMao", key "token").
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    public static void clearToken(Context context) {
        context.getSharedPreferences("JIanCaiMao", Context.MODE_PRIVATE).edit().remove("token").commit();
    }
}
