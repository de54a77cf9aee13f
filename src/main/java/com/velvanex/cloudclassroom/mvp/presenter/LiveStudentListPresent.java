/*
 * Inflates the header view for the list of students in a live room.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.LiveStudentListView;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * 直播间参与学员
 */
public class LiveStudentListPresent extends MvpPresenter<LiveStudentListView> {
    public LiveStudentListPresent(Activity activity, LiveStudentListView view) {
        super(activity, view);
    }

    /**
     * 添加头部
     */
    public View getHeadView() {

        // With a null parent, the root element's layout_ attributes are not turned into layout
        // params, so the container it is added to decides the header's size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_live_student_header, null);
        return view;
    }
}
