/*
 * Robolectric tests of the lesson download flow, from picking lessons on a course's detail screen
 * to playing a finished download with no network. Both tests share the downloader's own SQLite
 * list, reached through downloads(). That list is emptied before each test, then seeded or
 * inspected directly, while the app reads and writes the same list. Lessons can only be picked
 * after loginAs and buy have run. Synced watch progress is read back from the fake server's user
 * record through progress(). The second test needs the player torn down while offline, then
 * MainActivity started again once a network is restored.
 */
package com.velvanex.cloudclassroom.download;

import static com.velvanex.cloudclassroom.course.CourseDetailsTest.buy;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.details;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.idle;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.row;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.app.SplashActivityNew;
import com.velvanex.cloudclassroom.ui.activity.dowload.DowloadListNewActivity;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.PolyvDownloadActivity;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database.PolyvDownloadSQLiteHelper;
import com.velvanex.cloudclassroom.ui.activity.play.PlayVideoActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Picking lessons to download, the download list, offline play. */
@Config(qualifiers = "w360dp-h1400dp")
public class DownloadTest extends AppTestBase {

    /**
     * The helper comes from getInstance on the application context, so the tests and the screens
     * under test work on the same stored download list.
     */
    private static PolyvDownloadSQLiteHelper downloads() {
        return PolyvDownloadSQLiteHelper.getInstance(app());
    }

    /**
     * Synced progress lives in the user's extra JSON under "progress", keyed by the video id as a
     * string, so video 202 is looked up as "202". The method returns null both when no progress
     * object exists yet and when that video has no entry. The read holds the server state's
     * monitor, so it is serialized with any other code that synchronizes on that object.
     */
    private static JsonObject progress(State.User user, int videoId) {
        synchronized (server.state()) {
            JsonObject all = user.extra.getAsJsonObject("progress");
            return all == null ? null : all.getAsJsonObject(String.valueOf(videoId));
        }
    }

    /**
     * Only the row's ll_item_onclick view toggles the selection, so the click goes there and not
     * to the row itself. The idle call afterwards lets the picker refresh its count label and
     * button text before the caller asserts.
     */
    private static void tick(RecyclerView lessons, int position) {
        row(lessons, position).findViewById(R.id.ll_item_onclick).performClick();
        idle();
    }

    /** The download list is the phone's own: each test starts with an empty one. */
    @Before
    public void emptyTheDownloadList() {
        // getAll is read once and each entry in it is deleted in turn, so no download queued by an
        // earlier test changes the counts asserted here.
        downloads().getAll().forEach(downloads()::delete);
    }

