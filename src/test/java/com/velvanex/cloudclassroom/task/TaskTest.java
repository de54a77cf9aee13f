/*
 * Covers the coin features of the task centre against the test backend: the daily sign-in and its
 * reward dialog, rewards over a run of days, task groups with their progress and links, and the
 * earned and spent records. Tests mix screen steps with direct calls on the app's modules,
 * blocking on their observables to set up backend state, and read balances from the backend user's
 * extra JSON. UserData.clock moves the backend's day; the @After method restores the system clock
 * so an offset never reaches the next test.
 */
package com.velvanex.cloudclassroom.task;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvanex.backend.OrderEndpoints;
import com.velvanex.backend.State;
import com.velvanex.backend.UserData;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentNewPagerAdapter;
import com.velvanex.cloudclassroom.adapter.SignDataAdapter;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;
import com.velvanex.cloudclassroom.ui.activity.my.integral.TaskCenterActivity;
import com.velvanex.cloudclassroom.ui.activity.my.integral.TaskCenterDetailsActivity;
import com.velvanex.cloudclassroom.widget.dialog.ShowResultDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;

/**
 * The daily sign-in, the tasks and the coin records, on a phone's screen (the default
 * one leaves the task pager no height below the sign-in strip).
 */
@Config(qualifiers = "w411dp-h891dp")
public class TaskTest extends AppTestBase {

    @After
    public void resetClock() {
        UserData.clock = Clock.systemDefaultZone();
    }

    private static int coins(State.User user) {
        return user.extra.get("coins").getAsInt();
    }

