/*
 * Exercises MainActivity, the four-page shell, against the test backend: the config it stores at
 * start, tab changes by the bottom bar and by GoFragmentEvent, the message badge, the double-back
 * exit, an ended session, the home advert popup, push routing, watch-progress uploads and the exam
 * profile saved after login. The helpers share state with the app: chooseExam writes the chosen
 * exam to ACache under SUB before a start, nextPopup polls for a fresh showing popup, and progress
 * reads what the backend recorded on a user. Most checks poll with waitFor because the app's
 * requests finish asynchronously.
 */
package com.velvanex.cloudclassroom.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.event.GoFragmentEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.NotificationHomeEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.mvp.modle.save.SaveBean;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database.PolyvDownloadSQLiteHelper;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.coupon.DiscountCouponActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The four-tab shell, the home advert, push routing, what it sends at start. */
public class MainShellTest extends AppTestBase {

    /**
     * The one-element array lets the lambda keep what it found; the wait ends only on a showing
     * popup other than the one passed in, so a previous popup still reported as latest is skipped.
     */
    private static PopupWindow nextPopup(PopupWindow before) {
        PopupWindow[] popup = new PopupWindow[1];
        waitFor("the advert popup", () -> (popup[0] = shadowOf(app()).getLatestPopupWindow()) != null
                && popup[0] != before && popup[0].isShowing());
        return popup[0];
    }

    private static void tapAdvert(PopupWindow popup) {
        popup.getContentView().findViewById(R.id.iv_home_advertising).performClick();
    }

    private static void chooseExam(int id) {
        SubCutEvent exam = new SubCutEvent();
        exam.setId(id);
        // The exam id decides the home advert: in these tests exam 1 gives a course advert and
        // exam 3 a coupon advert.
        ACache.get(app()).put("SUB", exam);
    }

    private static JsonObject progress(State.User user, int videoId) {
        JsonObject all = user.extra.getAsJsonObject("progress");
        // Returns null until the backend holds progress for that video; keys are the id as a
        // string, so 102 is looked up as "102".
        return all == null ? null : all.getAsJsonObject(String.valueOf(videoId));
    }

    @Test
    public void shellSwitchesTabsByTapAndEventKeepsTheConfigAndExitsOnSecondBack() {
        MainActivity main = start(MainActivity.class);
        JsonObject config = server.state().seed.getAsJsonObject("commonConfig");
        // The consult_mode check runs only after this wait, once the same config response has been
        // stored.
        waitFor("the common config", () -> config.get("consult_url").getAsString().equals(SpUtils.getParam(app(), "consultUrl", "")));
        assertEquals(config.get("consult_mode").getAsInt(), SpUtils.getParam(app(), "consultMode", -1));
        // The question tab that opens first is the backend's hot one (the second).
        waitFor("the hot tab", () -> (int) SpUtils.getParam(app(), SpUtils.isHot, -1) == 1);

        ViewPager pager = main.findViewById(R.id.vp_home_pager);
        BottomNavigationView navigation = main.findViewById(R.id.bv_home_navigation);
        // Mapping traced: the find item selects page 2, GoFragmentEvent(2) selects page 1 with the
        // question item, and GoFragmentEvent(1) page 3 with the me item, so the event's number is
        // not the page index.
        assertEquals(4, pager.getAdapter().getCount());
        navigation.setSelectedItemId(R.id.menu_find);
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new GoFragmentEvent(2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.menu_question, navigation.getSelectedItemId());
        EventBus.getDefault().post(new GoFragmentEvent(1));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.menu_me, navigation.getSelectedItemId());

        TextView badge = navigation.findViewById(R.id.tv_msg_count);
        // A positive number shows the badge with that number; reposting the same event with 0
        // hides it as GONE.
        NotificationHomeEvent pushed = new NotificationHomeEvent();
        pushed.setNumber(4);
        EventBus.getDefault().post(pushed);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("4", badge.getText().toString());
        pushed.setNumber(0);
        EventBus.getDefault().post(pushed);
        assertEquals(View.GONE, badge.getVisibility());

