/*
 * Walks course detail screens against the test backend. It covers enrolling in a free course,
 * buying or being refused a paid one, package tabs, comments, handout downloads, the sharing and
 * consulting dialogs, and live lessons. Its public static helpers open a course, switch tabs, read
 * list rows and buy a course through OrderModule with the payment marked on the server, so other
 * tests can reach these screens too. Most steps end with idle() or waitFor: the screens load from
 * the backend and post their updates to the main looper, and reads made earlier see empty lists or
 * no intent.
 */
package com.velvanex.cloudclassroom.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.hjq.toast.ToastUtils;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.home.HomeFeedTest;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.order.OrderTest;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.input.FloatEditorActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.order.OrderActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.ApplyActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CombinationDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.LiveStudentListActivity;
import com.velvanex.cloudclassroom.ui.activity.pdf.PdfActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;

/** A course's details, enrolment, comments, handouts, sharing, consulting and live lessons. */
@Config(qualifiers = "w360dp-h1400dp")
public class CourseDetailsTest extends AppTestBase {

    public static void idle() {
        // Runs the tasks queued on the main looper that are due now, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A course's details once its tabs are there. */
    public static CourseDetailsActivity details(int courseId) {
        return shown(start(CourseDetailsActivity.class, CourseDetailsActivity.newInstate(app(), courseId)));
    }

    public static CourseDetailsActivity shown(CourseDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.id_vp);
        // The tabs appear only after the course loads, so the pager's adapter is polled for. The
        // idle then lets the fragments attach.
        waitFor("the course's tabs", () -> pager.getAdapter() != null);
        idle();
        return details;
    }

    /** Shows the tab and returns its fragment. */
    public static Fragment tab(CourseDetailsActivity details, int index) {
        ((ViewPager) details.findViewById(R.id.id_vp)).setCurrentItem(index, false);
        // setCurrentItem with false skips the scroll, so no frames need running. The fragment is
        // then taken from the manager at the same index, which matches only while the fragments
        // were added in tab order.
        idle();
        return details.getSupportFragmentManager().getFragments().get(index);
    }