    /** The task list of the group with the title, its tab selected. */
    private static RecyclerView tasks(TaskCenterActivity center, String group) {
        // Walks the pages by index, matching each fragment's missionGroup argument title; the
        // match is selected first, then its list is polled until row 0 has a bound view holder.
        ViewPager pages = center.findViewById(R.id.id_vp);
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            Fragment fragment = ((BaseFragmentNewPagerAdapter) pages.getAdapter()).getItem(page);
            if (group.equals(((ListsDataBean.missionGroup) fragment.getArguments().getSerializable("data")).getGroupTitle())) {
                pages.setCurrentItem(page);
                RecyclerView tasks = fragment.getView().findViewById(R.id.mRcy);
                waitFor("the tasks of " + group, () -> tasks.findViewHolderForAdapterPosition(0) != null);
                return tasks;
            }
        }
        throw new AssertionError("no task group " + group);
    }

    private static View task(RecyclerView tasks, int position) {
        // Throws a NullPointerException if the row has no bound holder, so callers wait for the
        // row count first.
        return tasks.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signingInShowsTheRewardAndIsRefusedASecondTimeThatDay() {
        State.User user = loginAs("13500000001");
        TaskCenterActivity center = start(TaskCenterActivity.class);
        RecyclerView week = center.findViewById(R.id.mRcy);
        // The strip lists seven days, and before signing in the sign label shows the
        // not-yet-signed text.
        waitFor("the week of sign-ins", () -> week.getAdapter().getItemCount() == 7);
        assertEquals("立即签到", text(center.getWindow().getDecorView(), R.id.tv_sign));

        // Signing in shows ShowResultDialog with +5, switches the label to the signed text and
        // sets the first day's status to 1.
        click(center, R.id.ll_sign_today);
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() instanceof ShowResultDialog);
        assertEquals("+5", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_money));
        waitFor("the signed day", () -> text(center.getWindow().getDecorView(), R.id.tv_sign).equals("今日已签"));
        // 5 for the first day of the run, 2 for the daily sign-in task.
        assertEquals("7", text(center.getWindow().getDecorView(), R.id.tv_money_all));
        assertEquals(1, ((SignDataAdapter) week.getAdapter()).getData().get(0).getStatus());

        // A second tap that day is refused by toast and the balance stays 7, so nothing is paid
        // twice.
        click(center, R.id.ll_sign_today);
        waitFor("the refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, coins(user));
    }

    @Test
    public void rewardsFollowTheRunOfDaysAndStartOverAfterAMissedDay() {
        State.User user = loginAs("13500000002");
        MyModule module = new MyModule(app());
        // Day offsets 0, 1, 2, 3 then 5: rewards run 5, 5, 10, 10, and after the missed day 4 the
        // run restarts at 5, giving 35; each sign-in also pays 2 for the daily task, so 45 in all.
        int[] days = {0, 1, 2, 3, 5};
        int[] rewards = {5, 5, 10, 10, 5};
        for (int i = 0; i < days.length; i++) {
            // Each round sets the backend clock days[i] ahead of the real one; it stays offset
            // until the @After reset.
            UserData.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(days[i]));
            assertEquals(rewards[i], module.signIn(app()).blockingFirst().getData().getRewardCoin());
        }
        // The week read on day 5 shows the restarted run: first day signed, second unsigned and
        // offering 5.
        SignListBean week = module.getSignList(app()).blockingFirst().getData();
        assertEquals(1, week.getSignList().get(0).getStatus());
        assertEquals(0, week.getSignList().get(1).getStatus());
        assertEquals(5, week.getSignList().get(1).getReward());
        assertEquals(35 + 5 * 2, coins(user));
        assertEquals(String.valueOf(coins(user)), week.getOnlineCoin());
    }

    @Test
    public void tasksShowTheirProgressAndLeadToWhereTheyAreDone() {
        State.User user = loginAs("13500000003");
        // A 60-second play of video 101 in course 1 uploaded through the module, so a lesson
        // counts as watched today.
        HttpRequestMap record = new HttpRequestMap();
        record.put("course_id", 1);
        record.put("video_id", 101);
        record.put("play_times", 60);
        record.put("play_duration", 60);
        record.put("duration", 1800);
        new CourseDetailsModule(app()).setRecordUpload(record, app()).blockingFirst();

        TaskCenterActivity center = start(TaskCenterActivity.class);
        ViewPager pages = center.findViewById(R.id.id_vp);
        // Loading the groups pays the learning task, so the balance is 10 before any tap.
        waitFor("the three task groups", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // The lesson watched today pays the learning task when the tasks are shown.
        assertEquals(10, coins(user));
        // Two learning tasks: the first is done and tapping it only shows a toast, while the
        // second still offers its go action.
        RecyclerView learning = tasks(center, "学习任务");
        waitFor("the learning tasks", () -> learning.getAdapter().getItemCount() == 2);
        assertEquals("观看一节课程", text(task(learning, 0), R.id.tv_title));
        assertEquals("已完成", text(task(learning, 0), R.id.tv_is_accomplish));
        assertEquals("去完成", text(task(learning, 1), R.id.tv_is_accomplish));
        task(learning, 0).findViewById(R.id.ll_is_complete).performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());

        RecyclerView newcomer = tasks(center, "新手任务");
        waitFor("the newcomer tasks", () -> newcomer.getAdapter().getItemCount() == 3);
        // The second newcomer task pays 30 and its action opens CourseActivity.
        assertEquals("+30", text(task(newcomer, 1), R.id.tv_add_money));
        task(newcomer, 1).findViewById(R.id.ll_is_complete).performClick();
        assertEquals(CourseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void coinRecordsListWhatWasEarnedAndSpentThisMonth() {
        State.User user = loginAs("13500000004");
        // Setup through the modules: one sign-in, then an order for mock 2 paid partly with 3
        // coins, which the backend then marks paid.
        new MyModule(app()).signIn(app()).blockingFirst();
        HttpRequestMap order = new HttpRequestMap();
        order.put("mock_id", 2);
        order.put("pay_type", 1);
        order.put("use_coins", 3);
        new OrderModule(app()).getToPay(order, app()).blockingFirst();
        OrderEndpoints.markPaid(server.state(), user.extra.getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsInt());

        TaskCenterActivity center = start(TaskCenterActivity.class);
        // Paying with 3 coins; the paid order also completes the tasks of enrolling (30) and buying (50).
        waitFor("the coins", () -> text(center.getWindow().getDecorView(), R.id.tv_money_all).equals("84"));
        click(center, R.id.ll_detail);
        TaskCenterDetailsActivity details = follow(nextStarted());
        View screen = details.getWindow().getDecorView();
        assertEquals("84", text(screen, R.id.tv_money));
        waitFor("the coins earned", () -> text(screen, R.id.tv_record).equals("共4条记录,累计获得87松果"));
        RecyclerView records = details.findViewById(R.id.mRcy);
        // In the earned list row 0 is the first-purchase task and row 3 the +5 sign-in reward.
        assertEquals("完成任务:完成首次购课", text(records.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("+5", text(records.findViewHolderForAdapterPosition(3).itemView, R.id.tv_money));

        // The spent list holds the single 3-coin payment, shown as -3.
        click(details, R.id.ll_consume);
        waitFor("the coins spent", () -> text(screen, R.id.tv_record).equals("共1条记录,累计消耗3松果"));
        assertEquals("-3", text(records.findViewHolderForAdapterPosition(0).itemView, R.id.tv_money));
    }
}
