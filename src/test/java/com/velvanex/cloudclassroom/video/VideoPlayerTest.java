/*
 * Drives the lesson player activity against the in-process test server that AppTestBase provides.
 * Lessons are opened from the course catalogue or straight by intent, and the main looper's clock
 * is advanced to stand for playback time. The server's per-user JSON state is then read back to
 * check what the player reported. Catalogue navigation and find-by-text come from
 * CourseDetailsTest and ExamProfileTest. Reads of user.extra hold the lock on server.state(), and
 * the notes are deep-copied so the checks work on a snapshot.
 */
package com.velvanex.cloudclassroom.video;

import static com.velvanex.cloudclassroom.course.CourseDetailsTest.buy;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.details;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.idle;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.list;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.row;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.screen;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.tab;
import static com.velvanex.cloudclassroom.course.CourseDetailsTest.tap;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.result.ResultTest;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.ClassNotesActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.LiveCourseAssessActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.SetTextActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.WriteNotesActivity;
import com.velvanex.cloudclassroom.ui.activity.pdf.PdfActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.result.CorrectResultActivity;
import com.velvanex.cloudclassroom.ui.activity.service.PolyvBackgroundPlayService;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.widget.dialog.JobRemindDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** The lesson player and its study tools. */
@Config(qualifiers = "w360dp-h1400dp")
public class VideoPlayerTest extends AppTestBase {

    private static ActivityController<VideoPlayLiveActivity> player(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so it is live
        // before the wait for its data begins.
        ActivityController<VideoPlayLiveActivity> controller = Robolectric.buildActivity(VideoPlayLiveActivity.class, intent).setup();
        VideoPlayLiveActivity player = controller.get();
        // Both names show the lesson's title once it has arrived.
        waitFor("the lesson", () -> text(player, R.id.tv_title).equals(text(player, R.id.tv_video_name)));
        return controller;
    }

    private static ActivityController<VideoPlayLiveActivity> player(int courseId, int videoId) {
        // Opens a lesson directly by course and video id, passing both as strings and skipping the
        // catalogue.
        return player(VideoPlayLiveActivity.newInstate(app(), String.valueOf(courseId), String.valueOf(videoId), false));
    }

