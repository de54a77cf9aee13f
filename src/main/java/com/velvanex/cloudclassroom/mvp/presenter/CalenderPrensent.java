/*
 * Presenter for a calendar screen: it builds a header view and separate morning and afternoon list
 * views, then fetches schedule entries for a date range, the detail for one day, and the exam
 * countdown, handing results to the CalenderView. getAmView and getPmView must run before a
 * scheduleDetail reply arrives, because its success handler fills their adapters and toggles the
 * llAm and llPm containers they store. Each request builds a ProgressObserver, attaches error and
 * success listeners, and passes it with the module call to addSubscription. On every request an
 * error goes to getView().getError and to a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.AmAdapter;
import com.velvanex.cloudclassroom.adapter.PmAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.CalenderView;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AmCalenderBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.ScheduleBean;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.ui.activity.question_bank.simulation.SimulationActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class CalenderPrensent extends MvpPresenter<CalenderView> {
    /**
     * The adapters and containers below are created by getAmView and getPmView and stay null until
     * those run; scheduleDetail reads them.
     */
    private AmAdapter mAmadapter;
    private PmAdapter mPmdapter;
    private MyModule myModule;
    private LinearLayout llAm;
    private LinearLayout llPm;
    /**
     * Supplies the exam countdown request, while myModule supplies both schedule requests.
     */
    private HomeModule homeModule;

    public CalenderPrensent(Activity activity, CalenderView view) {
        super(activity, view);
        myModule = new MyModule(activity);
        homeModule = new HomeModule(activity);
    }

    /**
     * desc:头部视图
     */
    public View getHeadView() {
        // Because a non-null root is passed, LayoutInflater attaches the layout to the throwaway
        // FrameLayout and returns that FrameLayout, so callers get a wrapper around the head
        // layout.
        View headView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_calendar_head,new FrameLayout(getContext(), null));
        return headView;
    }

    /**
     * 上午的bottom部分
     */
    public View getAmView() {
        View bottomView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_calender_bottom_am, new FrameLayout(getContext(), null));
        // findViewById searches the wrapper's children, so these ids are found inside the inflated
        // layout.
        RecyclerView mRcyAm = (RecyclerView) bottomView.findViewById(R.id.mRcyAm);
         llAm = (LinearLayout) bottomView.findViewById(R.id.ll_am);


        mAmadapter = new AmAdapter(R.layout.layout_adapter_am);
        mRcyAm.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mRcyAm.setAdapter(mAmadapter);


        // Rows of type 1 open course details for their course id with true; every other type opens
        // the simulation screen with the mock id as a string, so a mock id of 42 is passed as
        // "42".
        mAmadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AmCalenderBean.amBean amBean = (AmCalenderBean.amBean)adapter.getData().get(position);

                if(amBean.getType() ==1){
                    getContext().startActivity(CourseDetailsActivity.newInstate(getContext(),amBean.getCourseId(),true));
                }else {
                    getContext().startActivity(SimulationActivity.newInstate(getContext(),String.valueOf(amBean.getMockId())));

                }
            }
        });



        return bottomView;
    }

    /**
     * 下午的bottom部分
     */
    public View getPmView() {
        View bottomView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_calender_bottom_pm, new FrameLayout(getContext(), null));
        RecyclerView mRcyPm = (RecyclerView) bottomView.findViewById(R.id.mRcyPm);
         llPm = (LinearLayout) bottomView.findViewById(R.id.ll_pm);

        mRcyPm.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // Afternoon rows reuse the morning row layout.
        mPmdapter = new PmAdapter(R.layout.layout_adapter_am);
        mRcyPm.setAdapter(mPmdapter);


        // Same routing as the morning list, read from pmBean items.
        mPmdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AmCalenderBean.pmBean pmBean= (AmCalenderBean.pmBean)adapter.getData().get(position);
                if(pmBean.getType() ==1){
                    getContext().startActivity(CourseDetailsActivity.newInstate(getContext(),pmBean.getCourseId(),true));
                }else {
                    getContext().startActivity(SimulationActivity.newInstate(getContext(),String.valueOf(pmBean.getMockId())));

                }

            }
        });
        return bottomView;
    }
    /**
     * desc:新建需要标记的Calendar
     */
    public Calendar getSchemeCalendar(int year, int month, int day) {
        // Only year, month and day are set, exactly as passed; no scheme marking is added here.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        return calendar;
    }




    /**
     * Requests schedule entries between start and end, with exam_type fixed at 1.
     */
    public void getSchedule(long start,long end){

        ProgressObserver<ArrayList<ScheduleBean>> subscribe = new ProgressObserver<>(getActivity());
        subscribe.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        subscribe.addOnSucceedListener(new OnSuccessListener<ArrayList<ScheduleBean>>() {
            @Override
            public void onSuccess(ArrayList<ScheduleBean> data) {

                // Logs the count, then hands the full list to the view unchanged.
                LogUtil.i("数据:"+data.size());
                getView().getSchedule(data);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type",1);
        map.put("start_time",start);
        map.put("end_time",end);


        addSubscription(myModule.getSchedule(map),subscribe);

    }
    /**
     * Loads the morning and afternoon entries for one day into the lists built by getAmView and
     * getPmView.
     */
    public void scheduleDetail(long date_time){

        ProgressObserver subscribe = new ProgressObserver<>(getActivity());
        subscribe.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        subscribe.addOnSucceedListener(new OnSuccessListener<HttpResponse<AmCalenderBean>>() {
            @Override
            public void onSuccess(HttpResponse<AmCalenderBean> response) {

                // A null payload hides both sections; otherwise each half is handled on its own.
                if(response.getData()!=null){

                    AmCalenderBean data = response.getData();
                    //上午的
                    if(data.getAm()!=null){
                        // Only a null list hides a section, so an empty morning list still leaves
                        // llAm visible with no rows.
                        List<AmCalenderBean.amBean> am = data.getAm();

                        if(mAmadapter!=null){
                            mAmadapter.setNewData(am);
                        }
                        llAm.setVisibility(View.VISIBLE);
                    }else {
                        llAm.setVisibility(View.GONE);

                    }

                    //下午的
                    if(data.getPm()!=null){
                        // The afternoon follows the same rule: a null pm hides llPm, and any list,
                        // even an empty one, shows it.
                        List<AmCalenderBean.pmBean> pm = data.getPm();

                        if(mPmdapter!=null){

                            mPmdapter.setNewData(pm);
                        }
                        llPm.setVisibility(View.VISIBLE);
                    }else {
                        llPm.setVisibility(View.GONE);

                    }

                }else {
                    llPm.setVisibility(View.GONE);
                    llAm.setVisibility(View.GONE);
                }


            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The day is sent as date_time exactly as given, with no unit conversion.
        map.put("date_time",date_time);


        addSubscription(myModule.getScheduleDetail(map),subscribe);

    }

    /**
     * Fetches the time left until the exam and passes it to the view only when the payload is
     * non-null.
     */
    public void getExamLeftTime(){
        ProgressObserver httpResponseProgressObserver = new ProgressObserver<>(getActivity());
        // Unlike the other two requests, this observer has setShowLoading(false).
        httpResponseProgressObserver.setShowLoading(false);
        httpResponseProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        httpResponseProgressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExamLeftTimeBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExamLeftTimeBean> response) {
                ExamLeftTimeBean data = response.getData();
                if(data!=null){
                    getView().getexamLeftTime(data);
                }
            }
        });

        addSubscription(homeModule.examLeftTime(),httpResponseProgressObserver);

    }
}
