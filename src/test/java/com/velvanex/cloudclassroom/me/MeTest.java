/*
 * Covers the Me tab, the profile screen and the settings screen, using a logged-in or a guest
 * session set up through the base class. meTab builds a full main screen, switches to the Me item
 * and returns the view of its MyFragment. started taps a view and names the activity it launched.
 * Some tests seed the backend through the app's own modules before opening the tab. clickTitleItem
 * is also used by the address tests, and positiveButton confirms the latest alert dialog.
 */
package com.velvanex.cloudclassroom.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.integral.TaskCenterActivity;
import com.velvanex.cloudclassroom.ui.activity.my.invite.InviteActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.MysetActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.SetActivity;
import com.velvanex.cloudclassroom.ui.activity.my.set.SetNike;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.fragment.my.MyFragment;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The Me tab, the profile (avatar, nickname, log out) and the settings. */
public class MeTest extends AppTestBase {

    /** The Me tab of a started main screen. */
    public static View meTab() {
        // setup() runs the activity through its whole start lifecycle, so fragments exist before
        // the item is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        // Clears the launches queued during startup, so nextStarted sees only the launches caused
        // by the test's taps.
        shadowOf(app()).clearNextStartedActivities();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    private static String started(View root, int id) {
        root.findViewById(id).performClick();
        // Relies on the tap starting its activity at once; with no launch, the call on the missing
        // intent fails.
        return nextStarted().getComponent().getClassName();
    }

    /** Taps the title bar item that shows the text (the bar's right item is "保存"). */
    static void clickTitleItem(Activity activity, String label) {
        ViewGroup bar = activity.findViewById(R.id.title_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Only TextView children are compared, by exact text, and the first match is tapped.
            if (bar.getChildAt(i) instanceof TextView && label.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no title bar item " + label);
    }

    private static void positiveButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meTabShowsCoinsAndTheLastLessonWatchedAndOpensItsCourse() {
        loginAs("13700000001");
        // blockingFirst waits for each seeded request to finish, so the tab loads the sign-in
        // coins and the watch record.
        new MyModule(app()).signIn(app()).blockingFirst();
        HttpRequestMap record = new HttpRequestMap();
        record.put("course_id", 2);
        record.put("video_id", 201);
        // A position of 125 seconds is 2 min 5 s, which the tab shows as 02:05.
        record.put("play_times", 125);
        record.put("play_duration", 125);
        record.put("duration", 2400);
        new CourseDetailsModule(app()).setRecordUpload(record, app()).blockingFirst();

        View me = meTab();
        waitFor("the coins", () -> text(me, R.id.tv_my_money).equals("7松果"));
        waitFor("the last lesson", () -> me.findViewById(R.id.ll_courser_data).getVisibility() == View.VISIBLE);
        assertEquals("管综数学系统强化班", text(me, R.id.tv_title));
        assertEquals("等差数列", text(me, R.id.tv_title_content));
        assertEquals("继续观看", text(me, R.id.tv_number));
        assertEquals("上次观看至02:05", text(me, R.id.look_time));
        me.findViewById(R.id.ll_courser_data).performClick();
        Intent course = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("course_id", -1));
    }

    @Test
    public void menuAsksForLoginFirstWhereTheCodeSays() {
        // Without a token, the tab shows its guest layout.
        SpUtils.clearToken(app());
        View guest = meTab();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), started(guest, R.id.ll_share_return));
        assertEquals(LoginActivity.class.getName(), started(guest, R.id.rl_integral));
        // Settings open without a login, unlike the share and points rows above.
        assertEquals(SetActivity.class.getName(), started(guest, R.id.ll_set));

        loginAs("13700000002");
        View me = meTab();
        assertEquals(View.GONE, me.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(InviteActivity.class.getName(), started(me, R.id.ll_share_return));
        assertEquals(TaskCenterActivity.class.getName(), started(me, R.id.rl_integral));
        assertEquals(MysetActivity.class.getName(), started(me, R.id.civ_personal_head));
    }

    @Test
    public void newAvatarFromTheGalleryIsUploaded() throws Exception {
        State.User user = loginAs("13700000003");
        MysetActivity set = start(MysetActivity.class);
        // The nickname showing marks the end of the profile load, before the avatar row is tapped.
        waitFor("the profile", () -> text(set.getWindow().getDecorView(), R.id.tv_nickname).equals(user.nickname));
        click(set, R.id.rl_head);
        inDialog(R.id.tv_camera_photo).performClick();
        Intent picker = nextStarted();
        // Only the package prefix is checked, because the picker is the library's own activity.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        // The picker hands back a picture that is not an image: the backend refuses it.
        File notImage = new File(app().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not a picture".getBytes());
        }
        // Delivers the picker's result to the profile screen as if the picker had returned it.
        shadowOf(set).receiveResult(picker, Activity.RESULT_OK, picked(notImage));
        waitFor("the refusal", () -> "请上传jpg或png图片".equals(ShadowToast.getTextOfLatestToast()));
        // The refused upload leaves the stored avatar empty.
        assertEquals("", user.avatar);

        File photo = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 bitmap written as PNG is a real image, which the backend stores as a PNG data
            // URL.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(set).receiveResult(picker, Activity.RESULT_OK, picked(photo));
        waitFor("the upload", () -> user.avatar.startsWith("data:image/png;base64,"));
        // The local file path is kept as the header image in preferences.
        assertEquals(photo.getPath(), SpUtils.getUserHeadImageView());
    }

    private static Intent picked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // putIntentResult builds the result intent in the form the library's own picker returns.
        return PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
    }

