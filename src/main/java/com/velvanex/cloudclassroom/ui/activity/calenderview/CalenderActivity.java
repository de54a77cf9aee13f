/*
 * A calendar screen built as a RecyclerView whose header holds a month calendar and whose two
 * footers (tags 1 and 2) are views built by the presenter. On start it requests schedule dates for
 * the current month widened by a week on each side, the schedule detail for today, and exam
 * countdown data. The presenter answers through getSchedule, which marks days on the calendar, and
 * getexamLeftTime, which fills the header texts and background. Month changes request a new date
 * range, and selecting a day updates the date label and requests that day's detail.
 */
package com.velvanex.cloudclassroom.ui.activity.calenderview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CalendarAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.CalenderView;
import com.velvanex.cloudclassroom.mvp.modle.calendar.ScheduleBean;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.presenter.CalenderPrensent;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CalenderActivity extends BaseActivity<CalenderPrensent> implements CalenderView, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Injected by CalenderActivity_ViewBinding before initView uses them.
     */
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_titlebar)
    LinearLayout llTitlebar;

    private CalendarAdapter mAdapter;//日历日程
    /**
     * These header views are looked up in setCalendarView, so they stay null until initView has
     * run it; the presenter callbacks that write to them depend on that order.
     */
    private CalendarView mCalendarView;//日历
    private TextView mTvData;//选中日期
    private TextView tvTimeResidue;//距离考研
    private TextView tvCn;//名言中文
    private TextView tvEn;//名言英文
    private ImageView bgIv;//背景
    /**
     * Calendar month as returned by CalendarView, written unchanged into date strings; getSchedule
     * builds the same form with MONTH + 1.
     */
    private int mYear, mMonth;
    /**
     * Last selected day as "Y-M-D 00:00:00" without zero padding, e.g. month 3 day 5 ends in "-3-5
     * 00:00:00".
     */
    private String dataYear = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    protected void initData() {

    }

    public static Intent newInstate(Context context) {
        return new Intent(context, CalenderActivity.class);
    }

    @Override
    protected void initView() {
        // The top strip is sized to the full screen width and the status bar height.
        ViewGroup.LayoutParams lpTop = llTop.getLayoutParams();
        lpTop.width = Utils.getScreenWidth(this);
        lpTop.height = Utils.getStatusBarHeight(this);
        llTop.setLayoutParams(lpTop);

        mAdapter = new CalendarAdapter(R.layout.activity_calender_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);

        // The presenter inflates the header and both footers; the header must be the same view
        // passed to setCalendarView, since the calendar is looked up inside it.
        View headView = getPresenter().getHeadView();
        View amView = getPresenter().getAmView();
        View pmView = getPresenter().getPmView();
        mAdapter.setHeaderView(headView);
        mAdapter.setFooterView(amView, 1);
        mAdapter.setFooterView(pmView, 2);

        //设置日历展示
        setCalendarView(headView);

        //获取考研剩余天数
        getPresenter().getExamLeftTime();
    }

    @Override
    protected CalenderPrensent initPresenter() {
        return new CalenderPrensent(this, this);
    }

    @Override
    public void getError(Throwable msg) {

    }

    /**
     * 显示日历任务时间的返回值
     *
     * @param data ArrayList<ScheduleBean>
     */
    @Override
    public void getSchedule(ArrayList<ScheduleBean> data) {
        // Keys are the marker's toString, so several schedules on the same day collapse into one
        // marker.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            java.util.Calendar mCalendar = Utils.stampToDate(String.valueOf(data.get(i).getStartTime()));
            LogUtil.i("需要打点日期:" + mCalendar.get(java.util.Calendar.DAY_OF_MONTH) + "年:" + mCalendar.get(java.util.Calendar.YEAR) + "月:" + mCalendar.get(java.util.Calendar.MONTH) + "1");
            // java.util.Calendar months count from 0, hence + 1: an event in March reads MONTH 2
            // and is marked as month 3.
            map.put(getPresenter().getSchemeCalendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get(java.util.Calendar.MONTH) + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH)).toString(),
                    getPresenter().getSchemeCalendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get(java.util.Calendar.MONTH) + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH)));
        }

        // Marks the days from this reply only.
        mCalendarView.setSchemeDate(map);

    }

    /**
     * 考研剩余时间的相关数据
     *
     * @param data ExamLeftTimeBean
     */
    @Override
    public void getexamLeftTime(ExamLeftTimeBean data) {
        tvTimeResidue.setText("距离考研还剩 " + data.getExamDays() + " 天");
        tvCn.setText(data.getVerseCn());
        tvEn.setText(data.getVerseEn());
        GlideHelper.getInstance().displaImage(data.getVerseImage(), bgIv);
    }

    /**
     * Bound to both ids, but only iv_finish has a case, so a tap on the title does nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_title})
    public void Onclick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_finish://关闭
                finish();
                break;
        }
    }

    public void setCalendarView(View headView) {
        TextView tvLastMother = headView.findViewById(R.id.tv_last_mother);//上个月
        TextView nextMonther = headView.findViewById(R.id.next_mother);//下个月
        mCalendarView = headView.findViewById(R.id.calendarView);
        mTvData = headView.findViewById(R.id.tv_data);
        tvCn = headView.findViewById(R.id.tv_cn);
        tvEn = headView.findViewById(R.id.tv_en);
        bgIv = headView.findViewById(R.id.bg_iv);
        tvTimeResidue = headView.findViewById(R.id.tv_time_residue);
        tvLastMother.setOnClickListener(this);
        nextMonther.setOnClickListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        int d = mCalendarView.getCurDay();
        LogUtil.i("当前月第一天:" + Utils.getFirstDayOfMonth(mYear, mMonth));
        LogUtil.i("当前月最后一天:" + Utils.getLastDayOfMonth(mYear, mMonth));
        mTvData.setText(mYear + "/" + mMonth + "/" + d);
        // Window in seconds: midnight of the first day minus 604800 s (7 days) to midnight of the
        // last day plus 604800 s. The ms stamp is divided by 1000, so days just outside the month
        // are fetched too.
        long ssd = (Utils.dateToStamp(Utils.getFirstDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000) - (7 * 24 * 60 * 60);
        long ssd1 = (Utils.dateToStamp(Utils.getLastDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000) + (7 * 24 * 60 * 60);
        getPresenter().getSchedule(ssd, ssd1);

        // Today's midnight in seconds, for the detail shown before any day is picked.
        long timeStamp = Utils.dateToStamp(mYear + "-" + mMonth + "-" + d + " 00:00:00") / 1000;
        getPresenter().scheduleDetail(timeStamp);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Same one-week-padded window as setCalendarView, recomputed for the month now shown.
        long ssd = (Utils.dateToStamp(Utils.getFirstDayOfMonth(year, month) + " 00:00:00") / 1000) - (7 * 24 * 60 * 60);
        long ssd1 = (Utils.dateToStamp(Utils.getLastDayOfMonth(year, month) + " 00:00:00") / 1000) + (7 * 24 * 60 * 60);
        getPresenter().getSchedule(ssd, ssd1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_last_mother://上个月
                // Scrolling changes the shown month, which onMonthChange listens for to refetch
                // dates.
                mCalendarView.scrollToPre(false);
                break;
            case R.id.next_mother://下个月
                mCalendarView.scrollToNext(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        LogUtil.i("onCalendarSelect" + calendar.getYear());

        dataYear = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00";
        mTvData.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay());
        // The selected day's midnight in seconds, the same unit used for the startup request.
        long timeStamp = Utils.dateToStamp(dataYear) / 1000;
        getPresenter().scheduleDetail(timeStamp);

    }


}
