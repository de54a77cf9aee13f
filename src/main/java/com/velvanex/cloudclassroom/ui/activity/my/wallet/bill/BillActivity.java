/*
 * Shows a monthly wallet bill screen with a header of income and expense totals for one month and
 * a three-tab pager of bill lists. initView seeds the current year and month, asks the presenter
 * for totals and builds the pager, and the presenter sends results back through getData. Tapping
 * the year row opens a year-month picker. Its selection relabels the header, requests totals again
 * and calls setVpData. setVpData uses mType so the indicator and adapter are built once; later
 * calls only swap in fresh fragments that carry the picked month from mTime.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentNewPagerAdapter;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.BillView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;
import com.velvanex.cloudclassroom.mvp.presenter.BillPrensent;
import com.velvanex.cloudclassroom.ui.fragment.my.wallet.bill.BillFragemnt;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Implements BillView so the presenter made in initPresenter can push totals into getData and
 * errors into getError.
 */
public class BillActivity extends BaseActivity<BillPrensent> implements BillView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.mGi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;
    @BindView(R.id.tv_reduce)
    TextView mTvReduce;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    /**
     * List given to the adapter on the first build only; later rebuilds use a new local list
     * instead.
     */
    private List<Fragment> fragments;
    private ViewpagerAdapter mAdapter;
    /**
     * Tab titles: their count sets the number of tabs, the number of fragments and the offscreen
     * page limit.
     */
    private String[] indicatorData = new String[]{"全部", "收入", "支出"};
    /**
     * yearData is the request key for the current month, and yearContent is the matching header
     * label.
     */
    private String yearData, yearContent;//选择的年
    private TimePickerView pvCustomLunar;
    private SimplePagerTitleView mSimplePagerTitleView;
    /**
     * Passed unchanged to every balanceHistory call, together with mAllPage; nothing in this class
     * changes either value.
     */
    private int page = 1;//分页的时候加的页数
    private int mAllPage = 10;//分页的时候加的总页数
    /**
     * Starts at 1 and is set to 2 at the end of every setVpData call, so only the first call
     * builds the indicator and adapter.
     */
    private int mType = 1;//当前的状态
    /**
     * Page restored after fragments are replaced; nothing in this class changes it from 0.
     */
    private int mVpLocation = 0;//当前选中的位置
    private String mTime;//选择的年月
    private String mSetYearData;//显示的年月

    /**
     * Returns an explicit intent for this screen; the caller must start it.
     */
    public static Intent newInstate(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        return intent;
    }

    @Override
    protected BillPrensent initPresenter() {
        return new BillPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitle("账单明细");
        // Until the user picks a month, the request and the label both use the current month from
        // DateUtil.
        yearData = DateUtil.getYear() + DateUtil.getMonth();    //默认的请求数据为当前时间
        yearContent = DateUtil.getYear() + "年" + DateUtil.getMonth() + "月";   //默认的内容为当前时间
        getPresenter().balanceHistory(yearData, 0, page, mAllPage);
        mTvYear.setText(yearContent);
        // First call, while mType is still 1, so this builds the indicator, the fragments and the
        // adapter.
        setVpData();
    }

    @Override
    public void getData(BillBean mBill) {
        // Each caption matches the value beside it: mTvIncrease shows the reduce total under the
        // expense caption, and mTvReduce shows the increase total under the income caption.
        int mIncreaseVal = mBill.getIncrease();
        int mReduceVal = mBill.getReduce();
        mTvIncrease.setText("支出 " + getResources().getString(R.string.chy) + mReduceVal);
        mTvReduce.setText("收入 " + getResources().getString(R.string.chy) + mIncreaseVal);
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Only the year row is bound here; the binding class wraps this handler in a debouncing click
     * listener.
     */
    @OnClick({R.id.ll_bill_year})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_bill_year://选择时间
                initLunarPicker();
                break;
        }
    }

    /**
     * 初始化选择时间
     */
    private void initLunarPicker() {
        // The picker opens on today and ranges from a fixed start date up to today; the month from
        // getMonthNoAdd goes straight into Calendar.set, which counts months from zero.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(DateUtil.getYear(), DateUtil.getMonthNoAdd(), DateUtil.getDay());
        // A new picker is built on every tap and stored in the field so the custom buttons below
        // can reach it.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime also relabels the header, and mTime must be set before setVpData because
                // its replace branch reads it.
                mTime = getTime(date);
                LogUtil.i("选择时间是: " + mTime);
                getPresenter().balanceHistory(mTime, 0, page, mAllPage);
                setVpData();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.activity_pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        //确定时间
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel date to onTimeSelect, then dismiss
                                // closes the picker; cancel only dismisses, so no request is made.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        //取消选择时间
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getContext().getResources().getColor(R.color.black))
                .build();
        pvCustomLunar.show();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Calendar g = Calendar.getInstance();
        g.setTime(date);
        int year = g.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the label adds one: a month index of 2 is shown as
        // 3, while the yyyyMM string pads it to 03.
        int mouth = g.get(Calendar.MONTH);
        int day = g.get(Calendar.DAY_OF_MONTH);
        mSetYearData = year + "年" + (mouth + 1) + "月";
        mTvYear.setText(mSetYearData);
        return format.format(date);
    }

    public void setVpData() {
        if (mType == 1) {
            // Build branch, taken once.
            fragments = new ArrayList<>();
            //加入fragment
            String yearData = DateUtil.getYear() + DateUtil.getMonth();
            for (int i = 0; i < indicatorData.length; i++) {
                BillFragemnt billFragemnt = new BillFragemnt();
                Bundle bundle = new Bundle();
                bundle.putInt("Id", i);
                bundle.putString("yearData", yearData);
                billFragemnt.setArguments(bundle);
                fragments.add(billFragemnt);
            }
            mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return indicatorData == null ? 0 : indicatorData.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // Each call overwrites the field, so it ends up holding the last title view
                    // that was created.
                    mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    mSimplePagerTitleView.setText(indicatorData[index]);
                    mSimplePagerTitleView.setTextSize(16);
                    mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_FF4B4B4B));
                    mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tab moves the pager; the ViewPagerHelper binding below
                            // keeps the indicator in step when the user swipes.
                            mVp.setCurrentItem(index);
                        }
                    });
                    return mSimplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LogUtil.i("当前的宽度:");
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a line of the fixed 20dp width set below instead of
                    // matching the width of the title.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.appGreen));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(mMagicIndicator, mVp);
            mVpadapter = new BaseFragmentNewPagerAdapter(getSupportFragmentManager(), fragments);
            mVp.setAdapter(mVpadapter);
            // A limit of 2 (three tabs minus one) keeps all three fragments alive around any page.
            mVp.setOffscreenPageLimit(indicatorData.length - 1);

        } else {
            // Replace branch, taken on every picker confirm after the first build.
            List<Fragment> mListBill = new ArrayList<>();
            mListBill.clear();
            for (int i = 0; i < indicatorData.length; i++) {
                BillFragemnt billFragemnt = new BillFragemnt();
                Bundle bundle = new Bundle();
                bundle.putInt("Id", i);
                // Every tab receives the picked month, so all three lists reload for it.
                bundle.putString("yearData", mTime);
                billFragemnt.setArguments(bundle);
                mListBill.add(billFragemnt);
            }
            mVpadapter.setFragments(mListBill);
            // A limit of 3 here versus 2 above; both keep all three pages alive.
            mVp.setOffscreenPageLimit(mListBill.size());
            mVp.setCurrentItem(mVpLocation);
        }
        mType = 2;
    }

    /**
     * Created only in the build branch, so the replace branch depends on initView having already
     * called setVpData.
     */
    private BaseFragmentNewPagerAdapter mVpadapter;
}
