/*
 * Shows an exam-prep calendar as a RecyclerView whose header holds a CalendarView, a date label,
 * an academy prompt and a tag legend, with header and footer views supplied by PeeCalendarPresent.
 * Each plan request through the presenter comes back in getCollegsPlan, which stores the schedules
 * in schedulesData, marks their days on the calendar and fills the legend. Selecting a day sets
 * mDateTime, toggles the footer and asks the presenter for the detail of any schedule whose
 * getDateTime() equals it. mYear, mMonth, mDateTime and schedulesData are the state these
 * callbacks share. A SatEvent from the event bus refreshes the academy label and reloads the month
 * on screen.
 */
package com.velvanex.cloudclassroom.ui.activity.calenderview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.velvanex.cloudclassroom.mvp.interfaces.PeeCalendarView;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AcademyBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.CollegesPlanDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.event.SatEvent;
import com.velvanex.cloudclassroom.mvp.presenter.PeeCalendarPresent;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.ui.activity.cut.SelectMajorActivity;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/***
 * 考研日历
 */
public class PeeCalendarActivity extends BaseActivity<PeeCalendarPresent> implements PeeCalendarView, View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    private View mLlModification;
    private CalendarAdapter mAdapter;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private CalendarView mCalendarView;
    private TextView mTvData;
    private TextView mTvAcademy;
    private LinearLayout mLlAcademy;
    private TagFlowLayout mTfl;
    private LayoutInflater mInflater;
    /**
     * Selected day at midnight, as Utils.dateToStamp(...) divided by 1000; a schedule matches a
     * day only when its getDateTime() equals this value exactly.
     */
    private long mDateTime = 0;
    /**
     * Year and month of the page currently shown, kept so getEvent can reload that same month.
     */
    private int mYear;
    private int mMonth;
    /**
     * Last "year-month-day 00:00:00" string built for the selected day, with no zero padding.
     */
    private String dataYear = "";
    /**
     * Schedules from the latest getCollegsPlan response; null until the first one arrives, and
     * every reader checks for null before scanning it.
     */
    private List<AcademyBean.schedules> schedulesData;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, PeeCalendarActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pee_calendar_new;
    }

    @Override
    protected PeeCalendarPresent initPresenter() {
        // Passes the activity both as the context and as the PeeCalendarView the presenter reports
        // back to.
        return new PeeCalendarPresent(this, this);
    }


    @Override
    protected void initView() {
        mTitleBar.setTitle("考研日历");
        mAdapter = new CalendarAdapter(R.layout.activity_calender_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // The header must be attached before setCalendarView looks up its child views.
        View headView = getPresenter().getHeadView();
        View amView = getPresenter().getAmView();
        getPresenter().getFootView();
        mAdapter.setHeaderView(headView);
        mAdapter.setFooterView(amView);
        // Assigned before setCalendarView fires the first plan request, because getCollegsPlan
        // inflates legend tags with it.
        mInflater = LayoutInflater.from(this);

        setCalendarView(headView);
    }

    private void setCalendarView(View headView) {
        mCalendarView = headView.findViewById(R.id.calendarView);
        TextView tvLastMother = headView.findViewById(R.id.tv_last_mother);
        TextView nextMother = headView.findViewById(R.id.next_mother);
        mTvData = headView.findViewById(R.id.tv_data);
        mLlAcademy = headView.findViewById(R.id.ll_academy);
        mTvAcademy = headView.findViewById(R.id.tv_academy);
        mLlModification = headView.findViewById(R.id.ll_modification);
        mTfl = headView.findViewById(R.id.tfl);
        tvLastMother.setOnClickListener(this);
        nextMother.setOnClickListener(this);
        mLlModification.setOnClickListener(this);
        mLlAcademy.setOnClickListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Starts on today's month and requests exactly its first to last day, unlike
        // onMonthChange, which widens the range by a week on each side.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        long firstDayDate = Utils.dateToStamp(Utils.getFirstDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000;
        // Both bounds are midnight stamps, so endDayDate is the start of the last day, the same
        // form that schedule stamps are compared in.
        long endDayDate = Utils.dateToStamp(Utils.getLastDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000;
        getPresenter().getCollegesPlan(firstDayDate, endDayDate);
        LogUtil.i("当前月第一天:" + Utils.getFirstDayOfMonth(mYear, mMonth));
        LogUtil.i("当前月最后一天:" + Utils.getLastDayOfMonth(mYear, mMonth));
        mTvData.setText(mYear + "/" + mMonth + "/" + day);
        dataYear = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay() + " 00:00:00";
        // mDateTime starts at today, so the first response can show today's detail without a
        // click.
        mDateTime = Utils.dateToStamp(dataYear) / 1000;

    }

    /***
     * 获取设置过的学院
     */
    @Override
    protected void initData() {
        setAcademy();
    }

    /**
     * A non-empty cached academy name hides the ll_academy prompt row and writes the name into
     * mTvAcademy; an empty one shows the prompt text and row. It needs mLlAcademy and mTvAcademy,
     * which are assigned only in setCalendarView, so initView must have run first.
     */
    private void setAcademy() {
        if (!AcacheData.getAcademyName(getContext()).isEmpty()) {
            mLlAcademy.setVisibility(View.GONE);
            mTvAcademy.setText(AcacheData.getAcademyName(getContext()) + "  ");
        } else {
            mTvAcademy.setText("暂无记录，马上去完善  ");
            mLlAcademy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取彩色圆点标记
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @return
     */


    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, AcademyBean.schedules mSchedules) {
        // The base color goes on the entry, then one extra scheme labelled "节" is added for each
        // flag with a non-empty color, so a day with three colored flags gets three schemes.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        com.haibin.calendarview.Calendar schedulesCalendar = new com.haibin.calendarview.Calendar();
        schedulesCalendar.setYear(year);
        schedulesCalendar.setMonth(month);
        schedulesCalendar.setDay(day);
        schedulesCalendar.setSchemeColor(color);
        if (mSchedules != null) {
            List<AcademyBean.flagList> flagList = mSchedules.getFlagList();
            if (flagList != null) {
                for (int i = 0; i <flagList.size(); i++) {
                    AcademyBean.flagList flag = flagList.get(i);
                    if (!TextUtils.isEmpty(flag.getColor())) {
                        schedulesCalendar.addScheme(Color.parseColor(flag.getColor()), "节");
                    }
                }
            }
        }
        return schedulesCalendar;
    }

    @Override
    public void getCollegesPlanDetail(ArrayList<CollegesPlanDetailBean> collegesPlanDetailBean) {

    }

    @Override
    public void getError(Throwable error) {
    }

    @Override
    public void onClick(View v) {
        // Both academy rows open SelectMajorActivity with null and 2 when logged in, and the login
        // screen otherwise.
        switch (v.getId()) {
            case R.id.ll_academy:
            case R.id.ll_modification:
                if (SpUtils.isLogin(getContext())) {
                    startActivity(SelectMajorActivity.newInstate(getContext(),null,2));
                }else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.next_mother:
                // Changing the page reaches onMonthChange through the listener set in
                // setCalendarView, which does the reload.
                mCalendarView.scrollToNext(false);
                break;
            case R.id.tv_last_mother:
                mCalendarView.scrollToPre(false);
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
        // Uses the same "y-m-d 00:00:00" form as in setCalendarView, so mDateTime can equal
        // schedule stamps for that day.
        dataYear = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00";
        mDateTime = Utils.dateToStamp(dataYear) / 1000;
        LogUtil.i("dateTime:" + mDateTime);
        mTvData.setText(calendar.getYear() + "/" + calendar.getMonth() + "/" + calendar.getDay());
        // Before the first response schedulesData is null and a selection only updates the label.
        // setFootMbaShow(0) passes View.VISIBLE.
        if (schedulesData != null) {
            boolean contains = hasSchedule(mDateTime);
            if (contains) {
                getPresenter().setFootMbaShow(0);
            } else getPresenter().setFootMbaShow(View.GONE);
            // Each schedule with an equal stamp triggers its own detail request with its flagIds,
            // so two schedules on one day give two requests.
            for (int i = 0; i < schedulesData.size(); i++) {
                AcademyBean.schedules mSchedule = schedulesData.get(i);
                long dateTime = mSchedule.getDateTime();
                if (dateTime == mDateTime) {
                    String flagIds = mSchedule.getFlagIds();
                    getPresenter().getCollegesPlanDetail( dateTime, flagIds);
                }
            }
        }
    }

    /**
     * 所选日期是否有安排
     */
    private boolean hasSchedule(long dateTime) {
        // Linear scan; every caller has already checked that schedulesData is non-null.
        for (AcademyBean.schedules schedule : schedulesData) {
            if (schedule.getDateTime() == dateTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMonthChange(int year, int month) {
        mYear = year;
        mMonth = month;
        // Each bound is moved out by 7*24*60*60 = 604800, one week in the same unit as the stamps,
        // so schedules on days just outside the month are also fetched and marked.
        long dangerousDate = Utils.dateToStamp(Utils.getFirstDayOfMonth(year, month) + " 00:00:00") / 1000 - 7 * 24 * 60 * 60;
        long endDate = Utils.dateToStamp(Utils.getLastDayOfMonth(year, month) + " 00:00:00") / 1000 + 7 * 24 * 60 * 60;
        getPresenter().getCollegesPlan(dangerousDate, endDate);


    }

    @Override
    public void getCollegsPlan(AcademyBean bean) {
        // A null schedule list leaves schedulesData and the calendar marks from the previous
        // response in place.
        if (bean.getSchedules() != null) {
            List<AcademyBean.schedules> beanSchedules = bean.getSchedules();
            schedulesData = beanSchedules;
            // The map is keyed by the Calendar's toString(), so a second schedule on the same day
            // replaces the first one's mark while schedulesData still keeps both.
            Map<String, Calendar> calendarmap = new HashMap<>();
            for (int i = 0; i < beanSchedules.size(); i++) {
                AcademyBean.schedules mSchedule = beanSchedules.get(i);
                // java.util.Calendar counts months from 0, hence the +1 for the view's 1-based
                // month. The first Calendar built serves only as the key, and the stored value is
                // a second build from the same arguments.
                java.util.Calendar mCalendar = Utils.stampToDate(mSchedule.getDateTime() + "");
                com.haibin.calendarview.Calendar calendar = getSchemeCalendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get(java.util.Calendar.MONTH) + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH), Color.parseColor("#00B38A"), mSchedule);
                calendarmap.put(calendar.toString(), getSchemeCalendar(mCalendar.get(java.util.Calendar.YEAR), mCalendar.get(java.util.Calendar.MONTH) + 1, mCalendar.get(java.util.Calendar.DAY_OF_MONTH), Color.parseColor("#00B38A"), mSchedule));
            }
            mCalendarView.setSchemeDate(calendarmap);
        }
        if (bean.getExplains() != null) {
            // One legend tag per explain entry, with its background from the entry's color string
            // and its text from its name; each response replaces the whole adapter.
            TagAdapter mAdapter = new TagAdapter<AcademyBean.explains>(bean.getExplains()) {
                @Override
                public View getView(FlowLayout parent, int position, AcademyBean.explains mexplains) {
                    View view = mInflater.inflate(R.layout.layout_explain, mTfl, false);
                    LinearLayout llBg = view.findViewById(R.id.ll_bg);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    llBg.setBackgroundColor(Color.parseColor(mexplains.getColor()));
                    tvContent.setText(mexplains.getName());
                    return view;
                }
            };
            mTfl.setAdapter(mAdapter);
        }
        // Re-applies footer visibility and detail requests for the still-selected day against the
        // fresh schedules.
        refreshDetails();

    }

    /***
     * 刷新详情
     */
    private void refreshDetails() {
        // Same matching as onCalendarSelect, but for the stored mDateTime, so it runs after new
        // data arrives instead of after a click.
        if (schedulesData != null) {
            LogUtil.i("dateTime请求:" + mDateTime);
            boolean contains = hasSchedule(mDateTime);
            if (contains) {
                getPresenter().setFootMbaShow(0);
            } else getPresenter().setFootMbaShow(View.GONE);
            for (int i = 0; i < schedulesData.size(); i++) {
                AcademyBean.schedules mSchedule = schedulesData.get(i);
                long dateTime = mSchedule.getDateTime();
                if (dateTime == mDateTime) {
                    String flagIds = mSchedule.getFlagIds();
                    getPresenter().getCollegesPlanDetail( dateTime, flagIds);
                }
            }
        }
    }

    @Subscribe
    public void getEvent(SatEvent mSatEvent) {
        setAcademy();
        // mYear/mMonth hold the month being shown, so the reload targets that month, while
        // mDateTime keeps the selected day.
        long firstDayDate = Utils.dateToStamp(Utils.getFirstDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000;
        long endDayDate = Utils.dateToStamp(Utils.getLastDayOfMonth(mYear, mMonth) + " 00:00:00") / 1000;
        getPresenter().getCollegesPlan(firstDayDate, endDayDate);
        // Works on whatever schedulesData holds when called; getCollegsPlan repeats it when the
        // reload's response arrives.
        refreshDetails();

    }
}
