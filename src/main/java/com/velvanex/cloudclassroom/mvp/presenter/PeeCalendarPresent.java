/*
 * Builds the header, footer and schedule-detail views for a calendar screen and loads course
 * schedules from MyModule for it. getCollegesPlan fetches the plan for a time range and hands it
 * to the PeeCalendarView. getCollegesPlanDetail fetches one day's entries and feeds them both to
 * the view and to the list created by getAmView. getAmView stores its container and adapter in
 * fields, so it must run before a detail response arrives or setFootMbaShow is called.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.FootMbaAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.PeeCalendarView;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AcademyBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.CollegesPlanDetailBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class PeeCalendarPresent extends MvpPresenter<PeeCalendarView> {

    private FootMbaAdapter mAmadapter;

    private MyModule myModule;

    private LinearLayout llAm;


    public PeeCalendarPresent(Activity mContext, PeeCalendarView peeCalendarView) {
        super(mContext, peeCalendarView);
        myModule = new MyModule(mContext);

    }

    public View getHeadView() {

        // Because a non-null root is passed, LayoutInflater attaches the layout to that new
        // FrameLayout and returns the FrameLayout itself, not the layout's own root view; the same
        // holds for getFootView and getAmView.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_pee_calendar, new FrameLayout(getContext(), null));
    }

    public View getFootView() {

        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_kaoyan_bottom, new FrameLayout(getContext(), null));
    }


    /**
     * Each call inflates a fresh view and overwrites llAm and mAmadapter, so later detail
     * responses update only the most recently built view.
     */
    public View getAmView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_calender_bottom_am, new FrameLayout(getContext(), null));
        LinearLayout titleName = view.findViewById(R.id.ll_title_name);
        titleName.setVisibility(View.GONE);
        RecyclerView mRcyAm = view.findViewById(R.id.mRcyAm);
        llAm = view.findViewById(R.id.ll_am);
        mAmadapter = new FootMbaAdapter(R.layout.activity_foot_mba_adapter);
        mRcyAm.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcyAm.setAdapter(mAmadapter);
        return view;

    }


    /**
     * 课程安排列表
     */
    public void getCollegesPlan(long startTime, long endTime) {
        ProgressObserver observer = new ProgressObserver<HttpResponse<AcademyBean>>(getActivity());
        // Server or network failures go to the view's getError as well as a toast, and a
        // successful response is passed on as is, without a status check.
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                getView().getError(ex);
                toast(ex);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<AcademyBean>>() {
            @Override
            public void onSuccess(HttpResponse<AcademyBean> academyBeanHttpResponse) {
                AcademyBean data = academyBeanHttpResponse.getData();
                getView().getCollegsPlan(data);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        addSubscription(myModule.getCollegesPlan(getContext(), map), observer);
    }

    /**
     * 课程安排详情
     */
    public void getCollegesPlanDetail(long dateTime, String ids) {
        ProgressObserver observer = new ProgressObserver<ArrayList<CollegesPlanDetailBean>>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CollegesPlanDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<CollegesPlanDetailBean> collegesPlanDetailBeans) {
                // A successful response makes the ll_am container visible before the same list is
                // given to the view and set as the adapter's data, replacing any earlier day's
                // rows.
                llAm.setVisibility(View.VISIBLE);
                getView().getCollegesPlanDetail(collegesPlanDetailBeans);
                mAmadapter.setNewData(collegesPlanDetailBeans);
            }
        });
        // Unlike getCollegesPlan, failures here only toast, and the view is not notified.
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });
        HttpRequestMap map = new HttpRequestMap();

        map.put("date_time", dateTime);
        map.put("schedule_ids", ids);

        addSubscription(myModule.getCollegesPlanDetail(getContext(), map), observer);
    }

    /**
     * Lets the view show or hide the detail container directly, and takes View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    public void setFootMbaShow(int visibility) {
        llAm.setVisibility(visibility);
    }

}
