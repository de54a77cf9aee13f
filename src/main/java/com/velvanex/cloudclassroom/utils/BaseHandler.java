package com.velvanex.cloudclassroom.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its activity weakly and drops messages once the activity is
 * gone or finishing, so a pending timer cannot keep a closed screen alive.
 */
public abstract class BaseHandler extends Handler {

    private final WeakReference<Activity> mActivity;

    public BaseHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        handleMessage(msg, msg.what);
    }

    public abstract void handleMessage(Message msg, int what);
}
