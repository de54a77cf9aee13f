package com.velvanex.cloudclassroom.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvanex.cloudclassroom.AppTestBase;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;
import com.velvanex.cloudclassroom.ui.activity.my.checking_in.CheckingInActivity;
import com.velvanex.cloudclassroom.ui.activity.my.course.CourseActivity;

import org.junit.Test;

public class MyCourseTest extends AppTestBase {

    private static void redeem(String code) {
        HttpRequestMap map = new HttpRequestMap();
        map.put("code", code);
        assertEquals(1, new MyModule(app()).doExchangeCode(app(), map).blockingFirst().getStatus());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCoursesShowByLabelAndInOneList() {
        loginAs("13700000001");
        redeem("XUEXI0001");
        redeem("XUEXI0002");
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_me);
        click(main, R.id.tv_my_course);
        CourseActivity courses = follow(nextStarted());
        ViewPager pager = courses.findViewById(R.id.id_vp);
        waitFor("the label tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("XXX tabs ok");
        click(courses, R.id.ll_right);
        tap(courses.findViewById(R.id.mvg));
        CheckingInActivity checking = follow(nextStarted());
        System.out.println("XXX checking ok");
        waitFor("x", () -> false);
    }
}
