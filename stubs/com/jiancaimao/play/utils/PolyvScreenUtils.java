/*
 * Plain stand-in for the maker's video player module (com.jiancaimao.play), which no registry
 * serves: screen helpers of the player.
 */
package com.jiancaimao.play.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class PolyvScreenUtils {

    /**
     * @return the height of a 16:9 player as wide as the screen held upright
     */
    public static int generateHeight16_9(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 16;
    }

    /**
     * A player screen that stops while in picture-in-picture had its small window closed, so the
     * screen and the task it was moved into are removed.
     */
    public static void removePIPSingleInstanceTask(Activity activity, String className, boolean inPictureInPictureMode) {
        if (inPictureInPictureMode && activity.getClass().getName().equals(className)) {
            activity.finishAndRemoveTask();
        }
    }
}