    /** Plays on for the given seconds of the player's clock. */
    private static void play(int seconds) {
        // idleFor advances the paused main looper's clock and runs every task that falls due in
        // that span, so timers the player posts fire as though that many seconds had played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View titleBarRight(Activity activity) {
        // Takes the title bar's third child, the action the rating screen uses to submit.
        return ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2);
    }

    private static JsonObject progress(State.User user, int videoId) {
        synchronized (server.state()) {
            // Watch records sit under extra.progress, keyed by the video id as a string. The
            // method returns null until the first report arrives.
            JsonObject all = user.extra.getAsJsonObject("progress");
            return all == null ? null : all.getAsJsonObject(String.valueOf(videoId));
        }
    }

    private static JsonArray notes(State.User user) {
        synchronized (server.state()) {
            // Returns an empty array when the user has no notes yet.
            return user.extra.has("notes") ? user.extra.getAsJsonArray("notes").deepCopy() : new JsonArray();
        }
    }

    @Test
    public void lessonFromTheCatalogueShowsTheLastPositionAndReportsWhatWasWatched() {
        State.User user = loginAs("13910000001");
        buy(user, 2);
        // Seeds an earlier watch record of 120 seconds on a 2700-second lesson through the app's
        // own upload module. The test expects status 1 back.
        HttpRequestMap earlier = new HttpRequestMap();
        earlier.put("course_id", 2);
        earlier.put("chapter_id", 21);
        earlier.put("video_id", 201);
        earlier.put("polyv_vid", "b2e4d1_201");
        earlier.put("play_times", 120);
        earlier.put("play_duration", 120);
        earlier.put("duration", 2700);
        assertEquals(1, new CourseDetailsModule(app()).setRecordUpload(earlier, app()).blockingFirst().getStatus());
        SubCutEvent exam = new SubCutEvent();
        exam.setId(1);
        // Caches a subject with id 1 under the SUB key before MainActivity starts.
        ACache.get(app()).put("SUB", exam);
        start(MainActivity.class);

        RecyclerView lessons = list(tab(details(2), 1));
        // 120 seconds shows as 02:00 and 2700 as 45:00, so the catalogue row reflects the seeded
        // record.
        assertTrue(text(row(lessons, 1), R.id.tv_time).endsWith("02:00/45:00"));
        row(lessons, 1).findViewById(R.id.rl_onclick).performClick();
        ActivityController<VideoPlayLiveActivity> controller = player(nextStarted());
        VideoPlayLiveActivity player = controller.get();
        assertEquals("等差数列", text(player, R.id.tv_title));
        assertEquals("已观看02:00/45:00", text(player, R.id.tv_look_time));
        assertEquals("时长 45:00", text(player, R.id.tv_introduce));

        // Full screen turns the screen and hides the bars.
        withText(player.findViewById(R.id.play), "全屏").performClick();
        // The full-screen button only requests landscape. Robolectric does not rotate by itself,
        // so the test delivers a landscape configuration change, after which the navigation row is
        // gone.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        Configuration landscape = new Configuration(player.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.GONE, player.findViewById(R.id.rl_navigation).getVisibility());

        // Forty seconds of play, then back and teardown, make the player report.
        play(40);
        player.onBackPressed();
        controller.pause().stop().destroy();
        // The report carries play_times 40. The stored watched total is then 160, which is the
        // seeded 120 plus 40.
        waitFor("the watch record", () -> progress(user, 201) != null && progress(user, 201).get("play_times").getAsInt() == 40);
        assertEquals(160, progress(user, 201).get("watched").getAsInt());
        // The catalogue hears the same report.
        assertTrue(text(row(lessons, 1), R.id.tv_time).endsWith("00:40/45:00"));
    }

    @Test
    public void trialEndsInTheBuyPromptAndALessonNotHeldIsRefused() {
        loginAs("13910000002");
        // This user has bought nothing, so course 4's lessons are not held.
        RecyclerView lessons = list(tab(details(4), 1));
        // The first lesson of a paid course: a short trial.
        row(lessons, 1).findViewById(R.id.rl_onclick).performClick();
        Intent trial = nextStarted();
        // Tapping the first lesson of a course not held starts the player with isAuditionTen set.
        assertTrue(trial.getBooleanExtra("isAuditionTen", false));
        VideoPlayLiveActivity player = player(trial).get();
        // After two seconds of player clock the trial-over text is shown, and its container is
        // visible.
        play(2);
        View prompt = withText(player.findViewById(R.id.play), "试看已结束");
        assertEquals(View.VISIBLE, ((View) prompt.getParent()).getVisibility());
        withText(player.findViewById(R.id.play), "购买课程").performClick();
        Intent order = nextStarted();
        assertEquals(OrderActivity.class.getName(), screen(order));

        // Toasts are reset so the later check cannot match an older toast. Lesson 202 of course 2
        // is then refused with a toast instead of playing, because this user never bought the
        // course.
        ShadowToast.reset();
        Robolectric.buildActivity(VideoPlayLiveActivity.class, VideoPlayLiveActivity.newInstate(app(), "2", "202", false)).setup();
        waitFor("the refusal", () -> "请先购买或报名该课程".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backgroundAndPictureInPicturePlayRaiseTheServiceNotification() {
        State.User user = loginAs("13910000003");
        buy(user, 2);
        // The service is built here and its binder registered for bindService, so the activity
        // binds to this same instance and the test can read its foreground notifications.
        PolyvBackgroundPlayService service = Robolectric.buildService(PolyvBackgroundPlayService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PolyvBackgroundPlayService.class),
                service.onBind(new Intent().putExtra("activity", VideoPlayLiveActivity.class.getName())));
        // With eq_play set, stopping the activity puts the service in the foreground with a
        // background-play notification.
        SpUtils.setParam(app(), "eq_play", true);
        ActivityController<VideoPlayLiveActivity> controller = player(2, 201);
        VideoPlayLiveActivity player = controller.get();

        controller.pause().stop();
        Notification background = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在后台播放视频", background.extras.getString(Notification.EXTRA_TITLE));
        // Coming back to the foreground stops the service's foreground state.
        controller.start().resume();
        assertTrue(shadowOf(service).isForegroundStopped());

        // Entering picture-in-picture raises a different notification. The media_control broadcast
        // with control_type 2 leaves the player showing its play button.
        player.onPictureInPictureModeChanged(true, player.getResources().getConfiguration());
        assertEquals("正在小窗播放视频", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        app().sendBroadcast(new Intent("media_control").putExtra("control_type", 2));
        idle();
        assertNotNull(withText(player.findViewById(R.id.play), "播放"));
        // Leaving picture-in-picture stops the foreground state again.
        player.onPictureInPictureModeChanged(false, player.getResources().getConfiguration());
        assertTrue(shadowOf(service).isForegroundStopped());

        // Going on over mobile data is remembered.
        app().sendBroadcast(new Intent(app().getString(R.string.traffic_play)));
        idle();
        assertTrue((boolean) SpUtils.getParam(app(), "network_look", false));
    }

    @Test
    public void screenshotNoteIsSavedThenReplayedFromAndDeleted() throws Exception {
        State.User user = loginAs("13910000004");
        buy(user, 2);
        VideoPlayLiveActivity player = player(2, 201).get();
        // With no notes yet, tapping the notes row only shows the no-data toast.
        click(player, R.id.rl_class_notes);
        assertEquals(app().getString(R.string.no_data_mock), ShadowToast.getTextOfLatestToast());
        // The screenshot is taken after 130 seconds. The saved note's play_percent is that same
        // 130.
        play(130);
        withText(player.findViewById(R.id.play), "截图").performClick();
        Intent write = nextStarted();
        assertEquals(WriteNotesActivity.class.getName(), screen(write));
        WriteNotesActivity notes = follow(write);
        tap(notes.findViewById(R.id.palette));
        click(notes, R.id.ll_add_text);
        // The add-text screen is started for result, so its answer comes back through
        // receiveResult.
        Intent addText = shadowOf(notes).getNextStartedActivityForResult().intent;
        SetTextActivity words = follow(addText);
        type(words, R.id.et_content, "  等差中项  ");
        titleBarRight(words).performClick();
        shadowOf(notes).receiveResult(addText, Activity.RESULT_OK, shadowOf(words).getResultIntent());
        click(notes, R.id.ll_save);
        waitFor("the note", () -> notes(user).size() == 1);
        JsonObject note = notes(user).get(0).getAsJsonObject();
        // The text typed with surrounding spaces is stored trimmed.
        assertEquals("等差中项", note.get("content").getAsString());
        assertEquals(130, note.get("play_percent").getAsInt());
        assertTrue(note.get("image_size").getAsInt() > 0);
        // The screenshot is served at the address the note gives.
        try (InputStream image = new URL(note.get("image").getAsString()).openStream()) {
            // The image served at the note's address is exactly image_size bytes long.
            assertEquals(note.get("image_size").getAsInt(), image.readAllBytes().length);
        }
        waitFor("the notes count", () -> text(player, R.id.tv_class_practice_right).isEmpty());

        click(player, R.id.rl_class_notes);
        // The notes list is also started for result. Tapping a row's play control sets
        // play_percent 130 in the result intent handed back to the player.
        Intent review = shadowOf(player).getNextStartedActivityForResult().intent;
        ClassNotesActivity list = follow(review);
        RecyclerView rows = list.findViewById(R.id.mRcy);
        assertEquals("等差中项", text(row(rows, 0), R.id.tv_content));
        row(rows, 0).findViewById(R.id.ll_play).performClick();
        assertEquals(130, shadowOf(list).getResultIntent().getIntExtra("play_percent", 0));
        // A fresh list screen is followed for the delete step.
        list = follow(review);
        rows = list.findViewById(R.id.mRcy);
        row(rows, 0).findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> notes(user).size() == 0);
        // list is reassigned earlier in the test, so a final copy is needed for the lambda.
        ClassNotesActivity emptied = list;
        waitFor("the emptied list", () -> ((RecyclerView) emptied.findViewById(R.id.mRcy)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void lessonIsRatedOnceWithEveryAspectThenTheRatingShows() {
        State.User user = loginAs("13910000005");
        buy(user, 2);
        VideoPlayLiveActivity player = player(2, 201).get();
        // A lesson not yet rated shows the no_evaluation text.
        assertEquals(app().getString(R.string.no_evaluation), text(player, R.id.tv_score));
        click(player, R.id.rl_class_evaluate);
        LiveCourseAssessActivity rate = follow(nextStarted());
        assertEquals("王老师", text(rate, R.id.tv_teacher_name));
        // Submitting with no stars set is refused with a toast naming the first unrated aspect.
        titleBarRight(rate).performClick();
        assertEquals("表达能力未打分", ShadowToast.getTextOfLatestToast());
        // A plain tap on rb_p1 leaves it at one star, saved as rate_p1 1. Each other bar is tapped
        // at its last pixel, which gives its top value.
        tap(rate.findViewById(R.id.rb_p1));
        for (int id : new int[]{R.id.rb_p2, R.id.rb_p3, R.id.rb_p4, R.id.rb_p5}) {
            View bar = rate.findViewById(id);
            tapAt(bar, bar.getWidth() - 1);
        }
        // Each aspect weighs 4: one star and four times five.
        assertEquals("84分", text(rate, R.id.tv_grades));
        // This choice is saved as rate_share 2.
        click(rate, R.id.ll_recommend_two);
        type(rate, R.id.et_suggest, "例题再多一些");
        titleBarRight(rate).performClick();
        // The screen finishes once the server accepts the rating. The rating is stored under rates
        // keyed "201", with the score as the string "84".
        waitFor("the rating", () -> rate.isFinishing());
        JsonObject saved;
        synchronized (server.state()) {
            saved = user.extra.getAsJsonObject("rates").getAsJsonObject("201");
        }
        assertEquals("84", saved.get("rate_score").getAsString());
        assertEquals(2, saved.get("rate_share").getAsInt());
        assertEquals(1, saved.get("rate_p1").getAsInt());

        // The player's score label switches to the rated text. Reopening the rating screen then
        // passes type 2 and shows the saved 84.
        waitFor("the rated lesson", () -> app().getString(R.string.evaluation).equals(text(player, R.id.tv_score)));
        click(player, R.id.rl_class_evaluate);
        Intent view = nextStarted();
        assertEquals(2, view.getIntExtra("type", 0));
        assertEquals("84分", text(follow(view), R.id.tv_grades));
    }

    /**
     * Presses and releases at x and y 5, 50 ms apart, then idles so the bar's listeners run.
     */
    private static void tapAt(View view, float x) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    @Test
    public void quizReminderAtTheEndLeadsToTheQuizAndADoneQuizToItsResultAndHandoutsOpen() {
        State.User user = loginAs("13910000006");
        buy(user, 2);
        VideoPlayLiveActivity player = player(2, 202).get();
        // A lesson whose quiz has not been done shows no_finish.
        assertEquals(app().getString(R.string.no_finish), text(player, R.id.tv_exercise_result));
        // The player's end of play.
        app().sendBroadcast(new Intent(app().getString(R.string.playorpause)).putExtra("play_to_complete", "play_to_complete"));
        idle();
        Dialog reminder = ShadowDialog.getLatestDialog();
        reminder.findViewById(R.id.ll_right).performClick();
        Intent quiz = nextStarted();
        assertEquals(SyntheticalQuestionActivity.class.getName(), screen(quiz));
        assertEquals(5, quiz.getIntExtra("entrance", 0));
        assertEquals(202, quiz.getIntExtra("video_id", 0));
        assertEquals(1, quiz.getIntExtra("subJectId", 0));

        // The handout downloads and opens; the lesson without one says so.
        click(player, R.id.rl_pdf);
        Intent pdf = nextStarted();
        // The handout opens in PdfActivity under its file name.
        assertEquals(PdfActivity.class.getName(), screen(pdf));
        assertEquals("等比数列.pdf", pdf.getStringExtra("name"));

        // The quiz done (the answer sheet keeps its result for this user) opens the result instead.
        SyntheticalQuestionActivity answering = ResultTest.pages(follow(quiz));
        ResultTest.choose(answering, 0, 0);
        ResultTest.submitFromSheet(answering);
        assertEquals(CorrectResultActivity.class.getName(), screen(nextStarted()));
        VideoPlayLiveActivity done = player(2, 202).get();
        // A player opened after the quiz is done shows lookResult.
        assertEquals(app().getString(R.string.lookResult), text(done, R.id.tv_exercise_result));
        app().sendBroadcast(new Intent(app().getString(R.string.playorpause)).putExtra("play_to_complete", "play_to_complete"));
        idle();
        // Over the whole test only one reminder was shown, the first one, so ending play once the
        // quiz is done raises none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof JobRemindDialog).count());
        // The practice row now opens the result directly.
        click(done, R.id.rl_class_practice);
        assertEquals(CorrectResultActivity.class.getName(), screen(nextStarted()));

        // A second account on the same phone has not done it; a lesson without a handout says so.
        buy(loginAs("13910000016"), 2);
        // Quiz completion is kept per user, so a second account on the same device still sees
        // no_finish.
        assertEquals(app().getString(R.string.no_finish), text(player(2, 202).get(), R.id.tv_exercise_result));
        VideoPlayLiveActivity other = player(2, 201).get();
        click(other, R.id.rl_pdf);
        // Lesson 201 has no handout: tapping it only shows a toast, and no screen is started.
        assertEquals("暂无讲义", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
