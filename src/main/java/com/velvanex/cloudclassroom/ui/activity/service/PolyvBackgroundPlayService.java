/*
 * Gives a player screen a bound service that it can move into and out of the foreground.
 * bindService tags the intent with the caller's class name, and onBind stores that name and
 * returns a PlayBinder. The binder's start() posts an ongoing notification that reopens the stored
 * screen when a name is present, and stop() takes the service out of the foreground.
 */
package com.velvanex.cloudclassroom.ui.activity.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Keeps a player screen's video playing while it is in the background or in a small window: the
 * screen binds to it and, through PlayBinder, raises the service to the foreground with a
 * notification (tapping it brings the screen back) and lowers it again.
 */
public class PolyvBackgroundPlayService extends Service {
    private static final String CHANNEL_ID = "background_play";
    /**
     * startForeground needs a non-zero ID; reusing one ID lets a repeated start() replace the
     * shown notification rather than add a second.
     */
    private static final int NOTIFICATION_ID = 1001;

    /**
     * The class of the screen that bound the service, for the notification's tap.
     */
    private String mActivityName;

    /**
     * Records the caller's runtime class name, which start() later uses as the notification's tap
     * target.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PolyvBackgroundPlayService.class)
                .putExtra("activity", context.getClass().getName());
        // BIND_AUTO_CREATE creates the service if it isn't running, and it lives while any
        // connection stays bound.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Extras don't count in intent equality, and the system can reuse the binder of an equal
        // earlier intent without calling here again, so the stored name may stay that of the first
        // caller.
        mActivityName = intent.getStringExtra("activity");
        return new PlayBinder();
    }

    public class PlayBinder extends Binder {

        public void start(String title, String content, int iconRes) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are required from Android 8; creating one whose ID already exists
                // doesn't add a duplicate, so it can run on every start().
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台播放", NotificationManager.IMPORTANCE_LOW));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(PolyvBackgroundPlayService.this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(iconRes)
                    .setOngoing(true);
            // Without a stored name the notification has no tap action.
            if (mActivityName != null) {
                // NEW_TASK is needed to start an activity from outside an activity, and
                // REORDER_TO_FRONT brings an existing instance of the screen forward instead of
                // creating another.
                Intent intent = new Intent().setClassName(PolyvBackgroundPlayService.this, mActivityName)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and
                // later; UPDATE_CURRENT refreshes an existing one with request code 0 to carry
                // this intent.
                builder.setContentIntent(PendingIntent.getActivity(PolyvBackgroundPlayService.this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            Notification notification = builder.build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        }

        public void stop() {
            // true also removes the notification posted by start().
            stopForeground(true);
        }
    }
}
