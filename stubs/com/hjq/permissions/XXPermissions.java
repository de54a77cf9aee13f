/*
 * Stands for com.hjq.permissions.XXPermissions (XXPermissions, API before 10.0).
 * A small replacement written from the app's calls: checks with ContextCompat, asks for the
 * missing permissions through the Activity's result registry (ActivityCompat.requestPermissions
 * underneath) and reports the outcome to OnPermission. REQUEST_INSTALL_PACKAGES is no runtime
 * permission: it counts as granted when the package manager allows installs, and is not asked.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermission callback) {
        List<String> ask = new ArrayList<>();
        for (String permission : mPermissions) {
            // REQUEST_INSTALL_PACKAGES is never asked for here, so it stays denied until installs
            // are allowed some other way. The library instead opens the system page where the user
            // allows installs from this app.
            if (!isGranted(mActivity, permission)
                    && !Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            deliver(callback);
            return;
        }
        String key = "XXPermissions#" + NEXT_REQUEST.incrementAndGet();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        // The cast means the Activity must be a ComponentActivity, because its result registry
        // does the asking. The library asks through a fragment it adds to the Activity instead.
        launcher.add(((ComponentActivity) mActivity).getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    deliver(callback);
                }));
        launcher.get(0).launch(ask.toArray(new String[0]));
    }

    private void deliver(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            (isGranted(mActivity, permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        boolean quick = false;
        for (String permission : denied) {
            quick |= !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
        }
        callback.noPermission(denied, quick);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
