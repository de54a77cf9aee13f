/*
 * Runs the splash screen twice under Robolectric. The first launch shows the privacy dialog,
 * requests permissions and forwards to LaunchActivity. The second start must forward straight away
 * and set the video SDK's download folder again. Both passes share the application and its stored
 * preferences, so the second start depends on the consent accepted in the first.
 */
package com.velvanex.cloudclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.velvanex.cloudclassroom.ui.activity.app.SplashActivityNew;
import com.velvanex.cloudclassroom.ui.activity.start.LaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenPermissionThenShowsTheGuide() {
        // A phone with its external storage mounted (Polyv's download folder goes there).
        File external = app().getExternalFilesDir(null);
        // The last assertion expects the download folder under this directory, so its storage
        // state is set to mounted before the splash starts.
        ShadowEnvironment.setExternalStorageState(external, Environment.MEDIA_MOUNTED);
        SplashActivityNew splash = start(SplashActivityNew.class);
        waitFor("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.ll_ok).performClick();
        // Accepting the dialog leads to the permission request, which is polled for as the dialog
        // was, instead of being read right after the click.
        waitFor("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
        // Robolectric answers no permission request by itself. The grant is recorded on the shadow
        // and the result is delivered by hand with the request's own code, as two GRANTED entries
        // for the permissions this test expects to be asked.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = nextStarted();
        System.out.println("landed on " + next.getComponent().getShortClassName());
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A later launch, in a new process: consent is stored, and the SDKs are set up again.
        PolyvSDKClient.getInstance().setDownloadDir(null);
        // Clearing the queue makes the next nextStarted() read the intent from the second start,
        // not one left over from the first.
        shadowOf(app()).clearNextStartedActivities();
        start(SplashActivityNew.class);
        assertEquals(LaunchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The folder was reset to null before the second start, so this only passes if that start
        // set it again.
        assertEquals(new File(external, "Wangke"), PolyvSDKClient.getInstance().getDownloadDir());
    }
}
