/*
 * Shows a month calendar of attendance, either for the user's own courses ("lookMe" mode) or for a
 * class picked from a popup, with monthly counts in a header and the selected day's detail.
 * initView attaches headers and footers built by the presenter to a RecyclerView. initHeadView
 * must run before initHeadViewCalendar, because the latter writes to mTvData and mTvSylloge, which
 * the former finds. The presenter answers through getData, getDataOther and getPopuData. Month
 * changes refetch the range into mStartTime/mEndTime, and day taps refetch detail for mDateTime.
 * mIsLookMe, mClassId and mCateId hold the current mode between the class popup and the calendar
 * callbacks.
 */
package com.velvanex.cloudclassroom.ui.activity.my.checking_in;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CalendarAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.CheckingInView;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInOhterBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.mvp.presenter.CheckingInPrensenter;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.SelectClassPopu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckingInActivity extends BaseActivity<CheckingInPrensenter> implements CheckingInView, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    //日历显示View
    private CalendarView mCalendarView;
    //当前年份
    private int mYear,mMonth,mCurDay;
    //当前月份
    private TextView mTvData;
    //选择班级按钮
    private LinearLayout mLlSelectClass;
    //选中日期Title显示
    private TextView mTvTitle,mTvSylloge;
    //应签到次数
    private TextView mtvShouldSignCount;
    //外出外勤次数
     private  TextView mTvOutPlanCount;
    //迟到次数
     private  TextView mTvLateCount;
    //总出勤数
     private  TextView mTvTotalCount;
    //选择班级Popu显示view
    private TextView mShowView;
    private  TextView myClass;

    private   CalendarAdapter mAdapter;
    /**
     * mStartTime and mEndTime are seconds since the epoch at midnight on the first and last day of
     * the shown month, and mDateTime is midnight of the selected day, also in seconds.
     */
    private   long  mStartTime;
    private   long  mEndTime;
    private   long  mDateTime;
    /**
     * mClassId stays -1 until a class is picked; onMonthChange uses it only in the other-class
     * mode.
     */
    private   int   mClassId = -1;
    /**
     * mCateId is 0 in the user's own mode and the picked class id otherwise; it is passed to every
     * getDetail call.
     */
    private   int   mCateId = 0;
    /**
     * mIsLookMe holds "lookMe" or "otherClass" and chooses between the user's attendance and a
     * class timetable on every refetch.
     */
    private   String mIsLookMe ="lookMe";
    private  String className ="我的课程";
    private  String dataYear="";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    public static Intent newInstate(Context context) {
        return new Intent(context, CheckingInActivity.class);
    }

      @Override
    protected int getLayoutId() {
        return R.layout.activity_checking_in;
    }

    @Override
    protected CheckingInPrensenter initPresenter() {
        return new CheckingInPrensenter(this,this);
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void initView() {
        titleBar.setTitle("考勤打卡");
        SpUtils.setParam(getContext(),"left_campus",1);
        SpUtils.setParam(getContext(),"right_campus",-1);
        mAdapter = new CalendarAdapter(R.layout.activity_calender_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRcy.setAdapter(mAdapter);
        // All six header and footer views come from the presenter; only the two headers are wired
        // here before being attached.
        View headView=getPresenter().getHeadView();
        View headViewCalendar=getPresenter().getHeadViewCalendar();
        View footSignView =getPresenter().getFootSignView();
        View foootCourseView =getPresenter().getFoootCourseView();
        View footMockView=getPresenter().getFootMockView();
        View bottomView=getPresenter().getBottomView();
        // This order matters: initHeadViewCalendar sets text on views that initHeadView looks up.
        initHeadView(headView);
        initHeadViewCalendar(headViewCalendar);

        mAdapter.setHeaderView(headView,1);
        mAdapter.setHeaderView(headViewCalendar,2);
        mAdapter.setFooterView(footSignView,1);
        mAdapter.setFooterView(foootCourseView,2);
        mAdapter.setFooterView(footMockView,3);
        mAdapter.setFooterView(bottomView,4);
    }

    private void  initHeadView(View view ) {
        mtvShouldSignCount=(TextView) view.findViewById(R.id.tv_should_sign_count);
        mTvOutPlanCount=(TextView) view.findViewById(R.id.tv_out_plan_count);
        mTvLateCount=(TextView) view.findViewById(R.id.tv_late_count);
        mTvTotalCount=(TextView) view.findViewById(R.id.tv_total_count);
        mTvSylloge=(TextView) view.findViewById(R.id.tv_sylloge);
        mTvData=(TextView) view.findViewById(R.id.tv_data);
        //上个月份按钮
        LinearLayout lastMonth=(LinearLayout) view.findViewById(R.id.tv_last_mother);
        //下个月份按钮
        LinearLayout nextMonth=(LinearLayout) view.findViewById(R.id.next_mother);
        lastMonth.setOnClickListener(this);
        nextMonth.setOnClickListener(this);
    }
    /**
     * Besides finding its views, this sets the starting date and fires the first month and day
     * requests, so the screen loads its data when the view is built.
     */
    private void   initHeadViewCalendar(View view){
        mLlSelectClass=(LinearLayout) view.findViewById(R.id.ll_select_class);
        mCalendarView=(CalendarView) view.findViewById(R.id.calendarView);
        mShowView=(TextView) view.findViewById(R.id.showView);
        myClass = (TextView) view.findViewById(R.id.my_class);
        mTvTitle=(TextView) view.findViewById(R.id.tv_title);
        mLlSelectClass.setOnClickListener(this);
       //设置默认选择日期
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mCurDay=mCalendarView.getCurDay();
        mTvData.setText(mYear+"/"+mMonth);
        mTvSylloge.setText(mMonth+ getResources().getString(R.string.month_sylloge));
        mTvTitle.setText(mMonth+ getResources().getString(R.string.calendar_title));
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // dateToStamp returns milliseconds, and dividing by 1000 gives the seconds the presenter
        // calls take.
        mStartTime=Utils.dateToStamp(Utils.getFirstDayOfMonth(mYear,mMonth)+" 00:00:00")/1000;
        mEndTime=Utils.dateToStamp(Utils.getLastDayOfMonth(mYear,mMonth)+" 00:00:00")/1000;
        //默认打开当前考勤
        getPresenter().getCheckingInList(mStartTime,mEndTime);
        //打开当天时间签到情况
        mDateTime=Utils.dateToStamp(mYear+"-"+mMonth+"-"+mCurDay+" 00:00:00")/1000;
        // Type 1 with category 0 asks for the user's own detail; the class popup switches to type
        // 2 with the class id.
        getPresenter().getDetail(mDateTime,1,mCateId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last_mother:
                // Scrolling with false skips smooth scrolling; the widget then reports the new
                // month to onMonthChange, which does the refetch.
                mCalendarView.scrollToPre(false);
                break;
            case R.id.ll_select_class:
                // The class list comes back through getPopuData, which opens the popup.
                getPresenter().getTimetableCate();
                break;
            case R.id.next_mother:
                mCalendarView.scrollToNext(false);
                break;
        }
    }
    public void selectClass(ArrayList<ClassBean> datas){
        SelectClassPopu selectpopu =new SelectClassPopu(getContext(),datas);
        // The popup is anchored on mShowView, and its callback's mode decides which data set is
        // loaded.
        selectpopu.setBackground(0).showPopupWindow(mShowView);
        selectpopu.getOnclickItem(new SelectClassPopu.OnclickItem() {
            @Override
            public void getOnclick(String mode, int classId, String classTitle) {
                if(mode=="lookMe")
                {
                    // Going back to own mode resets mCateId to 0 but leaves mClassId as it was.
                    mIsLookMe="lookMe";
                    getPresenter().getCheckingInList(mStartTime,mEndTime);
                    mCateId = 0;
                    getPresenter().getDetail(mDateTime,1,mCateId);
                    myClass.setText("我的课程");
                }
                else
                {
                    mIsLookMe="otherClass";
                    // The id is stored twice: mClassId for month refetches and mCateId for day
                    // detail.
                    mClassId=classId;

                    myClass.setText(classTitle);
                    getPresenter().getTimetableList(classId,mStartTime,mEndTime);
                    mCateId =classId;
                    getPresenter().getDetail(mDateTime,2,mCateId);
                }
            }
        });
    }
    @Override
    public void getData(CheckingInBean signCount) {
        // The four counts are shown as given; the calendar marks below are built only from the
        // sign list.
        int  shouldSignCount =signCount.getShouldSignCount();
        int  outPlanCount=signCount.getOutPlanCount();
        int   lateCount=signCount.getLateCount();
        int  totalCount=signCount.getTotalCount();
        mtvShouldSignCount.setText(shouldSignCount+"");
        mTvOutPlanCount.setText(outPlanCount+"");
        mTvLateCount.setText(lateCount+"");
        mTvTotalCount.setText(totalCount+"");
        // Entries are keyed by the scheme Calendar's toString, so two sign records whose scheme
        // Calendar has the same toString leave only the later one in the map.
        Map<String, Calendar> map = new HashMap<>();
        if(signCount.getSignList()!=null){
            List<CheckingInBean.signList> datas=signCount.getSignList();
            for (int i = 0; i < datas.size(); i++){
                CheckingInBean.signList data = datas.get(i);
                int classStyle=data.getClassStyle();
                int classDate=data.getClassDate();
                String signResult=data.getSignResult();
                // classDate is passed as a timestamp string to stampToDate;
                // java.util.Calendar.MONTH is 0-based, so 1 is added to match the widget's 1-based
                // months.
                java.util.Calendar timeStampString = Utils.stampToDate(String.valueOf(classDate));
                LogUtil.i("获取值:"+timeStampString.get(java.util.Calendar.YEAR));
                LogUtil.i("需要打点日期:"+timeStampString.get(java.util.Calendar.DAY_OF_MONTH)+"年:"+timeStampString.get(java.util.Calendar.YEAR)+"月:"+(timeStampString.get(java.util.Calendar.MONTH)+1));
                // getSchemeCalendar runs twice with the same arguments: once for the key text and
                // once for the stored value.
                map.put(getPresenter().getSchemeCalendar(timeStampString.get(java.util.Calendar.YEAR),
                        timeStampString.get(java.util.Calendar.MONTH)+1,
                        timeStampString.get(java.util.Calendar.DAY_OF_MONTH),classStyle,signResult).toString(),
                        getPresenter().getSchemeCalendar(timeStampString.get(java.util.Calendar.YEAR),
                                timeStampString.get(java.util.Calendar.MONTH)+1,
                                timeStampString.get(java.util.Calendar.DAY_OF_MONTH),classStyle,signResult));
            }
            // When the sign list is null, this method does not touch the calendar's marks.
            mCalendarView.setSchemeDate(map);
        }
    }


    /**
     * Same marking as getData for a picked class, but with no sign result (null) and no header
     * counts.
     */
    @Override
    public void getDataOther(ArrayList<CheckingInOhterBean> datas) {
        Map<String, Calendar> map = new HashMap<>();
        if(datas!=null){
            for (int i = 0; i < datas.size(); i++) {
                CheckingInOhterBean data = datas.get(i);
                String classDate = data.getClassDate();
                int classStyle = data.getClassStyle();
                java.util.Calendar timeStampString = Utils.stampToDate(String.valueOf(classDate));
                map.put(getPresenter().getSchemeCalendar(timeStampString.get(java.util.Calendar.YEAR),
                        timeStampString.get(java.util.Calendar.MONTH) + 1,
                        timeStampString.get(java.util.Calendar.DAY_OF_MONTH), classStyle, null).toString(),
                        getPresenter().getSchemeCalendar(timeStampString.get(java.util.Calendar.YEAR),
                                timeStampString.get(java.util.Calendar.MONTH) + 1,
                                timeStampString.get(java.util.Calendar.DAY_OF_MONTH), classStyle, null));
            }
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void getPopuData(ArrayList<ClassBean> datas) {
        selectClass(datas);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) { }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LogUtil.i("onCalendarSelect"+calendar.getYear());
        // The widget month is already 1-based, so the string is used as built, with no offset.
        dataYear=calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay()+" 00:00:00";
        mTvData.setText(calendar.getYear()+"/"+calendar.getMonth());
        mTvSylloge.setText(calendar.getMonth()+ getResources().getString(R.string.month_sylloge));
        mTvTitle.setText(calendar.getMonth()+ getResources().getString(R.string.calendar_title));

        mDateTime=Utils.dateToStamp(dataYear)/1000;
        // In own mode mCateId is forced back to 0 on each tap, so a stale class id is never sent
        // with type 1.
        if(mIsLookMe=="lookMe") {
            mCateId = 0;
            getPresenter().getDetail(mDateTime, 1, mCateId);

        }else{
            getPresenter().getDetail(mDateTime, 2, mCateId);

        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Runs after arrow taps and after swipes on the calendar, and keeps the range fields in
        // step with the month shown, which selectClass reuses.
        mStartTime=Utils.dateToStamp(Utils.getFirstDayOfMonth(year,month)+" 00:00:00")/1000;
        mEndTime=Utils.dateToStamp(Utils.getLastDayOfMonth(year,month)+" 00:00:00")/1000;
        if(mIsLookMe=="lookMe"){
            getPresenter().getCheckingInList(mStartTime,mEndTime);
        }else{
            // Uses mClassId, which is -1 if no class has been picked in this mode.
            getPresenter().getTimetableList(mClassId,mStartTime, mEndTime);
        }
    }

    /**
     * Errors from the presenter are ignored here, and the screen keeps whatever it last showed.
     */
    @Override
    public void getError(Throwable e) {

    }
}