    @Test
    public void nicknameIsCheckedThenSaved() {
        State.User user = loginAs("13700000004");
        MysetActivity set = start(MysetActivity.class);
        waitFor("the profile", () -> text(set.getWindow().getDecorView(), R.id.tv_nickname).equals(user.nickname));
        click(set, R.id.ll_nickname);
        SetNike nike = follow(nextStarted());
        assertEquals(user.nickname, text(nike.getWindow().getDecorView(), R.id.et_nike));

        // Spaces alone count as empty, so the nickname stays at its default.
        type(nike, R.id.et_nike, "   ");
        clickTitleItem(nike, "保存");
        assertEquals("请勿提交空数据", ShadowToast.getTextOfLatestToast());
        assertTrue(user.nickname.startsWith("学员"));

        type(nike, R.id.et_nike, "小松鼠");
        clickTitleItem(nike, "保存");
        waitFor("the save", nike::isFinishing);
        assertEquals("小松鼠", user.nickname);
        assertEquals("小松鼠", SpUtils.getUserName());
        // The profile screen still open behind the nickname screen shows the new name.
        assertEquals("小松鼠", text(set.getWindow().getDecorView(), R.id.tv_nickname));
    }

    @Test
    public void logOutClearsTheSessionAndTheMeTabShowsTheLoginPrompt() {
        loginAs("13700000005");
        View me = meTab();
        me.findViewById(R.id.civ_personal_head).performClick();
        MysetActivity set = follow(nextStarted());
        click(set, R.id.ll_out_login);
        positiveButton();
        assertTrue(set.isFinishing());
        assertEquals("", SpUtils.getToken(app()));
        // The tab view taken before logging out is updated in place to show the login prompt.
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_head).getVisibility());
    }

    @Test
    public void settingsKeepTheSwitchesCopyTheFeedbackNumberAndClearTheCache() {
        SetActivity set = start(SetActivity.class);
        // Logging out is on the profile screen: the settings show no row for it.
        assertEquals(View.GONE, set.findViewById(R.id.ll_out_login).getVisibility());
        Switch background = set.findViewById(R.id.Eq);
        // The switch's state is stored in preferences on each tap.
        background.performClick();
        assertTrue(SpUtils.isEqPlay());
        // A fresh settings screen reads the stored value, showing the state survives a restart.
        assertTrue(((Switch) start(SetActivity.class).findViewById(R.id.Eq)).isChecked());

        click(set, R.id.ll_feedback_me);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Feedback copies the string resource to the system clipboard.
        assertEquals(app().getString(R.string.feedback_me_qq), clipboard.getText().toString());

        click(set, R.id.ll_clear);
        // Clearing the cache needs the confirm dialog before the success toast.
        positiveButton();
        assertEquals(app().getString(R.string.app_clear_success), ShadowToast.getTextOfLatestToast());
    }
}
