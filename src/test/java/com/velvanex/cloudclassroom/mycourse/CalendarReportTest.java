/*
 * Drives the study calendar, the exam calendar and the learning report through their real screens,
 * against the backend state the base class sets up per logged-in user. Screens are reached by
 * tapping home shortcuts found by their label, by menu items or by clicks, and each started Intent
 * is turned into the next activity with follow(nextStarted()). Days are chosen with pick, which
 * only moves forward a month at a time and records the month on screen in a one-element array the
 * caller owns, so every pick in one test must share that array. Some steps call modules directly
 * to set up or check server data.
 */
package com.velvanex.cloudclassroom.mycourse;

import static com.velvanex.cloudclassroom.mycourse.MyCourseTest.row;
import static com.velvanex.cloudclassroom.mycourse.MyCourseTest.tapDay;
import static com.velvanex.cloudclassroom.profile.ExamProfileTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvanex.backend.State;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.home.HomeFeedTest;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AcademyBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.result.ResultTest;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.calenderview.CalenderActivity;
import com.velvanex.cloudclassroom.ui.activity.calenderview.PeeCalendarActivity;
import com.velvanex.cloudclassroom.ui.activity.home.learning_report.LearningReportActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.youyan.gear.utils.ACache;
import com.youyan.net.LoadingDialogDowload;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

/**
 * The 1600dp height gives the month grid and the half-day lists room to lay out, so day cells have
 * a usable size for tapDay and list rows exist for row().
 */
@Config(qualifiers = "h1600dp")
public class CalendarReportTest extends AppTestBase {

    /** The main screen on the home tab of the management exam, once its shortcuts show. */
    private static MainActivity home() {
        MainActivity main = HomeFeedTest.home(1, "管理类联考", 1);
        // The shortcut grid fills after the activity starts, so this polls until the
        // study-calendar label can be found rather than looking it up at once.
        waitFor("the shortcuts", () -> withText(main.getWindow().getDecorView(), "学习日历") != null);
        return main;
    }

    /** Taps the shortcut that shows the text and follows where it leads. */
    private static <A extends Activity> A shortcut(MainActivity main, String name) {
        View cell = withText(main.getWindow().getDecorView(), name);
        // The label itself usually has no listener; the loop climbs to the first enclosing view
        // that does, which is the tappable cell.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        // The click starts an Intent; follow turns it into the activity, typed by whatever the
        // caller assigns it to.
        return follow(nextStarted());
    }

    /** Shows the month of the day (a later one, by the next-month button) and taps the day. */
    private static void pick(Activity screen, YearMonth[] shown, LocalDate day) {
        // Precondition: shown[0] is the month on screen and the day lies in it or later; each pass
        // clicks next-month once and keeps the array in step with the screen.
        while (!YearMonth.from(day).equals(shown[0])) {
            screen.findViewById(R.id.next_mother).performClick();
            shown[0] = shown[0].plusMonths(1);
        }
        tapDay(screen.findViewById(R.id.calendarView), day);
    }

    @Test
    public void theStudyCalendarShowsEachDaysLiveLessonsAndMocksByHalfDay() {
        CalenderActivity calendar = shortcut(home(), "学习日历");
        TextView countdown = calendar.findViewById(R.id.tv_time_residue);
        RecyclerView morning = calendar.findViewById(R.id.mRcyAm);
        // Both must hold before asserting: today's morning list has its two items and the exam
        // countdown text has been filled in.
        waitFor("today's plan and the countdown", () -> morning.getAdapter().getItemCount() == 2
                && countdown.getText().toString().startsWith("距离考研还剩 "));
        assertEquals("数学串讲", text(row(morning, 0), R.id.tv_title));
        assertEquals("模考", text(row(morning, 1), R.id.tv_is_show_data));
        // Today has nothing in the afternoon, so the whole afternoon block is hidden, not just
        // empty.
        assertEquals(View.GONE, calendar.findViewById(R.id.ll_pm).getVisibility());
        row(morning, 0).performClick();
        // The live-lesson row starts its course with an int extra, while the mock row below passes
        // its id as the string "1".
        assertEquals(4, nextStarted().getIntExtra("course_id", 0));
        row(morning, 1).performClick();
        assertEquals("1", nextStarted().getStringExtra("mock_id"));

        // The calendar opens on the current month, so that is the starting value pick advances
        // from.
        YearMonth[] shown = {YearMonth.now()};
        // Three days ahead can fall in the next month; pick then clicks next-month once and
        // updates shown.
        pick(calendar, shown, LocalDate.now().plusDays(3));
        RecyclerView afternoon = calendar.findViewById(R.id.mRcyPm);
        // The morning list is reused for the picked day, so the wait is on its first title
        // changing rather than on a new list.
        waitFor("that day's plan", () -> "考前冲刺模考".equals(text(row(morning, 0), R.id.tv_title)));
        assertEquals("09:00-12:00", text(row(morning, 0), R.id.tv_time));
        assertEquals("写作串讲", text(row(afternoon, 0), R.id.tv_title));
        pick(calendar, shown, LocalDate.now().plusDays(4));
        // Four days ahead has no plan, so the morning block disappears; the afternoon block is
        // checked as hidden too.
        waitFor("a free day", () -> calendar.findViewById(R.id.ll_am).getVisibility() == View.GONE);
        assertEquals(View.GONE, calendar.findViewById(R.id.ll_pm).getVisibility());
    }

