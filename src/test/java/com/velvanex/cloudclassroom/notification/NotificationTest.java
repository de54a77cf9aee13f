/*
 * Exercises the notification centre: the unread badge on the Me tab, message groups and their
 * notices, the class and lesson reminder screens, and read state kept by the backend for each
 * user. UI tests walk from screen to screen through the Intents each click starts, and the last
 * test calls MyModule directly to check read marking and unread counts. A guest with an empty
 * token is sent to the login screen.
 */
package com.velvanex.cloudclassroom.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.notification.AttendClassActivity;
import com.velvanex.cloudclassroom.ui.activity.notification.NotificationActivity;
import com.velvanex.cloudclassroom.ui.activity.notification.NotificationSecondActivity;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details.VideoPlayLiveActivity;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.youyan.net.model.HttpResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NotificationTest extends AppTestBase {

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readingANoticeOpensItsCourseAndLowersTheUnreadCount() {
        loginAs("13900000001");
        // Kept as a controller so the test can pause and resume the main screen later to make it
        // reload the badge.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        TextView badge = main.get().findViewById(R.id.tv_msg_count);
        // The account starts with six unread messages, shown once the count has loaded.
        waitFor("the unread badge", () -> "6".equals(badge.getText().toString()));
        click(main.get(), R.id.fl_information);

        NotificationActivity groups = follow(nextStarted());
        RecyclerView groupList = groups.findViewById(R.id.mRcy);
        // Four groups; the first, course reminders, holds three unread notices.
        waitFor("the message groups", () -> groupList.getAdapter().getItemCount() == 4);
        assertEquals("课程提醒", text(row(groupList, 0), R.id.tv_title));
        assertEquals("3", text(row(groupList, 0), R.id.tv_msg_count));
        row(groupList, 0).performClick();

        NotificationSecondActivity notices = follow(nextStarted());
        RecyclerView list = notices.findViewById(R.id.mRcy);
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("新课上线", text(row(list, 1), R.id.tv_title));
        // The notice's button opens course 3 and also marks that notice read on the server.
        row(list, 1).findViewById(R.id.mChat).performClick();
        Intent course = nextStarted();
        assertEquals(3, course.getIntExtra("course_id", -1));
        // Only the tapped notice loses its unread marker; the first one keeps it.
        waitFor("the notice marked read", () -> row(list, 1).findViewById(R.id.ll_is_read).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_is_read).getVisibility());

        // Resuming the main screen reloads the count: 6 unread minus the one read gives 5.
        main.pause().resume();
        waitFor("the badge to follow", () -> "5".equals(badge.getText().toString()));
    }

    @Test
    public void aClassReminderShowsTheClassAndHandsThePlaceToAMapApp() {
        loginAs("13900000002");
        // Opens group 1 directly instead of going through the group list.
        NotificationSecondActivity notices = start(NotificationSecondActivity.class,
                NotificationSecondActivity.newInstate(app(), 1, "课程提醒"));
        RecyclerView list = notices.findViewById(R.id.mRcy);
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 3);
        row(list, 0).findViewById(R.id.mChat).performClick();

        AttendClassActivity notice = follow(nextStarted());
        TextView place = notice.findViewById(R.id.tv_map);
        waitFor("the class details", () -> "学苑路88号教学楼302".equals(place.getText().toString()));
        assertEquals("李老师", ((TextView) notice.findViewById(R.id.tv_teacher)).getText().toString());
        // A class reminder shows the type-one block with place and teacher.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_type_one).getVisibility());
        click(notice, R.id.tv_map);
        // The map app chosen in the dialog is not installed, so a toast says so and a market link
        // to it is started.
        inDialog(R.id.tv_gaode).performClick();
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.autonavi.minimap", nextStarted().getDataString());
    }

    @Test
    public void aClassNoticeShowsItsTextALessonNoticeOpensTheLessonAndAGuestIsSentToLogin() {
        loginAs("13900000003");
        // This notice is of the kind whose text goes into tv_type_two, with the type-one block
        // hidden.
        AttendClassActivity notice = start(AttendClassActivity.class, AttendClassActivity.newInstate(app(), 3, 2, "班级通知"));
        TextView content = notice.findViewById(R.id.tv_type_two);
        waitFor("the notice text", () -> content.getText().toString().contains("提前10分钟到场签到"));
        assertEquals(View.GONE, notice.findViewById(R.id.ll_type_one).getVisibility());
        NotificationSecondActivity lessons = start(NotificationSecondActivity.class, NotificationSecondActivity.newInstate(app(), 3, "课节提醒"));
        RecyclerView list = lessons.findViewById(R.id.mRcy);
        waitFor("the lesson notice", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.mChat).performClick();
        Intent lesson = nextStarted();
        assertEquals(VideoPlayLiveActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson reminder opens the live video screen, passing the video id as the string
        // "101".
        assertEquals("101", lesson.getStringExtra("videoId"));

        // Clearing the token signs out, so opening messages from the Me tab leads to login.
        SpUtils.setParam(app(), "token", "");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        click(main, R.id.fl_information);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void readStateIsKeptPerUserOnceAndAnUnknownNoticeIsRefused() {
        loginAs("13900000004");
        MyModule module = new MyModule(app());
        module.setMsgRead(app(), 4).blockingFirst();
        // Marking the same notice twice counts once: 6 unread drop to 5, not 4.
        module.setMsgRead(app(), 4).blockingFirst();
        assertEquals(5, module.getMsgUnreadCount(app()).blockingFirst().getData().getUnreadCount());
        // An unknown id is answered with status 0 and a message, not an error.
        HttpResponse<Object> refused = module.setMsgRead(app(), 999).blockingFirst();
        assertEquals(0, refused.getStatus());
        assertEquals("消息不存在", refused.getMsg());

        loginAs("13900000005");
        // Read state belongs to the user who marked it: another account still has 6 unread and its
        // first notice under 4 is unread.
        assertEquals(6, module.getMsgUnreadCount(app()).blockingFirst().getData().getUnreadCount());
        assertEquals(0, module.getMsgList(app(), 4).blockingFirst().get(0).getIsRead());
    }
}
