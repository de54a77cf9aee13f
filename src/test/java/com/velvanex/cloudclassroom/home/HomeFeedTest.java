/*
 * Robolectric tests that drive the main screen's home tab against the test backend (server), whose
 * seed data supplies each feed. home() puts a SubCutEvent in ACache under "SUB" before
 * MainActivity starts, and the tests show that the exam stored there picks the feed: item group 1
 * gives the exam-prep layout with a calendar, and group 2 gives the practice layout without one.
 * The helpers find the feed, search nested fragments, tap labelled cells and banner pages, then
 * idle the main looper and pop the next started Intent from the shadow application. screen()
 * reduces that Intent to a simple class name. Each tap must be read off with one pop, in order, or
 * a later assertion sees an earlier screen.
 */
package com.velvanex.cloudclassroom.home;

import static com.velvanex.cloudclassroom.profile.ExamProfileTest.count;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.row;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.cut.CutActivity;
import com.velvanex.cloudclassroom.ui.fragment.home.HomeFragment;
import com.velvanex.cloudclassroom.ui.fragment.home.HomeFragmentNew;
import com.velvanex.cloudclassroom.ui.fragment.home.HomeFragmentRevision;
import com.velvanex.cloudclassroom.utils.ACache;
import com.youth.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;

/** The exam-prep and practice home feeds and where their entries lead. */
public class HomeFeedTest extends AppTestBase {

    /** The main screen on the home tab for an exam, once its feed has arrived. */
    public static MainActivity home(int examId, String name, int itemGroup) {
        // The exam goes into the cache before the activity starts. The tests depend on that order:
        // in the practice test, item group 2 is what hides the calendar and switches to the
        // practice feed.
        SubCutEvent exam = new SubCutEvent();
        exam.setId(examId);
        exam.setName(name);
        exam.setItemGroup(itemGroup);
        ACache.get(app()).put("SUB", exam);
        MainActivity main = start(MainActivity.class);
        // The check is more than two rows because both layouts exceed it: exam prep has six rows
        // (shortcuts plus five sections) and practice has four. The wait therefore ends only after
        // the feed has loaded, not while only placeholder rows are showing.
        waitFor("the feed", () -> count(feed(main)) > 2);
        return main;
    }

