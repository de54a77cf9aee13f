/*
 * Builds the views and loads the data for a check-in calendar screen. The header, calendar and
 * bottom views are inflated on demand. The three footer builders (sign, course, mock) each keep a
 * section container and an adapter in fields, which `getDetail` later fills or hides. Network
 * methods send `HttpRequestMap` parameters through `MyModule` and pass each result to the
 * `CheckingInView`. The footer builders must run before a `getDetail` response arrives, because
 * its success handler touches those fields directly.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.GetCourseDetailAdapter;
import com.velvanex.cloudclassroom.adapter.GetMockDetailAdapter;
import com.velvanex.cloudclassroom.adapter.GetSignDetailAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.CheckingInView;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInDetailsBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInOhterBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class CheckingInPrensenter extends MvpPresenter<CheckingInView> {

    /**
     * Request source for every network call here; built once from the activity in the constructor.
     */
    private MyModule myModule;
    /**
     * Container of the course section; assigned by `getFoootCourseView`, shown or hidden by
     * `getDetail`.
     */
    private LinearLayout llPm;
    private GetSignDetailAdapter mGetSignDetailAdapter;
    private GetCourseDetailAdapter mCoursedApter;
    private GetMockDetailAdapter mMockApter;
    /**
     * Shared by all three footer builders, so it ends up pointing at the title of whichever footer
     * was inflated last.
     */
    private TextView mTvName;
    /**
     * Container of the sign section; assigned by `getFootSignView`, shown or hidden by
     * `getDetail`.
     */
    private LinearLayout llAm;
    /**
     * Last non-null list response from `getCheckingInList`. The empty substitute built on a null
     * response is never stored here.
     */
    private CheckingInBean mDataData;
    /**
     * Container of the mock section; assigned by `getFootMockView`, shown or hidden by
     * `getDetail`.
     */
    private LinearLayout mLlMock;

    public CheckingInPrensenter(Activity activity, CheckingInView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    public View getHeadView() {
        // Because a non-null root is passed, `inflate` attaches the layout to that new
        // `FrameLayout` and returns the wrapper, not the layout's own root. The same holds for
        // every inflate call in this class.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_headview_checking_adapter, new FrameLayout(getContext(), null));
    }

    public View getHeadViewCalendar() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_calendar_checking_adapter, new FrameLayout(getContext(), null));
    }

    /**
     * Inflates the sign footer and wires its list to `mGetSignDetailAdapter`. It stores `llAm` so
     * later detail responses can fill or hide this section.
     */
    public View getFootSignView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_calender_bottom_am, new FrameLayout(getContext(), null));
        RecyclerView recyclerView = inflate.findViewById(R.id.mRcyAm);
        llAm = inflate.findViewById(R.id.ll_am);
        mTvName = inflate.findViewById(R.id.tv_name);
        mTvName.setText("打卡");
        // Kept in a field so that `getDetail` can replace its rows with `setNewData`.
        mGetSignDetailAdapter = new GetSignDetailAdapter(R.layout.layout_get_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mGetSignDetailAdapter);
        mGetSignDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        return inflate;

    }

    /**
     * Inflates the course footer, gives its title bar a fixed background and stores `llPm` and
     * `mCoursedApter` for `getDetail`.
     */
    public View getFoootCourseView() {

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_calender_bottom_pm, new FrameLayout(getContext(), null));
        RecyclerView recyclerView = inflate.findViewById(R.id.mRcyPm);
        LinearLayout llName = inflate.findViewById(R.id.ll_title_name);
        llPm = inflate.findViewById(R.id.ll_pm);

        llName.setBackgroundResource(R.drawable.shape_check_class_color_f4bf04);
        mTvName = inflate.findViewById(R.id.tv_name);
        mTvName.setText("课程");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mCoursedApter = new GetCourseDetailAdapter(R.layout.layout_course_get_detail);
        recyclerView.setAdapter(mCoursedApter);

        mCoursedApter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        return inflate;

    }

    public View getFootMockView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_calender_bottom_mock, new FrameLayout(getContext(), null));
        // The id is the same as in the course footer, but the lookup only searches this newly
        // inflated tree.
        RecyclerView recyclerView = inflate.findViewById(R.id.mRcyPm);
        mLlMock = inflate.findViewById(R.id.ll_mock);
        mTvName = inflate.findViewById(R.id.tv_name);
        mTvName.setText("模考");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Uses the same row layout as the course adapter.
        mMockApter = new GetMockDetailAdapter(R.layout.layout_course_get_detail);
        recyclerView.setAdapter(mMockApter);

        mMockApter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        return inflate;

    }

    public View getBottomView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_view, new FrameLayout(getContext(), null));
    }


    /**
     * Builds a calendar day marked with one scheme. The `color` argument goes into the scheme type
     * and `text` into its label. Year, month and day are copied as given, with no range check.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setType(color);
        scheme.setScheme(text);

        List<Calendar.Scheme> arrayList = new ArrayList<>();
        arrayList.add(scheme);
        calendar.setSchemes(arrayList);
        return calendar;
    }

    /**
     * Requests the check-in summary for a time range and hands a `CheckingInBean` to the view. On
     * failure the view is notified and a toast is shown.
     */
    public void getCheckingInList(long startTime,long endTime) {
        ProgressObserver<HttpResponse<CheckingInBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CheckingInBean>>() {
            @Override
            public void onSuccess(HttpResponse<CheckingInBean> checkingInBeanHttpResponse) {
                LogUtil.i(checkingInBeanHttpResponse + "");
                // When the body has data, it is cached in `mDataData` before the view receives it.
                if (checkingInBeanHttpResponse.getData() != null) {
                    mDataData = checkingInBeanHttpResponse.getData();
                    getView().getData(mDataData);
                } else {
                    // With no data, the view still gets a non-null bean whose sign list is empty
                    // rather than null.
                    CheckingInBean checkingInBean = new CheckingInBean();
                    ArrayList<CheckingInBean.signList> signLists = new ArrayList<>();
                    checkingInBean.setSignList(signLists);
                    getView().getData(checkingInBean);
                }

            }
        });

        HttpRequestMap map=new HttpRequestMap();
        // The exam type is always sent as 1; only the time bounds vary per call.
        map.put("exam_type",1);
        map.put("start_time",startTime);
        map.put("end_time",endTime);
        addSubscription(myModule.getCheckingInList(getContext(), map), observer);
    }

    /**
     * Loads one day's details and refreshes the three footer sections. Each list is handled on its
     * own: a non-null list replaces that adapter's rows and shows the section, and a null list
     * hides it. On failure the view is notified but no toast is shown.
     */
    public void getDetail(long date_time, int show_type, int cate_id) {
        ProgressObserver<HttpResponse<CheckingInDetailsBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CheckingInDetailsBean>>() {
            @Override
            public void onSuccess(HttpResponse<CheckingInDetailsBean> checkingInDetailsBeanHttpResponse) {
                LogUtil.i(checkingInDetailsBeanHttpResponse + "");
                if (checkingInDetailsBeanHttpResponse.getData() != null) {
                    CheckingInDetailsBean data = checkingInDetailsBeanHttpResponse.getData();

                    // A non-null but empty list still shows the section, now with no rows.
                    if (data.getSignList() != null) {
                        List<CheckingInDetailsBean.signList> signList = data.getSignList();
                        mGetSignDetailAdapter.setNewData(signList);
                        llAm.setVisibility(View.VISIBLE);
                    } else {
                        llAm.setVisibility(View.GONE);
                    }

                    if (data.getCourseList() != null) {
                        List<CheckingInDetailsBean.courseList> courseList = data.getCourseList();
                        mCoursedApter.setNewData(courseList);
                        llPm.setVisibility(View.VISIBLE);
                    } else {
                        llPm.setVisibility(View.GONE);
                    }

                    if (data.getMockList() != null) {
                        List<CheckingInDetailsBean.mockList> mockList = data.getMockList();
                        mMockApter.setNewData(mockList);
                        mLlMock.setVisibility(View.VISIBLE);
                    } else {
                        mLlMock.setVisibility(View.GONE);
                    }

                }else{
                    // A response with no data hides all three sections and leaves their adapters
                    // unchanged.
                    llAm.setVisibility(View.GONE);
                    llPm.setVisibility(View.GONE);
                    mLlMock.setVisibility(View.GONE);

                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("date_time", date_time);
        map.put("show_type", show_type);
        map.put("cate_id", cate_id);
        addSubscription(myModule.getDetail(getContext(), map), observer);

    }

    /**
     * Fetches the class categories for a popup. The list goes straight to `getPopuData` without a
     * status or null check here.
     */
    public void getTimetableCate() {
        ProgressObserver<ArrayList<ClassBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<ClassBean>>() {
            @Override
            public void onSuccess(ArrayList<ClassBean> classBeans) {
                getView().getPopuData(classBeans);
            }
        });
        addSubscription(myModule.getTimetableCate(getContext()), observer);
    }

    /**
     * Fetches the timetable for one category and time range. The list goes straight to
     * `getDataOther`.
     */
    public void getTimetableList(int cate_id, long start_time, long end_time) {
        ProgressObserver<ArrayList<CheckingInOhterBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<CheckingInOhterBean>>() {
            @Override
            public void onSuccess(ArrayList<CheckingInOhterBean> checkingInOhterBeans) {
                getView().getDataOther(checkingInOhterBeans);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("cate_id", cate_id);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        addSubscription(myModule.getTimetableList(getContext(), map), observer);
    }

}