        // The first back press only shows the toast and keeps the activity; the second, made right
        // after, finishes it.
        main.onBackPressed();
        assertEquals("再按一下返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsIsClearedAndLoginOpens() {
        // A token the backend does not know: the start must open login, clear the logged-in state
        // and show the login toast.
        SpUtils.setParam(app(), "token", "ended-session");
        start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SpUtils.isLogin(app()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAdvertShowsOnceADayOpensItsCourseAndSendsGuestsToLoginForCoupons() {
        chooseExam(1);
        start(MainActivity.class);
        PopupWindow popup = nextPopup(null);
        tapAdvert(popup);
        Intent course = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(5, course.getIntExtra("course_id", 0));
        assertFalse(popup.isShowing());

        // Shown today already: the next start records the advert but shows nothing.
        String today = (String) SpUtils.getParam(app(), "advertising_home_time", "");
        // Rewinds the stored show time to midnight of the same day, keeping its first ten
        // characters, the date; after the next start the stored time moves off midnight, so the
        // advert was recorded, yet the latest popup is still the old one.
        SpUtils.setParam(app(), "advertising_home_time", today.substring(0, 10) + " 00:00:00");
        start(MainActivity.class);
        waitFor("the advert", () -> !SpUtils.getParam(app(), "advertising_home_time", "").toString().endsWith(" 00:00:00"));
        assertSame(popup, shadowOf(app()).getLatestPopupWindow());

        // The coupon advert of another exam shows every time; a guest is asked to log in first.
        chooseExam(3);
        // Exam 3's advert appears again although one showed today; a guest who taps it is sent to
        // login first.
        start(MainActivity.class);
        popup = nextPopup(popup);
        tapAdvert(popup);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After login and LoginEvent the popup shows once more and the same tap now opens
        // DiscountCouponActivity.
        loginAs("13866660001");
        EventBus.getDefault().post(new LoginEvent());
        tapAdvert(nextPopup(popup));
        assertEquals(DiscountCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pushPayloadOpensTheChapterAndTheLiveLessonItFullyNames() {
        // Four entries: type 4 with video 102 and type 3 with video 101 each open a screen, while
        // type 3 without a video and type 9 open nothing, so exactly two activities start.
        Intent intent = new Intent(app(), MainActivity.class).putExtra("pushData", "[{\"notice_type\":\"4\",\"course_id\":\"1\",\"video_id\":\"102\"},"
                + "{\"notice_type\":\"3\",\"course_id\":\"1\"},{\"notice_type\":\"3\",\"course_id\":\"1\",\"video_id\":\"101\"},"
                + "{\"notice_type\":\"9\",\"course_id\":\"2\"}]");
        start(MainActivity.class, intent);
        // Collected by class name so the test does not depend on the order of the two starts.
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            Intent next = nextStarted();
            opened.put(next.getComponent().getClassName(), next);
        }
        // The chapter gets its ids as int extras; the live lesson below gets them as strings.
        Intent chapter = opened.get(CourseDetailsActivity.class.getName());
        assertEquals(1, chapter.getIntExtra("course_id", 0));
        assertEquals(102, chapter.getIntExtra("videoId", 0));
        Intent live = opened.get(VideoPlayLiveActivity.class.getName());
        assertEquals("1", live.getStringExtra("courseId"));
        assertEquals("101", live.getStringExtra("videoId"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void watchProgressIsReportedLiveAndOfflinePlaysAreSyncedAtStart() {
        // Seeds a downloaded record for a1f3c9_102 and stores play data on it with flag 1, the
        // state the start-up sync looks for; getVidData(1) is empty once it is sent.
        State.User user = loginAs("13866660002");
        PolyvDownloadSQLiteHelper records = PolyvDownloadSQLiteHelper.getInstance(app());
        records.insert(new PolyvDownloadInfo("a1f3c9_102", "28:40", 1000, 1, "整除与余数", 1, 102, 11, "", "", "", 0, "1"));
        UploadingEvent offline = new UploadingEvent();
        offline.setPolyvVid("a1f3c9_102");
        offline.setNewtime("60");
        offline.setWatchTime("300");
        offline.setAllTime("1720");
        records.videoUpdateData(offline, 1);

        start(MainActivity.class);
        // Offline figures traced: play_times takes the watch time, 300, and watched the new time,
        // 60.
        waitFor("the offline play synced", () -> progress(user, 102) != null);
        assertEquals(300, progress(user, 102).get("play_times").getAsInt());
        assertEquals(60, progress(user, 102).get("watched").getAsInt());
        waitFor("the record marked sent", () -> records.getVidData(1).isEmpty());

        // While the shell runs, a posted UploadingEvent is reported straight away; play_times
        // takes its watch time, 900.
        UploadingEvent live = new UploadingEvent();
        live.setCourseId("1");
        live.setSectionId("11");
        live.setVideoId("101");
        live.setPolyvVid("a1f3c9_101");
        live.setNewtime("30");
        live.setWatchTime("900");
        live.setAllTime("1935");
        EventBus.getDefault().post(live);
        waitFor("the live report", () -> progress(user, 101) != null);
        assertEquals(900, progress(user, 101).get("play_times").getAsInt());
    }

    @Test
    public void examProfileChosenBeforeLoginIsSavedAfterLoginUnlessTheBackendRefusesIt() {
        // A profile chosen before login with a major code the backend rejects: after LoginEvent
        // the refusal toast shows, nothing is stored on the user and the saved flag stays false.
        SaveBean choice = new SaveBean();
        choice.setCollegeId(2);
        choice.setMajorCode("999999");
        choice.setMajorName("不存在的专业");
        ACache.get(app()).put("saveMajorOrAcademy", choice);
        start(MainActivity.class);
        State.User user = loginAs("13866660003");
        EventBus.getDefault().post(new LoginEvent());
        waitFor("the refusal", () -> "专业不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(user.extra.has("exam_custom"));
        assertFalse((Boolean) SpUtils.getParam(app(), SpUtils.saveMajorAcademy, false));

        // The cached bean is rewritten with a valid major and its class, category and subject ids;
        // the next LoginEvent stores exam_custom, gives the user the college for id 2 and caches
        // the major name under ENTER.
        choice.setMajorCode("125100");
        choice.setMajorName("工商管理硕士(MBA)");
        choice.setClassId(12);
        choice.setCategoryId(23);
        choice.setSubjectId(11);
        ACache.get(app()).put("saveMajorOrAcademy", choice);
        EventBus.getDefault().post(new LoginEvent());
        waitFor("the saved profile", () -> (Boolean) SpUtils.getParam(app(), SpUtils.saveMajorAcademy, false));
        assertEquals("125100", user.extra.getAsJsonObject("exam_custom").get("major_code").getAsString());
        assertEquals("清华大学", user.college);
        assertEquals("工商管理硕士(MBA)", ACache.get(app()).getAsString("ENTER"));
    }
}