    /**
     * This is the first view with R.id.mRcy in the activity's hierarchy. Other screens, such as
     * CutActivity, reuse the same id for their own lists.
     */
    static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.mRcy);
    }

    /** The first fragment of the type anywhere in the activity. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        // The search is depth-first. Each fragment is checked, then its child manager is searched
        // before its next sibling, which reaches HomeFragmentRevision inside HomeFragmentNew. The
        // method returns null when nothing in the tree matches.
        for (Fragment child : manager.getFragments()) {
            if (type.isInstance(child)) {
                return (F) child;
            }
            F found = fragment(child.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the cell that shows the text (a grid cell, a shortcut) and returns what it started. */
    static Intent tap(View root, String text) {
        // An absent label fails here with the missing text named, instead of a null pointer inside
        // the loop.
        View label = withText(root, text);
        assertNotNull("no " + text, label);
        View cell = label;
        // The matched label is often a bare TextView, so the walk goes up to the nearest ancestor
        // with a click listener. That ancestor is the grid cell or shortcut that reacts to the
        // tap.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // Idling runs any work the click posted to the main thread, so a started activity is
        // recorded before it is popped.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps page i of a banner. */
    static Intent tapBanner(Banner banner, int index) {
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Switching without smooth scrolling makes the page current at once. The idle that follows
        // lets the pager lay out its children before one is clicked.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) pager).getChildAt(index).performClick();
        // Idles again so the click's posted work runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // The short class name is cut at its last dot, so ".ui.activity.app.MainActivity" becomes
        // "MainActivity". A null intent gives null, so an assertion reports that nothing started
        // rather than throwing.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String noWeChat() {
        return app().getString(R.string.please_install_wx);
    }

    /**
     * The only trace the tests can check after an attempt to open a mini program is the toast
     * holding the please_install_wx string. Resetting the toast log keeps a later check from
     * passing on this same toast.
     */
    private static void assertMiniProgramTried() {
        assertEquals(noWeChat(), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void examPrepHomeShowsCountdownShortcutsAndSectionsAndRefreshesThem() {
        MainActivity main = home(1, "管理类联考", 1);
        JsonObject countdown = server.state().seed.getAsJsonObject("examCountdown");
        LocalDate today = LocalDate.now();
        // The seed's month_day has no leading dashes, while MonthDay.parse needs the form
        // "--MM-DD", so they are prefixed. The result is then placed in the current year.
        LocalDate exam = MonthDay.parse("--" + countdown.get("month_day").getAsString()).atYear(today.getYear());
        // An exam date already past this year rolls to next year. An exam ten days ahead gives 10,
        // and one ten days behind gives about 355.
        long days = ChronoUnit.DAYS.between(today, exam.isBefore(today) ? exam.plusYears(1) : exam);
        TextView left = main.findViewById(R.id.tv_time);
        // The countdown is filled in after its own request, so the label is polled rather than
        // read once.
        waitFor("the countdown", () -> String.valueOf(days).equals(left.getText().toString()));
        assertEquals("管理类联考", ((TextView) main.findViewById(R.id.tv_select_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_calendar).getVisibility());
        assertNotNull(withText(main.findViewById(R.id.mi), "逻辑"));

        RecyclerView feed = feed(main);
        // Row 0 is the header whose pager holds the shortcut pages. Two pages means the shortcut
        // data has been bound.
        waitFor("the shortcuts", () -> ((ViewPager) row(feed, 0).findViewById(R.id.vp)).getAdapter().getCount() == 2);
        // Section i is checked at row 1 + i. Row 1, the capsule advert row, has an empty title,
        // and rows 2 to 5 carry the named sections.
        String[] sections = {"", "直播课", "免费好课", "精品课程", "系列课程"};
        for (int i = 0; i < sections.length; i++) {
            assertEquals(sections[i], text(row(feed, 1 + i), R.id.tv_name));
        }
        // Three of the four paid courses show, with "more"; the free one alone shows none.
        assertEquals(3, count(row(feed, 4).findViewById(R.id.mRcy)));
        // The paid row offers "more" because it holds more courses than it shows, while the free
        // row shows its only course and hides the link.
        assertEquals(View.VISIBLE, row(feed, 4).findViewById(R.id.ll_more).getVisibility());
        assertEquals(View.GONE, row(feed, 3).findViewById(R.id.ll_more).getVisibility());
        View free = row(row(feed, 3).findViewById(R.id.mRcy), 0);
        // The sign-up count comes from the seed. The refresh below must raise it by exactly one.
        assertEquals("1520人已报名", text(free, R.id.tv_number));
        assertEquals("免费", text(free, R.id.tc_price));

        // Another learner signs up; a pull to refresh shows it.
        loginAs("13888880001");
        // The sign-up goes through the app's own CourseDetailsModule as a second user.
        // blockingFirst waits for the backend's reply, so the count is already 1521 when the
        // refresh asks for it.
        HttpRequestMap signUp = new HttpRequestMap();
        signUp.put("course_id", 1);
        new CourseDetailsModule(app()).signUp(app(), signUp).blockingFirst();
        // The refresh is called on the nested HomeFragment directly, passing its
        // SmartRefreshLayout as a pull gesture would.
        HomeFragment page = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        page.onRefresh(page.getView().findViewById(R.id.smart_refresh));
        // Advancing the looper clock by a second lets delayed refresh work run before the feed is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the refreshed feed", () -> "1521人已报名".equals(text(row(row(feed, 3).findViewById(R.id.mRcy), 0), R.id.tv_number)));
        // A finished refresh must also stop the layout's refreshing state, not only rebind the
        // rows.
        assertEquals(false, ((SmartRefreshLayout) page.getView().findViewById(R.id.smart_refresh)).isRefreshing());
    }

    @Test
    public void aRecreatedHomeTabShowsOneFeed() {
        home(1, "管理类联考", 1);
        // A second MainActivity is built and fully set up. Its feed must load before it is
        // recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the feed", () -> count(feed(screen.get())) > 2);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = fragment(screen.get().getSupportFragmentManager(), HomeFragmentNew.class);
        // After recreation the restored child fragments exist alongside whatever the new instance
        // adds. Exactly one HomeFragmentRevision shows that the page is not added twice.
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragmentRevision).count());
    }

    @Test
    public void tilesShortcutsAdvertsAndSectionsLeadToTheirScreens() {
        MainActivity main = home(1, "管理类联考", 1);
        RecyclerView feed = feed(main);
        View head = row(feed, 0);
        waitFor("the shortcuts", () -> ((ViewPager) head.findViewById(R.id.vp)).getAdapter().getCount() == 2);

        // Each of the four header tiles leads somewhere different: a course (id 5), a column (id
        // 2), a mini program attempt, and a web page passed as the "url" extra.
        head.findViewById(R.id.iv_home_left).performClick();
        Intent course = shadowOf(app()).getNextStartedActivity();
        assertEquals("CourseDetailsActivity", screen(course));
        assertEquals(5, course.getIntExtra("course_id", 0));
        head.findViewById(R.id.iv_home_right_top).performClick();
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("column_id", 0));
        head.findViewById(R.id.iv_home_bottom_left).performClick();
        assertMiniProgramTried();
        head.findViewById(R.id.iv_home_bottom_right).performClick();
        assertEquals("https://www.edu-platform.example/guide/mba", shadowOf(app()).getNextStartedActivity().getStringExtra("url"));

        // A guest is asked to log in for their courses; the column and the web page open.
        assertEquals("LoginActivity", screen(tap(head, "我的课程")));
        assertEquals(1, tap(head, "公开课").getIntExtra("column_id", 0));
        assertEquals("https://www.edu-platform.example/colleges", tap(head, "院校库").getStringExtra("url"));
        loginAs("13888880002");
        // The same shortcut that sent the guest to login now opens the course list, because
        // loginAs stored a session.
        assertEquals("CourseActivity", screen(tap(head, "我的课程")));

        // The capsule adverts: mock exams need a login (here given), the other is a mini program.
        Banner capsules = row(feed, 1).findViewById(R.id.banner_head_home);
        // The first capsule opens the mock-exam screen directly, since the user logged in just
        // above.
        assertEquals("SimulationActivity", screen(tapBanner(capsules, 0)));
        tapBanner(capsules, 1);
        assertMiniProgramTried();

        // In the live row, "more" opens the live list. Its first course carries both the course id
        // 4 and the video id 402.
        row(feed, 2).findViewById(R.id.ll_more).performClick();
        assertEquals("LiveActivity", screen(shadowOf(app()).getNextStartedActivity()));
        row(row(feed, 2).findViewById(R.id.mRcy), 0).performClick();
        Intent live = shadowOf(app()).getNextStartedActivity();
        assertEquals(4, live.getIntExtra("course_id", 0));
        assertEquals(402, live.getIntExtra("videoId", 0));
        row(row(feed, 3).findViewById(R.id.mRcy), 0).performClick();
        assertEquals(1, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));
        // The series row's "more" opens the label list with isFree 2. Its first entry opens the
        // series bundle by name.
        row(feed, 4).findViewById(R.id.ll_more).performClick();
        Intent album = shadowOf(app()).getNextStartedActivity();
        assertEquals("LabelsActivity", screen(album));
        assertEquals(2, album.getIntExtra("isFree", 0));
        row(row(feed, 5).findViewById(R.id.mRcy), 0).performClick();
        Intent bundles = shadowOf(app()).getNextStartedActivity();
        assertEquals("CombinationListActivity", screen(bundles));
        assertEquals("管综名师系列", bundles.getStringExtra("name"));

        // Opening the exam choice from the home header passes isfinish false.
        click(main, R.id.rl_category);
        Intent exams = shadowOf(app()).getNextStartedActivity();
        assertEquals("CutActivity", screen(exams));
        assertEquals(false, exams.getBooleanExtra("isfinish", true));
    }

    @Test
    public void practiceHomeShowsItsBannerToolsAndSeriesAndTheExamChoiceSwitchesTheHome() {
        MainActivity main = home(3, "教师资格", 2);
        // The practice layout hides the exam calendar that the exam-prep home shows.
        assertEquals(View.GONE, main.findViewById(R.id.ll_calendar).getVisibility());
        RecyclerView feed = feed(main);
        Banner banner = row(feed, 0).findViewById(R.id.banner_head_home);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is bound only after its data arrives, so the test waits until its pager
        // adapter holds two pages.
        waitFor("the banners", () -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        tapBanner(banner, 0);
        assertMiniProgramTried();
        // The second banner page opens course 7, the same course as the first featured entry
        // below.
        assertEquals(7, tapBanner(banner, 1).getIntExtra("course_id", 0));

        assertEquals("精选课程", text(row(feed, 1), R.id.tv_name));
        row(row(feed, 1).findViewById(R.id.mRcy), 0).performClick();
        assertEquals(7, shadowOf(app()).getNextStartedActivity().getIntExtra("course_id", 0));
        assertEquals("备考工具", text(row(feed, 2), R.id.tv_name));
        assertEquals(2, count(row(feed, 2).findViewById(R.id.mRcy)));
        row(row(feed, 2).findViewById(R.id.mRcy), 1).performClick();
        assertMiniProgramTried();
        // The series entry carries one_id 3, which equals the exam id given to home() here, and
        // fromid 2.
        row(row(feed, 3).findViewById(R.id.mRcy), 0).performClick();
        Intent series = shadowOf(app()).getNextStartedActivity();
        assertEquals(3, series.getIntExtra("one_id", 0));
        assertEquals(2, series.getIntExtra("fromid", 0));

        // Choosing the management exam from the header turns the home to the exam-prep feed.
        click(main, R.id.rl_category);
        // The exam-choice screen is followed so its list can be driven. Its groups load
        // asynchronously, hence the wait for two.
        CutActivity cut = follow(shadowOf(app()).getNextStartedActivity());
        RecyclerView groups = cut.findViewById(R.id.mRcy);
        waitFor("the exam types", () -> count(groups) == 2);
        // In the first group, the second exam is selected, then ll_study confirms the choice.
        row(row(groups, 0).findViewById(R.id.mRcySecond), 1).findViewById(R.id.ll_sub).performClick();
        click(cut, R.id.ll_study);
        // The header name and calendar change on the main screen, and the exam-prep HomeFragment
        // replaces the practice page.
        assertEquals("经济类联考", ((TextView) main.findViewById(R.id.tv_select_name)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_calendar).getVisibility());
        assertNotNull(fragment(main.getSupportFragmentManager(), HomeFragment.class));
    }
}