    public static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.mRcy);
    }

    /** The items a list shows (not counting a load-more footer). */
    public static int count(RecyclerView list) {
        // getData counts the adapter's items only, leaving out the headers and the load-more
        // footer that getItemCount includes.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static View row(RecyclerView list, int position) {
        // Idling first lets a pending layout create the holder. A row outside the laid-out area
        // has no holder, and itemView then throws on null.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String screen(Intent intent) {
        // A missing intent gives null, which assertEquals then reports as the wrong screen instead
        // of throwing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Orders the course and has the payment provider's notice mark the order paid. */
    public static void buy(State.User user, int courseId) {
        // An order needs a saved address, and the first address in the user's extra data is used.
        OrderTest.saveAddress(user.mobile);
        HttpRequestMap order = new HttpRequestMap();
        order.put("course_id", courseId);
        order.put("pay_type", 2);
        order.put("address_id", user.extra.getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsInt());
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        JsonArray orders = user.extra.getAsJsonArray("orders");
        // The order just placed is the last one in the user's orders. Marking it paid on the
        // server state is what the provider's notice would do, after which OrderEndpoints.owns
        // holds.
        OrderEndpoints.markPaid(server.state(), orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsInt());
    }

    /** A finger down and up on the view. */
    public static void tap(View view) {
        // Sends a raw DOWN and, 50 ms later, an UP at (5, 5) inside the view, for a view that
        // reacts to touch events rather than to performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private static String[] tabTitles(CourseDetailsActivity details) {
        SlidingTabLayout tabs = details.findViewById(R.id.id_tab);
        // Collects each tab's title text, in tab order.
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTitleView(i).getText().toString();
        }
        return titles;
    }

    @Test
    public void freeCourseFromTheHomeFeedEnrolsShowsTheSuccessPageThenStudies() {
        State.User user = loginAs("13900000001");
        // Home feed for type 1; its row 3 holds a nested list of free courses.
        MainActivity main = HomeFeedTest.home(1, "管理类联考", 1);
        RecyclerView feed = main.findViewById(R.id.mRcy);
        waitFor("the free courses", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 3);
        // Tapping the first course of that nested list opens its details.
        row((RecyclerView) row(feed, 3).findViewById(R.id.mRcy), 0).performClick();
        CourseDetailsActivity details = shown(follow(nextStarted()));

        assertEquals("管综数学零基础入门", text(details, R.id.tv_title));
        assertArrayEquals(new String[]{"简介", "目录", "讲义", "评论"}, tabTitles(details));
        assertEquals("立即报名", text(details, R.id.tv_go_buy_apply));
        RecyclerView chapters = list(tab(details, 1));
        // The outline list has five items, and row 1 is a chapter name.
        assertEquals(5, chapters.getAdapter().getItemCount());
        assertEquals("比与比例", text(row(chapters, 1), R.id.tv_name));
        assertEquals(1, list(tab(details, 2)).getAdapter().getItemCount());

        click(details, R.id.go_shopping);
        ApplyActivity apply = follow(nextStarted());
        // A free course enrols without an order: the backend state owns course 1 right after the
        // tap.
        assertTrue(OrderEndpoints.owns(user, "course", 1));
        assertEquals("报名成功", text(apply, R.id.tv_apply_succeed));
        assertEquals("微信号：edu_helper_01", text(apply, R.id.tv_wechat));
        click(apply, R.id.ll_copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edu_helper_01", clipboard.getText().toString());
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.iv_qr_code).performLongClick();
        // A long press on the QR code toasts the save_img string.
        assertEquals(app().getString(R.string.save_img), ShadowToast.getTextOfLatestToast());
        // Leaving the page closes the old details and opens the course again, now to study.
        apply.onBackPressed();
        assertTrue(details.isFinishing());
        // Back on the success page finishes the old details and starts them again, now with the
        // study label.
        CourseDetailsActivity again = shown(follow(nextStarted()));
        assertEquals("去学习", text(again, R.id.tv_go_buy_apply));
        click(again, R.id.go_shopping);
        // Studying a held course opens its lesson list screen.
        assertEquals(LiveStudentListActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void paidCourseAsksForLoginThenAnOrderAndAPackageListsItsCourses() {
        click(details(2), R.id.go_shopping);
        // Without a login, the buy button only opens the login screen.
        assertEquals(LoginActivity.class.getName(), screen(nextStarted()));

        loginAs("13900000002");
        CourseDetailsActivity paid = details(2);
        assertEquals("立即购买", text(paid, R.id.tv_go_buy_apply));
        // The price is the chy currency sign followed by the amount with two decimals.
        assertEquals(app().getString(R.string.chy) + "199.00", text(paid, R.id.tv_money_number));
        click(paid, R.id.go_shopping);
        Intent order = nextStarted();
        assertEquals(OrderActivity.class.getName(), screen(order));
        // Only a free course enrols without paying: the backend refuses the paid one.
        HttpRequestMap signUp = new HttpRequestMap();
        signUp.put("course_id", 2);
        assertEquals("该课程需购买后学习", new CourseDetailsModule(app()).signUp(app(), signUp).blockingFirst().getMsg());

        CourseDetailsActivity pack = details(5);
        assertArrayEquals(new String[]{"简介", "课程包含", "免费赠送"}, tabTitles(pack));
        assertEquals("管综全程通关套餐", text(pack, R.id.tv_title_meal));
        assertEquals("￥499.00", text(pack, R.id.tv_curren_price));
        // The package's lessons are those of its three courses.
        assertEquals("7" + app().getString(R.string.class_hour), text(pack, R.id.tv_class_hour));
        assertEquals(View.GONE, pack.findViewById(R.id.ll_dowload_new).getVisibility());
        RecyclerView included = list(tab(pack, 1));
        assertEquals(3, included.getAdapter().getItemCount());
        row(included, 0).performClick();
        // The first included course is course 2, passed to its details as course_id.
        assertEquals(2, nextStarted().getIntExtra("course_id", 0));
        // The second gift is off sale: it only says so.
        RecyclerView gifts = list(tab(pack, 2));
        assertEquals(2, gifts.getAdapter().getItemCount());
        row(gifts, 1).performClick();
        assertEquals(app().getString(R.string.course_putaway), ShadowToast.getTextOfLatestToast());
        // No screen opens for the off-sale gift.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The package screen nothing opens, from its own intent.
        CombinationDetailsActivity combination = start(CombinationDetailsActivity.class, CombinationDetailsActivity.newInstate(app(), 5));
        ViewPager pager = combination.findViewById(R.id.id_vp);
        waitFor("the package's tabs", () -> pager.getAdapter() != null);
        // CombinationDetailsActivity is started directly and shows the same package's title and
        // price.
        assertEquals("管综全程通关套餐", text(combination, R.id.tv_title));
        assertEquals(app().getString(R.string.chy) + "499.00", text(combination, R.id.tv_money_number));
    }

    @Test
    public void commentsAreListedLikedOnceAndWrittenByALearnerWhoHoldsTheCourse() {
        State.User user = loginAs("13900000003");
        CourseDetailsActivity browsing = details(2);
        // Before buying, the comment input row is hidden.
        assertEquals(View.GONE, tab(browsing, 3).getView().findViewById(R.id.ll_import).getVisibility());
        buy(user, 2);
        CourseDetailsActivity details = details(2);
        Fragment comments = tab(details, 3);
        RecyclerView rows = list(comments);
        // Comments load after the tab shows, hence the wait for both rows.
        waitFor("the comments", () -> count(rows) == 2);
        // Hottest first.
        assertEquals("数列讲得很清楚，例题很典型。", text(row(rows, 0), R.id.tv_content));
        assertEquals("12", text(row(rows, 0), R.id.tv_number));
        row(rows, 0).findViewById(R.id.ll_like).performClick();
        // The like raises the count on the row at once.
        assertEquals("13", text(row(rows, 0), R.id.tv_number));
        // A second tap on a liked comment sends nothing (a second like would withdraw it).
        row(rows, 0).findViewById(R.id.ll_like).performClick();
        assertEquals("13", text(row(rows, 0), R.id.tv_number));
        RecyclerView reopened = list(tab(details(2), 3));
        // A fresh details screen also shows 13, loaded from the server, so the like was stored
        // exactly once.
        waitFor("the liked comment", () -> count(reopened) == 2 && "13".equals(text(row(reopened, 0), R.id.tv_number)));

        comments.getView().findViewById(R.id.ll_send).performClick();
        FloatEditorActivity editor = follow(nextStarted());
        click(editor, R.id.tv_submit);
        // Submitting an empty editor just closes it. The count only reaches 3 after the typed
        // comment below, so nothing was added here.
        assertTrue(editor.isFinishing());
        comments.getView().findViewById(R.id.ll_send).performClick();
        editor = follow(nextStarted());
        type(editor, R.id.et_content, "讲得透彻，受益匪浅");
        click(editor, R.id.tv_submit);
        waitFor("the new comment", () -> count(rows) == 3);
        // The new comment is appended at position 2, with the account's nickname as its title.
        assertEquals("讲得透彻，受益匪浅", text(row(rows, 2), R.id.tv_content));
        assertEquals(user.nickname, text(row(rows, 2), R.id.tv_title));
        // An editor recreated by a rotation still hands its text to the comments.
        comments.getView().findViewById(R.id.ll_send).performClick();
        FloatEditorActivity turned = Robolectric.buildActivity(FloatEditorActivity.class, nextStarted()).setup().recreate().get();
        type(turned, R.id.et_content, "例题再多一些就好了");
        click(turned, R.id.tv_submit);
        waitFor("the comment written after a rotation", () -> count(rows) == 4);
    }

    @Test
    public void handoutDownloadsOnceForAHolderAndOpensInThePdfViewer() {
        State.User user = loginAs("13900000004");
        RecyclerView handouts = list(tab(details(2), 2));
        row(handouts, 0).performClick();
        // Without holding the course, tapping a handout only toasts the no_bug string.
        assertEquals(app().getString(R.string.no_bug), ShadowToast.getTextOfLatestToast());
        buy(user, 2);
        handouts = list(tab(details(2), 2));
        assertEquals("数列专题讲义.pdf", text(row(handouts, 0), R.id.tv_content));
        row(handouts, 0).performClick();
        Intent viewer = nextStarted();
        assertEquals(PdfActivity.class.getName(), screen(viewer));
        // The downloaded file lies in the external cache under pdfSucceed, named by the viewer's
        // pdfFileName extra.
        File pdf = new File(app().getExternalCacheDir(), "pdfSucceed/" + viewer.getStringExtra("pdfFileName"));
        assertEquals("sequence.pdf", pdf.getName());
        // The file must begin with the PDF header, read as ASCII.
        assertTrue(new String(readAll(pdf), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        assertEquals("数列专题讲义.pdf", viewer.getStringExtra("name"));
        follow(viewer);
        // Downloaded once: the next tap opens the kept file at once.
        row(handouts, 0).performClick();
        // The started activity is read without waiting, so the kept file must open within the tap
        // itself.
        assertEquals(PdfActivity.class.getName(), screen(shadowOf(app()).getNextStartedActivity()));
        // A second handout while the first one's notice is still up: its notice takes the place of the first.
        buy(user, 3);
        row(list(tab(details(3), 2)), 0).performClick();
        // The notice view is taken from ToastUtils' current toast and must be attached to a window
        // after idling.
        View notice = ToastUtils.getToast().getView();
        idle();
        assertTrue(notice.isAttachedToWindow());
        assertEquals(app().getString(R.string.dowloadHit), text(notice, android.R.id.message));
        // The second handout is still downloaded and opened, by its own file name.
        assertEquals("cloze.pdf", nextStarted().getStringExtra("pdfFileName"));
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            // Wraps an IOException in an AssertionError that carries it, so the test fails with
            // the cause and needs no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void sharingAndConsultingReachWeChatOrShowTheServiceWeChat() {
        loginAs("13900000005");
        CourseDetailsActivity details = details(2);
        click(details, R.id.ll_share_new);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.iv_share_dialog_1).performClick();
        // Robolectric has no WeChat app installed, so the first share target toasts
        // please_install_wx and closes the dialog.
        assertEquals(app().getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        // "Receive free": the service WeChat from the common config.
        click(details, R.id.ll_free_buy);
        // Polls until a new dialog has replaced the share dialog as the latest one.
        waitFor("the service dialog", () -> ShadowDialog.getLatestDialog() != share);
        Dialog service = ShadowDialog.getLatestDialog();
        // The service dialog shows the number from the common config.
        assertEquals("微信号:edu_service", text(service.getWindow().getDecorView(), R.id.tv_weChat_number));
        service.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edu_service", clipboard.getText().toString());
        // The floating consult button: the course's own WeChat.
        SpUtils.setParam(app(), "consultMode", 1);
        // move_fl gets raw touch events through tap() rather than a click.
        tap(details.findViewById(R.id.move_fl));
        Dialog course = ShadowDialog.getLatestDialog();
        assertEquals("微信号:edu_helper_02", text(course.getWindow().getDecorView(), R.id.tv_weChat_number));
        assertEquals(app().getString(R.string.service_course), text(course.getWindow().getDecorView(), R.id.tv_describe));
        // A course without the free offer hides it.
        assertEquals(View.GONE, details(1).findViewById(R.id.ll_free_buy).getVisibility());
    }

    @Test
    public void liveLessonsOpenTheRoomForAHolderAndATrialOnlyInItsFirstHalfHour() {
        State.User user = loginAs("13900000006");
        CourseDetailsActivity browsing = details(4);
        RecyclerView lessons = list(tab(browsing, 1));
        // On air now, with a trial: only in the first 30 minutes after it began (at midnight).
        row(lessons, 2).findViewById(R.id.rl_onclick).performClick();
        // The trial window is the first 1800 seconds after midnight, when the lesson began. At
        // 00:20 the clock reads 1200 s, so the trial room opens with audition true; at 00:40 (2400
        // s) only the toast shows.
        if (LocalTime.now().toSecondOfDay() > 1800) {
            assertEquals("直播试看已结束", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } else {
            assertTrue(nextStarted().getBooleanExtra("audition", false));
        }
        // Upcoming, no trial.
        row(lessons, 3).findViewById(R.id.rl_onclick).performClick();
        // An upcoming lesson without a trial refuses an account that holds no course.
        assertEquals("您还未购买或报名", ShadowToast.getTextOfLatestToast());

        buy(user, 4);
        RecyclerView held = list(tab(details(4), 1));
        row(held, 2).findViewById(R.id.rl_onclick).performClick();
        Intent room = nextStarted();
        assertEquals(PLVLCCloudClassActivity.class.getName(), screen(room));
        // A holder enters the live room with the lesson's channelId.
        assertEquals("3150002", room.getStringExtra("channelId"));
        follow(room);
        row(held, 3).findViewById(R.id.rl_onclick).performClick();
        // For a holder, the upcoming lesson only toasts.
        assertEquals("即将直播", ShadowToast.getTextOfLatestToast());
    }
}