    @Test
    public void theExamCalendarAsksForATargetSchoolThenShowsItsAdmissionPeriods() {
        // The returned user reflects server state, so user.college can be compared with what the
        // screen shows.
        State.User user = loginAs("13600000001");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        click(main, R.id.ll_sign_in);
        PeeCalendarActivity calendar = follow(nextStarted());
        // With no target school the label prompts for one; the two trailing spaces match the
        // suffix added to the school name later.
        assertEquals("暂无记录，马上去完善  ", text(calendar.getWindow().getDecorView(), R.id.tv_academy));

        // Choosing a school takes three screens in turn (subject, major, school), each listing
        // into mRcy and each picking row 1.
        click(calendar, R.id.ll_academy);
        Activity majors = follow(nextStarted());
        RecyclerView subjects = majors.findViewById(R.id.mRcy);
        waitFor("the subjects", () -> subjects.getAdapter().getItemCount() > 1);
        row(subjects, 1).performClick();
        Activity majorList = follow(nextStarted());
        RecyclerView codes = majorList.findViewById(R.id.mRcy);
        waitFor("the majors", () -> codes.getAdapter().getItemCount() > 1);
        row(codes, 1).performClick();
        Activity schools = follow(nextStarted());
        RecyclerView list = schools.findViewById(R.id.mRcy);
        waitFor("the schools", () -> list.getAdapter().getItemCount() > 1);
        row(list, 1).performClick();
        // The calendar refreshes once the picker chain returns; the label must equal the school
        // the server saved, plus the same two spaces.
        waitFor("the target school", () -> (user.college + "  ").equals(text(calendar.getWindow().getDecorView(), R.id.tv_academy)));
        assertEquals(View.GONE, calendar.findViewById(R.id.ll_academy).getVisibility());

        // October of this year while it is still ahead or current, else next year's: a current
        // month of 11 gives next year, a month of 10 gives this year.
        int year = YearMonth.now().getMonthValue() > 10 ? LocalDate.now().getYear() + 1 : LocalDate.now().getYear();
        YearMonth[] shown = {YearMonth.now()};
        RecyclerView periods = calendar.findViewById(R.id.mRcyAm);
        // pick runs on every poll: after the first call shown already holds October, so later
        // polls only tap 10 October again until the period row appears.
        waitFor("the application period", () -> {
            pick(calendar, shown, LocalDate.of(year, 10, 10));
            return periods.getChildCount() == 1 && "正式报名".equals(text(row(periods, 0), R.id.tv_title));
        });
        // The period runs from 5 to 25 October, which covers the tapped 10 October.
        assertEquals("10月05日-10月25日", text(row(periods, 0), R.id.tv_time));

        // Another target school reloads the plan of the month shown: the day keeps its period.
        String first = user.college;
        click(calendar, R.id.ll_modification);
        // The same three picker screens; ending on row 2 instead of row 1 makes the new school
        // differ from the first.
        for (int pick : new int[] {1, 1, 2}) {
            RecyclerView choices = ((Activity) follow(nextStarted())).findViewById(R.id.mRcy);
            // Waiting for more items than the index ensures the row to click exists.
            waitFor("the choices", () -> choices.getAdapter().getItemCount() > pick);
            row(choices, pick).performClick();
        }
        waitFor("the new target school", () -> !first.equals(user.college)
                && (user.college + "  ").equals(text(calendar.getWindow().getDecorView(), R.id.tv_academy)));
        // The plan reload shows a loading dialog; once none is showing, the month's data has been
        // replaced.
        waitFor("the reloaded plan", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof LoadingDialogDowload && dialog.isShowing()));
        // shown is still October's month, so this only taps the day, checking it against the
        // reloaded plan.
        pick(calendar, shown, LocalDate.of(year, 10, 10));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.ll_am).getVisibility());
    }

    @Test
    public void theLearningReportShowsTheLastLessonWatchedAndTheAnswerStatistics() {
        // A fresh account has watched nothing, so the report first shows its no-data view.
        loginAs("13600000002");
        MainActivity main = home();
        LearningReportActivity empty = shortcut(main, "学习报告");
        waitFor("nothing watched yet", () -> empty.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // Finishing the empty report lets the later shortcut open a new one that loads the
        // recorded data.
        empty.finish();

        // A playback record for video 101 of course 1: 600 seconds played becomes "上次观看至10:00"
        // below, since 600 s is 10 minutes.
        HttpRequestMap record = new HttpRequestMap();
        record.put("course_id", 1);
        record.put("chapter_id", 11);
        record.put("video_id", 101);
        record.put("polyv_vid", "a1f3c9_101");
        record.put("play_duration", 600);
        record.put("play_times", 600);
        record.put("duration", 1935);
        // Status 1 means the server accepted the record.
        assertEquals(1, new CourseDetailsModule(app()).setRecordUpload(record, app()).blockingFirst().getStatus());
        // A past maths paper answered in the question bank: one right, one wrong, then the graded result.
        SyntheticalQuestionActivity answering = ResultTest.openPaper(1, 1, 1, -1);
        ResultTest.choose(answering, 0, 0);
        ResultTest.choose(answering, 1, 0);
        ResultTest.submitFromSheet(answering);
        // The submission starts a result screen; taking its Intent here leaves the report's Intent
        // for shortcut's nextStarted.
        nextStarted();
        LearningReportActivity report = shortcut(main, "学习报告");
        TextView lesson = report.findViewById(R.id.tv_title_content);
        waitFor("the last lesson", () -> "比与比例".equals(lesson.getText().toString()));
        assertEquals("管综数学零基础入门", text(report.findViewById(R.id.ll_course), R.id.tv_title));
        assertEquals("上次观看至10:00", text(report.getWindow().getDecorView(), R.id.tv_look_time));

        // The question tab loads the answer statistics separately from the lesson section.
        click(report, R.id.ll_question);
        TextView accuracy = report.findViewById(R.id.tv_accuracy);
        // One right of two answered gives 50%, and the count shows 2.
        waitFor("the answer statistics", () -> "50%".equals(accuracy.getText().toString()));
        assertEquals("2道", text(report.getWindow().getDecorView(), R.id.tv_exercise_question));
    }

    @Test
    public void theStudyPlanFollowsTheExamTypeAndNoTargetSchoolMeansNoAdmissionPlan() {
        loginAs("13600000003");
        // A one-day range: start and end are both midnight today in the device's time zone.
        HttpRequestMap today = new HttpRequestMap();
        today.put("exam_type", 1);
        today.put("start_time", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        today.put("end_time", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        // Exam type 1 has two schedule entries today, while type 3 has none for the same day.
        assertEquals(2, new MyModule(app()).getSchedule(today).blockingFirst().size());
        today.put("exam_type", 3);
        assertEquals(0, new MyModule(app()).getSchedule(today).blockingFirst().size());

        // No exam type here; the range spans one year from today.
        HttpRequestMap year = new HttpRequestMap();
        year.put("start_time", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        year.put("end_time", LocalDate.now().plusYears(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        // This user never chose a target school, so the admission plan has neither schedules nor
        // explanations.
        AcademyBean plan = new MyModule(app()).getCollegesPlan(app(), year).blockingFirst().getData();
        assertEquals(0, plan.getSchedules().size());
        assertEquals(0, plan.getExplains().size());
    }
}
