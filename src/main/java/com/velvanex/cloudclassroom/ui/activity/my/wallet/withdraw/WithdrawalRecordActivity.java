/*
 * Shows the user's withdrawal records one month at a time, as a paged list with a running total,
 * and opens a progress screen for a tapped record. initView sets the current month, then asks the
 * presenter for page 1. Results come back through getData, and failures come back through
 * getError. Pull-to-refresh, load-more and the month picker all send the same request, built from
 * the shared fields yearData, mPage and mPageAll. Only getData advances mPage, and refresh or a
 * month change resets it to 1 first, so it decides whether a result replaces the list or is
 * appended. Tapping a row asks the presenter for that record's progress, and getScheduleData opens
 * WithdrawalScheduleActivity with it.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.WithDrawalRecordAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WithdrawalRecordView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawalRecordBean;
import com.velvanex.cloudclassroom.mvp.presenter.WithdrawalRecordPrensent;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordPrensent> implements WithdrawalRecordView, OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.view_center)
    View mViewCentenr;
    //右面按钮
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    //左边文字
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.mSrl)
    SwipeRefreshLayout mSrl;
    private WithDrawalRecordAdapter mAdapter;
    /**
     * Next page to request. getData increments it after each result, and refresh or a new month
     * sets it back to 1, so load-more always asks for the page after the last one received.
     */
    private int mPage = 1;//1 默认 当前页数
    /**
     * Page size. It is sent with every request and compared against each result's size to tell
     * whether the last page has arrived.
     */
    private int mPageAll = 10;//每一页数
    /**
     * Month key sent with every request. It is set in initView and replaced by the picker's yyyyMM
     * string in onTimeSelect, so refresh and load-more stay on the chosen month.
     */
    private String yearData;//提交选择的时间格式
    /**
     * Label text such as 2024年3月, shown in tvYearMonth.
     */
    private String mSetYearData;//选择的时间显示格式
    private TimePickerView pvCustomLunar;//时间选择

    /**
     * 构建启动Intent
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, WithdrawalRecordActivity.class);
        return intent;
    }

    @Override
    protected WithdrawalRecordPrensent initPresenter() {
        return new WithdrawalRecordPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("账单明细");
        mTvRight.setVisibility(View.GONE);
        mViewCentenr.setVisibility(View.GONE);
        //默认当前年月
        LogUtil.i("年:" + DateUtil.getYear());
        LogUtil.i("月:" + DateUtil.getMonth());
        yearData = DateUtil.getYear() + DateUtil.getMonth();
        mSetYearData = DateUtil.getYear() + "年" + DateUtil.getMonth() + "月";
        tvYearMonth.setText(mSetYearData);
        // The first page request goes out here, and its result is handled by getData.
        getPresenter().withdrawRecode(yearData, mPage, mPageAll);
        mAdapter = new WithDrawalRecordAdapter(R.layout.activity_withdrawal_record_list);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
        // Row taps go to onItemClick below, which looks up the record's cash number.
        mAdapter.setOnItemClickListener(this);
        initRefreshLayout();
        initLoadMore();
    }

    @Override
    protected void initData() {

    }

    //下拉刷新
    private void initRefreshLayout() {
        mSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes getData replace the list instead of appending to it.
                mPage = 1;
                getPresenter().withdrawRecode(yearData, mPage, mPageAll);
            }
        });
    }

    //上拉加载更多
    private void initLoadMore() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No reset here, so this asks for the page after the last one getData handled.
                getPresenter().withdrawRecode(yearData, mPage, mPageAll);
            }
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // When the first page does not fill the screen, load-more is not triggered.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void getError(Throwable e) {
        // mPage is not advanced on failure, so a retried load-more asks for the same page again.
        mSrl.setRefreshing(false);//取消当前加载状态
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @OnClick({R.id.ll_year_select})
    public void onclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_year_select:
                initLunarPicker();//年选择
                break;
        }
    }

    /**
     * 选择年月
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the earliest selectable date is 23 January 2020.
        startDate.set(2020, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The picker's upper bound comes from DateUtil's current year, month and day values.
        endDate.set(DateUtil.getYear(), DateUtil.getMonthNoAdd(), DateUtil.getDay());
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                LogUtil.i("选择时间是: " + time);
                //切换月份后从第一页重新加载
                yearData = time;
                // A new month starts again from page 1, so getData replaces the old month's rows.
                mPage = 1;
                getPresenter().withdrawRecode(time, mPage, mPageAll);
            }
        })
                .setDate(selectedDate)
                .setOutSideCancelable(false)
                //年范围
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.activity_pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to the
                                // OnTimeSelectListener above, so only this button changes the
                                // month. Cancel only dismisses the picker.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });


                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getContext().getResources().getColor(R.color.black))
                .build();
        pvCustomLunar.show();
    }

    /**
     * 将选择的年月转成请求时间格式显示
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Turns the picked date into the yyyyMM request key and updates the month label as a side
        // effect. Calendar.MONTH starts at 0, so for March 2024 the month is 2, the label becomes
        // 2024年3月, and the method returns "202403".
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTime(date);
        int year = calendarOne.get(Calendar.YEAR);
        int month = calendarOne.get(Calendar.MONTH);
        int day = calendarOne.get(Calendar.DAY_OF_MONTH);
        mSetYearData = year + "年" + (month + 1) + "月";
        tvYearMonth.setText(mSetYearData);
        return format.format(date);
    }

    @Override
    public void getData(WithdrawalRecordBean withdrawalRecordBean) {
        mSrl.setRefreshing(false);//取消当前加载状态
        // The total comes from the response as a string and is shown after the currency symbol.
        String totalMoney = withdrawalRecordBean.getTotalMoney();
        mTvLeft.setText("累计提现  " + getResources().getString(R.string.chy) + totalMoney);

        List<WithdrawalRecordBean.ListData> listData = withdrawalRecordBean.getList();//接口返回当前页数对应显示数据
        LogUtil.i("当前的数据:" + listData.size());
        // An empty first page clears the list and shows the placeholder view.
        if (listData.size() <= 0 && mPage == 1) {
            mAdapter.setNewData(listData);
            mAdapter.setEmptyView(getPresenter().nodataView(mRcy));
        } else {
            if (mPage == 1) {
                mAdapter.setNewData(listData);//开始添加
            } else {
                mAdapter.addData(listData);
            }
        }
        // Example: with mPageAll = 10, a page of 7 rows ends load-more, while a page of 10 lets
        // the next scroll request page mPage + 1.
        if (listData.size() < mPageAll) {//如果当前页数小于请求接口的条数 表示就显示加载完成的状态
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPage++;//自增一页
    }

    @Override
    public void getScheduleData(WithdrawDeposit withdrawDeposit) {
        startActivity(WithdrawalScheduleActivity.newInstance(getContext(), withdrawDeposit));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current list, which holds every page loaded so far.
        List<WithdrawalRecordBean.ListData> data = adapter.getData();
        String cash_no = data.get(position).getCash_no();
        // The progress request carries only this record's cash number. getScheduleData is the view
        // callback that opens the detail screen.
        getPresenter().withdrawProgress(cash_no);

    }
}