    /**
     * Runs a full first launch, then picks two lessons. It checks the stored queue and the
     * downloader's failure, deletes one entry, and checks that the picker refuses the lesson still
     * queued.
     */
    @Test
    public void pickedLessonsAreQueuedAndTheDownloadersRefusalShowsInTheDownloadList() {
        // From the first launch: agreeing to the terms sets up the video SDK and its downloader.
        SpUtils.setParam(app(), "firstlaunch", true);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(SplashActivityNew.class);
        // The terms dialog appears only after the splash screen has done its own work, so the test
        // polls until a dialog exists before it taps ll_ok inside it.
        waitFor("the privacy terms", () -> ShadowDialog.getLatestDialog() != null);
        inDialog(R.id.ll_ok).performClick();
        // The screen started after agreeing is consumed here so that later nextStarted calls
        // return the screens the download steps open.
        nextStarted();

        State.User user = loginAs("13920000001");
        // Before course 2 is bought, the download entry only raises a toast and opens nothing.
        click(details(2), R.id.ll_dowload_new);
        assertEquals("您还未购买或报名", ShadowToast.getTextOfLatestToast());
        buy(user, 2);
        click(details(2), R.id.ll_dowload_new);
        DowloadListNewActivity picker = follow(nextStarted());
        RecyclerView lessons = picker.findViewById(R.id.mRcy);
        // Course 2 offers three rows, and with nothing selected the go button leads to the
        // existing download list instead of starting a download.
        assertEquals(3, lessons.getAdapter().getItemCount());
        assertEquals("查看下载", text(picker, R.id.bt_select_download_go));
        // Position 1 is selected, and position 2 is tapped twice so it toggles back off, which
        // leaves the count at 1. A third tap on position 2 selects it again and the count becomes
        // 2, and the button switches to starting the downloads.
        tick(lessons, 1);
        tick(lessons, 2);
        tick(lessons, 2);
        assertEquals("已选下载:1", text(picker, R.id.tv_select_download_count));
        tick(lessons, 2);
        assertEquals("已选下载:2", text(picker, R.id.tv_select_download_count));
        assertEquals("立即下载", text(picker, R.id.bt_select_download_go));

        // On mobile data the learner is asked first, and the consent is kept.
        click(picker, R.id.bt_select_download_go);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming mobile-data use stores a flag that SpUtils reports, so the learner is not
        // asked again.
        idle();
        assertTrue(SpUtils.isLocalNetworkSwitchDowload());
        Intent list = nextStarted();
        assertEquals(PolyvDownloadActivity.class.getName(), screen(list));
        // Two entries are queued in pick order; the first has vid b2e4d1_201, belongs to chapter
        // 21, and is not yet finished.
        List<PolyvDownloadInfo> queued = downloads().getAll();
        assertEquals(2, queued.size());
        assertEquals("b2e4d1_201", queued.get(0).getVid());
        assertEquals(21, queued.get(0).getChapter_id());
        assertFalse(queued.get(0).isFinished());
        // Off the vendor's network the downloader cannot fetch the video: it says so.
        waitFor("the downloader's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("error code"));

        PolyvDownloadActivity downloading = follow(list);
        RecyclerView rows = downloading.findViewById(R.id.mRcy);
        assertEquals(2, rows.getAdapter().getItemCount());
        // After the refused fetch, the first row is shown as paused at 0%.
        assertEquals("已暂停 0%", text(row(rows, 0), R.id.tv_state));
        // Clearing the toasts means that the next wait can only be met by a toast raised by the
        // retry, not by the earlier error.
        ShadowToast.reset();
        row(rows, 0).performClick();
        waitFor("the retried download's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        // After the first entry is deleted, one row is left and only b2e4d1_202 remains in
        // storage.
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("b2e4d1_202", downloads().getAll().get(0).getVid());

        // The picker knows what is still in the list: that lesson is not offered again.
        click(details(2), R.id.ll_dowload_new);
        RecyclerView again = ((DowloadListNewActivity) follow(nextStarted())).findViewById(R.id.mRcy);
        // Position 2 is the lesson whose entry survived the delete, so tapping it shows the
        // already-in-the-list toast instead of selecting it.
        tick(again, 2);
        assertEquals("已经在您的下载列表中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedLessonPlaysOfflineAndItsProgressWaitsForTheNetwork() {
        // Starts from a finished download of lesson 202 and plays it offline. It checks that 30
        // seconds of progress stay on the phone until a later start with Wi-Fi sends them to the
        // server.
        State.User user = loginAs("13920000002");
        buy(user, 2);
        // A lesson whose download finished, as the downloader's success leaves it.
        PolyvDownloadInfo done = new PolyvDownloadInfo("b2e4d1_202", "39:20", 1048576, 2, "等比数列", 2, 202, 21, "", "", "", 0, "-1");
        downloads().insert(done);
        // Progress and total are both set to 1048576 bytes, which is exactly 1 MiB. The list
        // therefore shows the row as the size "1.0M" instead of a percentage.
        downloads().update(done, 1048576, 1048576);
        SubCutEvent exam = new SubCutEvent();
        exam.setId(1);
        ACache.get(app()).put("SUB", exam);
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        idle();
        click(main, R.id.ll_my_dowload);
        PolyvDownloadActivity list = follow(nextStarted());
        RecyclerView rows = list.findViewById(R.id.mRcy);
        // tv_no_data being gone confirms that the list picked up the seeded entry.
        assertEquals(View.GONE, list.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals("等比数列", text(row(rows, 0), R.id.tv_title));
        assertEquals("1.0M", text(row(rows, 0), R.id.tv_state));
        row(rows, 0).performClick();
        Intent offline = nextStarted();
        assertEquals(PlayVideoActivity.class.getName(), screen(offline));
        // The player is launched with type 1, while 0 is the fallback read here when the extra is
        // absent.
        assertEquals(1, offline.getIntExtra("type", 0));

        // Watched with no network: the progress stays on the phone.
        ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class, offline).setup();
        // Advancing the main looper by 30 simulated seconds is what produces the stored play_times
        // of "30".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // Removing the active network before the player is paused, stopped and destroyed means the
        // progress cannot be sent at that point and must be kept locally.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        player.pause().stop().destroy();
        // getVidData(1) returns the records still waiting to be sent; the final wait in this test
        // expects it to be empty once the server has the record.
        PolyvDownloadInfo kept = downloads().getVidData(1).get(0);
        assertEquals("30", kept.getPlay_times());
        assertNull(progress(user, 202));

        // Back online, the next start sends it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        start(MainActivity.class);
        // The sync runs in the background after start, so the test polls the server record and
        // then checks that it holds 30.
        waitFor("the synced record", () -> progress(user, 202) != null);
        assertEquals(30, progress(user, 202).get("play_times").getAsInt());
        waitFor("the record marked sent", () -> downloads().getVidData(1).isEmpty());
    }
}
