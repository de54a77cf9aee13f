/*
 * Checks the my-courses screens and class attendance, and provides helpers other test classes
 * import: row returns a list item's view and tapDay taps a date in a month calendar by computing
 * its coordinates. Each test first puts the account into the state it needs by calling modules
 * directly (free sign-up, code redemption, address, order) or by writing attendance into the
 * backend state, then opens the screens and waits for them to show it. tap sends a down/up touch
 * pair and drains the main looper so click handlers and posted work run before the next check.
 */
package com.velvanex.cloudclassroom.mycourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.haibin.calendarview.CalendarView;
import com.velvanex.backend.MyEndpoints;
import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.checking_in.CheckingInActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.SingleActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.exception.ApiException;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

public class MyCourseTest extends AppTestBase {

    private static void redeem(String code) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("code", code);
        // Status 1 means the code was redeemed; any other status fails the test at setup.
        assertEquals(1, new MyModule(app()).doExchangeCode(app(), map).blockingFirst().getStatus());
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so callers wait for
        // the list to fill first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view, float x, float y) {
        // Both events share one down time, with the up 50 ms later, which the view handles as a
        // tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click handlers and anything they posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day in the month grid the calendar shows: a week bar of 32dp, then weeks from Sunday. */
    static void tapDay(CalendarView calendar, LocalDate day) {
        // getValue numbers Monday 1 to Sunday 7; modulo 7 makes Sunday 0, matching the grid's
        // Sunday-first columns.
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // Zero-based index of the day in the grid: for a month starting on Wednesday (first = 3),
        // the 10th is cell 12, column 5, row 1.
        int cell = first + day.getDayOfMonth() - 1;
        // Weeks the month spans, rounded up: that 31-day month gives (3 + 31 + 6) / 7 = 5 rows.
        int rows = (first + day.lengthOfMonth() + 6) / 7;
        // The 32dp week bar converted to pixels for this screen's density.
        float bar = 32 * calendar.getResources().getDisplayMetrics().density;
        // Aims at the centre of the cell: x is the column's middle, y the row's middle in the
        // height left below the bar, split evenly among the rows.
        tap(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f), bar + (calendar.getHeight() - bar) / rows * (cell / 7 + 0.5f));
    }

    @Test
    public void myCoursesShowByLabelAndInOneList() {
        loginAs("13700000001");
        // A free sign-up plus a redeemed code give this user two courses, which the all-courses
        // list checks below.
        HttpRequestMap free = new HttpRequestMap();
        free.put("course_id", 1);
        new CourseDetailsModule(app()).signUp(app(), free).blockingFirst();
        redeem("XUEXI0002");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        click(main, R.id.tv_my_course);

        CourseActivity courses = follow(nextStarted());
        ViewPager pager = courses.findViewById(R.id.id_vp);
        // The pager gets its adapter only after the labels load, so both the adapter and its five
        // tabs are waited for.
        waitFor("the label tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        pager.setCurrentItem(3);
        // The fragment's view and list fill asynchronously after the tab is selected, so the wait
        // covers both.
        Fragment maths = ((BaseFragmentPagerNewAdapter) pager.getAdapter()).getItem(3);
        waitFor("the maths courses", () -> maths.getView() != null
                && ((RecyclerView) maths.getView().findViewById(R.id.mRcy)).getAdapter().getItemCount() == 1);
        assertEquals("管综数学零基础入门", text(row(maths.getView().findViewById(R.id.mRcy), 0), R.id.tv_title));

        // The top-right button opens a popup; its rl_st entry switches to the single list inside
        // ll_st.
        click(courses, R.id.ll_right);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_st).performClick();
        RecyclerView all = courses.findViewById(R.id.ll_st).findViewById(R.id.mRcy);
        waitFor("all my courses", () -> all.getAdapter().getItemCount() == 2);
        row(all, 0).performClick();
        // The first listed course opens the course screen with id 3.
        assertEquals(3, nextStarted().getIntExtra("course_id", -1));

        SingleActivity single = start(SingleActivity.class, SingleActivity.newInState(app(), 3, "数学"));
        RecyclerView one = single.findViewById(R.id.mRcy);
        // Waiting on the child count too makes sure the row is laid out before row() reads it.
        waitFor("the label's courses", () -> one.getAdapter().getItemCount() == 1 && one.getChildCount() == 1);
        assertEquals("管综数学零基础入门", text(row(one, 0), R.id.tv_title));
        // Signed out, the attendance button asks for a login.
        SpUtils.setParam(app(), "token", "");
        // The attendance button is reached by a touch at its corner rather than performClick.
        tap(courses.findViewById(R.id.mvg), 5, 5);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void attendanceShowsTheMonthTheDayAndAClassTimetable() {
        State.User user = loginAs("13700000002");
        redeem("XUEXI0001");
        // All fixtures go into next month, so whatever today is, the month starts fresh and is
        // shown with one next-month click.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        // nextOrSame keeps the 1st itself when it is already that weekday.
        LocalDate monday = next.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        LocalDate saturday = next.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
        // Two records with different flags, on the first Monday and the first Sunday; the summary
        // below counts them as one late, one outside the plan, two in total.
        MyEndpoints.recordAttendance(server.state(), user, monday, true);
        MyEndpoints.recordAttendance(server.state(), user, next.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)), false);
        CourseActivity courses = start(CourseActivity.class, CourseActivity.newInState(app(), 2));
        tap(courses.findViewById(R.id.mvg), 5, 5);

        CheckingInActivity checking = follow(nextStarted());
        // The attendance screen opens on the current month; one click shows next month, where the
        // records are.
        click(checking, R.id.next_mother);
        waitFor("next month's attendance", () -> "1".equals(text(checking.getWindow().getDecorView(), R.id.tv_late_count)));
        assertEquals("0", text(checking.getWindow().getDecorView(), R.id.tv_should_sign_count));
        assertEquals("1", text(checking.getWindow().getDecorView(), R.id.tv_out_plan_count));
        assertEquals("2", text(checking.getWindow().getDecorView(), R.id.tv_total_count));
        CalendarView calendar = checking.findViewById(R.id.calendarView);
        tapDay(calendar, monday);
        RecyclerView signs = checking.findViewById(R.id.mRcyAm);
        // The Monday check-in shows as late, and the default class's lesson is listed in the
        // afternoon list.
        waitFor("the day's check-in", () -> signs.getChildCount() == 1 && "迟到".equals(text(row(signs, 0), R.id.tv_content)));
        RecyclerView lessons = checking.findViewById(R.id.mRcyPm);
        assertEquals("数学强化一班", text(row(lessons, 0), R.id.tv_title));

        click(checking, R.id.ll_select_class);
        waitFor("the class picker", () -> shadowOf(app()).getLatestPopupWindow() != null);
        RecyclerView classes = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.right_rcy);
        // The popup's list loads after it opens; two classes are offered and the second is chosen.
        waitFor("the classes", () -> classes.getChildCount() == 2);
        row(classes, 1).performClick();
        assertEquals("直播冲刺营面授班", text(checking.getWindow().getDecorView(), R.id.my_class));
        // The chosen class has no Monday lesson, so the afternoon block hides for the same day.
        waitFor("no lesson of that class on Monday", () -> checking.findViewById(R.id.ll_pm).getVisibility() == View.GONE);
        tapDay(calendar, saturday);
        // Saturday has that class's lesson in the afternoon block, while the morning block stays
        // hidden.
        waitFor("its Saturday lesson", () -> checking.findViewById(R.id.ll_pm).getVisibility() == View.VISIBLE);
        assertEquals("直播冲刺营面授班", text(row(lessons, 0), R.id.tv_title));
        assertEquals(View.GONE, checking.findViewById(R.id.ll_am).getVisibility());
    }

    /**
     * Names of the user's courses under the given one_id/two_id filter, each followed by ";", so
     * one course reads "name;" and none reads "".
     */
    private static String myCourses(int oneId, int twoId) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", oneId);
        map.put("two_id", twoId);
        StringBuilder names = new StringBuilder();
        new HomeModule(app()).myCourseList(map, app()).blockingFirst().forEach(course -> names.append(course.getCourse_name()).append(";"));
        return names.toString();
    }

    @Test
    public void thePackageTabListsPackagesAndAPackageHoldsTheClassesOfItsCourses() {
        State.User user = loginAs("13700000003");
        HttpRequestMap address = new HttpRequestMap();
        // Every field the address form needs; the order below refers to address id 1.
        for (String[] field : new String[][]{{"realname", "张三"}, {"mobile", "13700000003"}, {"province", "北京市"}, {"province_id", "1"},
                {"city", "北京市"}, {"city_id", "2"}, {"area", "海淀区"}, {"area_id", "3"}, {"address", "学苑路88号"}}) {
            address.put(field[0], field[1]);
        }
        new UserModule(app()).saveAddress(address, app()).blockingFirst();
        HttpRequestMap order = new HttpRequestMap();
        order.put("course_id", 5);
        order.put("pay_type", 1);
        order.put("address_id", 1);
        // The order exists but is unpaid, so the course list under filter (1, 0) stays empty.
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        assertEquals("", myCourses(1, 0));
        // Marks paid the user's first order, whose id is read from the user's server-side order
        // list.
        OrderEndpoints.markPaid(server.state(), user.extra.getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsInt());
        HttpRequestMap free = new HttpRequestMap();
        free.put("course_id", 1);
        new CourseDetailsModule(app()).signUp(app(), free).blockingFirst();
        // The package shows under two_id 12 and 1, the free course under 3, and nothing exists
        // under one_id 3.
        assertEquals("管综全程通关套餐;", myCourses(1, 12));
        assertEquals("管综全程通关套餐;", myCourses(1, 1));
        assertEquals("管综数学零基础入门;", myCourses(1, 3));
        assertEquals("", myCourses(3, 0));

        // The package's courses meet every day but Sunday; next month's lessons are all to come.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        HttpRequestMap month = new HttpRequestMap();
        month.put("start_time", next.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        // The range ends at midnight starting the month's last day.
        month.put("end_time", next.withDayOfMonth(next.lengthOfMonth()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        CheckingInBean attendance = new MyModule(app()).getCheckingInList(app(), month).blockingFirst().getData();
        // One class-style-0 entry per non-Sunday day of next month: a 30-day month starting on
        // Monday has 4 Sundays, so 26 entries.
        assertEquals(next.datesUntil(next.plusMonths(1)).filter(day -> day.getDayOfWeek() != DayOfWeek.SUNDAY).count(),
                attendance.getSignList().stream().filter(day -> day.getClassStyle() == 0).count());
        assertEquals(0, attendance.getShouldSignCount());
        // Class 99 is unknown, so the timetable request fails.
        month.put("cate_id", 99);
        try {
            new MyModule(app()).getTimetableList(app(), month).blockingFirst();
            // AssertionError is not an ApiException, so it escapes the catch and fails the test if
            // the call succeeds.
            throw new AssertionError("an unknown class was answered");
        } catch (ApiException refused) {
            assertEquals("班级不存在", refused.getMessage());
        }
    }
}
