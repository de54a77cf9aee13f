/*
 * Checks the update flow against the backend's appVersion entry, which offers 3.2.0: the check at
 * MainActivity start with VersionUpdateNewDialog, the manual check from settings with
 * VersionUpdateDialog, and the forced variant. Before each test the installed version becomes
 * 3.1.0, storage is granted and package installs are allowed. dialog polls for a showing dialog of
 * the asked class and checks its version label; assertInstallerGetsTheNewPackage opens the next
 * started intent's URI as a zip to confirm the downloaded bytes.
 */
package com.velvanex.cloudclassroom.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.SetActivity;
import com.velvanex.cloudclassroom.widget.VersionUpdateDialog;
import com.velvanex.cloudclassroom.widget.VersionUpdateNewDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

/** The version check, the update dialog, the APK download and the installer hand-off. */
public class UpdateTest extends AppTestBase {

    @Before
    public void olderVersionInstalledAndInstallsAllowed() {
        installed("3.1.0");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private static void installed(String version) {
        // Changes the versionName in Robolectric's package info for the app itself, so a test can
        // switch the installed version mid-run.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = version;
    }

    private static <D extends Dialog> D dialog(Class<D> type) {
        Dialog[] shown = new Dialog[1];
        // Filters on both type and isShowing, so a dismissed dialog of the same class is never
        // picked.
        waitFor("the update dialog", () -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null)) != null);
        D dialog = type.cast(shown[0]);
        assertEquals("V3.2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        return dialog;
    }

    /** The installer was handed the downloaded package: the backend's archive of version 3.2.0. */
    private static void assertInstallerGetsTheNewPackage() throws Exception {
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI is opened through the content resolver; the archive's first entry must be
        // version.txt holding exactly 3.2.0.
        try (InputStream in = app().getContentResolver().openInputStream(install.getData());
             ZipInputStream apk = new ZipInputStream(in)) {
            assertEquals("version.txt", apk.getNextEntry().getName());
            assertEquals("3.2.0", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void startUpCheckOffersTheNewVersionAndDownloadsItInTheBackgroundForTheInstaller() throws Exception {
        start(MainActivity.class);
        VersionUpdateNewDialog dialog = dialog(VersionUpdateNewDialog.class);
        assertEquals("稍后更新", ((TextView) dialog.findViewById(R.id.tv_left)).getText().toString());
        // Choosing update hides the dialog, shows the background toast and starts the updater
        // library's DownloadService.
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("正在后台默默下载...", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The started service is only recorded, so the test builds DownloadService from the
        // captured intent and runs its start command, which downloads and hands off to the
        // installer.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        assertInstallerGetsTheNewPackage();
    }

    @Test
    public void settingsCheckSaysLatestOrDownloadsWithProgressForTheInstaller() throws Exception {
        // With 3.2.0 installed the check only answers with the up-to-date toast; switching to
        // 3.1.0 makes the next tap on the same screen show the dialog.
        installed("3.2.0");
        SetActivity settings = start(SetActivity.class);
        click(settings, R.id.ll_upload);
        waitFor("the answer", () -> "已是最新版".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        installed("3.1.0");
        click(settings, R.id.ll_upload);
        VersionUpdateDialog dialog = dialog(VersionUpdateDialog.class);
        // This dialog downloads in the foreground and stays open afterwards, with its install
        // layout visible and progress at 100%.
        dialog.findViewById(R.id.tv_right).performClick();
        assertInstallerGetsTheNewPackage();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_install).getVisibility());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void aForcedUpdateOffersOnlyToLeaveTheApp() {
        JsonObject latest = server.state().seed.getAsJsonObject("appVersion");
        latest.addProperty("is_forced", true);
        // The seed object is changed in place, so finally restores is_forced whether the
        // assertions pass or fail.
        try {
            MainActivity main = start(MainActivity.class);
            VersionUpdateNewDialog dialog = dialog(VersionUpdateNewDialog.class);
            TextView left = dialog.findViewById(R.id.tv_left);
            assertEquals("退出应用", left.getText().toString());
            // A forced dialog ignores back and stays open after update is chosen; only its left
            // button, which finishes MainActivity, leaves it.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.tv_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("正在后台默默下载...", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            left.performClick();
            assertTrue(main.isFinishing());
        } finally {
            latest.addProperty("is_forced", false);
        }
    }
}
