package com.velvanex.cloudclassroom.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.velvanex.cloudclassroom.app.App;

/**
 * The device values sent as request headers. Header values must be printable ASCII, so anything
 * else is replaced and a missing value is sent empty.
 */
public class DeviceUtils {

    public static String getModel() {
        return ascii(Build.MODEL);
    }

    public static String getDeviceId() {
        return ascii(Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getAppVersion() {
        App app = App.getInstance();
        try {
            return ascii(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String ascii(String value) {
        return value == null ? "" : value.replaceAll("[^\\x20-\\x7E]", "_");
    }
}
