/*
 * Shows the invite record screen: a total-earnings header, a month label and two swipeable tabs
 * that hold CommInviteFragment and CommInviteFragmentSecond. On start it asks InvitePrensent for
 * the total profit and for the current month's invite list, and the answers come back through the
 * InviteView callbacks, which fill the header texts. The chosen month is kept in yearData and the
 * current tab in mOutPagePosition (1 or 2), and both go into later list requests. Picking a month
 * posts a BillEvent, selecting a tab posts a refresh event, and an incoming InviteRefreshEvent
 * reloads the summary.
 */
package com.velvanex.cloudclassroom.ui.activity.my.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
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
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteView;
import com.velvanex.cloudclassroom.mvp.modle.event.BillEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.InviteOutRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.InviteOutSecondRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.InviteRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.mvp.presenter.InvitePrensent;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.ui.activity.my.wallet.WalletActivity;
import com.velvanex.cloudclassroom.ui.fragment.my.invite.CommInviteFragment;
import com.velvanex.cloudclassroom.ui.fragment.my.invite.CommInviteFragmentSecond;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.thirdparty.share.ShareStringUtils;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.velvanex.cloudclassroom.widget.SharePop;

import java.io.File;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邀请记录
 */
public class InviteRecordActivity extends BaseActivity<InvitePrensent> implements InviteView, ViewPager.OnPageChangeListener {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.mGi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.rl_withdraw)
    RelativeLayout mRlWithdraw;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;

    /**
     * Order matters: index 0 is the first tab and index 1 the second, matching indicatorData and
     * the pager adapter.
     */
    private List<Fragment> fragments;
    private ViewpagerAdapter mAdapter;
    /**
     * Its length sets both the navigator's tab count and the pager's offscreen page limit.
     */
    private String[] indicatorData = {"邀请注册", "邀请付费"};
    /**
     * getTitleView overwrites this for each index, so it only holds the most recently created
     * title view.
     */
    private SimplePagerTitleView mSimplePagerTitleView;
    private String yearData;//保存获取的年月，请求数据使用
    private String yearContent;//保存年月展示的内容
    private String mTime;//保存选中的日期
    /**
     * 1-based: page 0 maps to 1 and page 1 to 2; it is sent with list requests and with BillEvent.
     */
    private int mOutPagePosition = 1;//外层的position用于区分哪一个Fragment
    /**
     * Starts at 1 for the first request and is then replaced by the value from each
     * InviteRefreshEvent.
     */
    private int mPagePosition = 1;//传递过来的position
    private String mSetYearData;
    private String content;

    /**
     * Null when the activity is started without the "ShareBean" extra; invite() then only shows a
     * toast.
     */
    private ShareBean mData;
    /**
     * Keeps its previous value (null at first) when the poster list is empty.
     */
    private String mIv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    /**
     * The extra key must match the one read in initView; ShareActivity uses its own lower-case
     * key.
     */
    public static Intent newInstate(Context context, ShareBean bean) {
        Intent intent = new Intent(context, InviteRecordActivity.class);
        intent.putExtra("ShareBean", bean);
        return intent;
    }

    @Override
    protected InvitePrensent initPresenter() {
        return new InvitePrensent(this, this);
    }

    @Override
    protected void initView() {
        mData = (ShareBean) getIntent().getSerializableExtra("ShareBean");

        mTitleBar.setTitle("邀请记录");
        mTitleBar.setLeftIcon(R.drawable.ic_left_return);
        //设置下划线
        mTvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRule.getPaint().setAntiAlias(true);//抗锯齿
        // The concatenated DateUtil year and month serve as the month argument of list requests
        // until a month is picked.
        yearData = DateUtil.getYear() + DateUtil.getMonth();
        yearContent = DateUtil.getYear() + "年" + DateUtil.getMonth() + "月";
        // Both requests go out before the pager is built; their results arrive later in
        // getEarningsData and getInviteData.
        getPresenter().getMyTotalProfit();
        getPresenter().getInviteList(yearData, mOutPagePosition, 1, 10, mPagePosition);
        mTvYear.setText(yearContent);
        fragments = new ArrayList<>();

        CommInviteFragment commInviteFragment = new CommInviteFragment();
        Bundle bundle = new Bundle();
        // screen_type is 1 here and 2 for the second fragment, the same numbering as the 1-based
        // page position.
        bundle.putInt("screen_type", 1);
        commInviteFragment.setArguments(bundle);
        fragments.add(commInviteFragment);

        CommInviteFragmentSecond commInviteFragmentSecond = new CommInviteFragmentSecond();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("screen_type", 2);
        commInviteFragmentSecond.setArguments(bundle2);
        fragments.add(commInviteFragmentSecond);


        mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments, indicatorData);
        mVp.setAdapter(mAdapter);
        // onPageScrolled keeps mOutPagePosition in step, and onPageSelected posts the per-tab
        // refresh events.
        mVp.addOnPageChangeListener(this);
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
                // A new title view is made per index; clicking it moves the pager, and the
                // ViewPagerHelper binding then moves the indicator.
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(indicatorData[index]);
                mSimplePagerTitleView.setTextSize(18);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_FF4B4B4B));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 30dp width; the accelerating start and
                // decelerating end make the line stretch and then catch up during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.appGreen));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection callbacks to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);

        mVp.setAdapter(mAdapter);
        // With two titles the limit is 1, so both fragments stay created while switching tabs.
        mVp.setOffscreenPageLimit(indicatorData.length - 1);
    }

    @Override
    public void getData(ShareBean bean) {

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // The title bar's left icon closes the screen.
        finish();
    }

    @Override
    protected void initData() {
    }

    /**
     * Each of the four ids reaches this method through the debounced click listeners set up in the
     * view binding.
     */
    @OnClick({R.id.ll_continue_to_invite, R.id.ll_bill_year, R.id.rl_withdraw, R.id.tv_rule})
    public void OnclickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_continue_to_invite:
                // 继续邀请
                invite();
                break;
            case R.id.ll_bill_year:
                //时间
                initLunarPicker();
                break;
            case R.id.rl_withdraw:
                //收益
                if (SpUtils.isLogin(getContext())) {
                    startActivity(WalletActivity.newInstate(getContext()));
                } else {
                    startActivity(LoginActivity.newInState(getContext()));
                }
                break;
            case R.id.tv_rule:
                // 跳转web界面
                startActivity(ShareActivity.newInstate(getContext(),mData));
                break;
        }
    }

    /**
     * Rebuilt on every picker opening; the custom buttons read this field when clicked, and by
     * then it holds the new picker.
     */
    private TimePickerView pvCustomLunar;

    private void initLunarPicker() {
        // The flags stand for year, month, day, hour, minute and second in that order, so only the
        // year and month columns are shown.
        boolean[] type = {true, true, false, false, false, false};//显示 年 月
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        // The month argument 0 is the first month, since Calendar months are zero-based; this is
        // the earliest selectable point.
        startDate.set(2020, 0, 23);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // getMonthNoAdd() goes straight into Calendar.set, so it must be the zero-based month for
        // the range to end at today.
        endDate.set(DateUtil.getYear(), DateUtil.getMonthNoAdd(), DateUtil.getDay());

        /* 注意 ：
         * Calendar的月份是从0-11的，所以通过Calendar.set设置的时间，月份要 -1
         */
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTime = getTime(date);
                // Updating yearData makes later InviteRefreshEvent reloads use the picked month
                // instead of the current one.
                yearData = mTime;
                BillEvent event = new BillEvent();
                //传递当前的vp位置
                event.setVpPosition(mOutPagePosition);
                event.setTime(mTime);
                EventBus.getDefault().post(event);
                LogUtil.i("选择时间是: " + mTime);
            }
        })

                .setDate(selectedDate)
                .setOutSideCancelable(false)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.activity_pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //完成
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();

                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(type)
                .isCenterLabel(false)
                .setDividerColor(getContext().getResources().getColor(R.color.black))//设置分割线的颜色
                .build();
        pvCustomLunar.show();
    }

    /**
     * Returns yyyyMM for requests and also rewrites the month label. Calendar.MONTH is zero-based,
     * so month index 2 is shown as "3月", while the formatter writes "03".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);//使用给定的 Date 设置此 Calendar 的时间
        int year = cal.get(Calendar.YEAR);//获取年份
        int month = cal.get(Calendar.MONTH);//获取月份
        int day = cal.get(Calendar.DATE);//获取日

        //展示数据填充
        mSetYearData = year + "年" + (month + 1) + "月";
        mTvYear.setText(mSetYearData);
        return format.format(date);
    }

    @Override
    public void getEarningsData(EarningsBean bean) {
        // A null total leaves whatever tv_money already shows.
        if (bean.getTotalProfit() != null) {
            mTvMoney.setText(bean.getTotalProfit());
        }
    }

    @Override
    public void getInviteData(InviteOutBean bean) {
        // For example, totalCount 3 and totalProfit 12.5 give "共3条记录,累计收入12.5元".
        content = "共" + bean.getTotalCount() + "条记录,累计收入" + bean.getTotalProfit() + "元";
        mTvIncrease.setText(content);
    }

    @Override
    public void getError(Throwable e) {

    }

    /**
     * Opens SharePop with the first poster image; when a share target is tapped, the presenter
     * turns the tapped view into a Bitmap and then into a path string, and that file is shared.
     */
    public void invite() {
        if (mData != null) {
            List<String> poster = mData.getPoster();
            if (poster != null && poster.size() > 0) {
                mIv = poster.get(0);
            }

            SharePop sharePop = new SharePop(InviteRecordActivity.this, mIv, mData);
            sharePop.getOnclickItem(new SharePop.onItemsOnclick() {
                @Override
                public void onItems(int imageType, View view) {
                    Bitmap image = getPresenter().getImage(view);
                    String imageUri = getPresenter().getImageUrl(image);
                    File file = new File(imageUri);
                    // 1微信好友 2朋友圈
                    if (imageType == 1) {
                        ShareStringUtils.imageToAction(InviteRecordActivity.this, SHARE_MEDIA.WEIXIN, file);
                    } else {
                        ShareStringUtils.imageToAction(InviteRecordActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, file);
                    }
                }
            });
            sharePop.showPopupWindow();
        } else {
            ToastUtils.show("空数据");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, ViewPager reports the leftmost visible page, so during a swipe from the
        // first to the second tab this stays 1 until the second page settles and position 1 gives
        // 2.
        mOutPagePosition = position + 1;
    }

    @Override
    public void onPageSelected(int position) {
        // For example, selecting the second tab (position 1) posts InviteOutSecondRefreshEvent
        // with page position 2.
        if(position==0){
            InviteOutRefreshEvent event = new InviteOutRefreshEvent();
            event.setPagePosition(position + 1);
            EventBus.getDefault().post(event);
        }else{
            InviteOutSecondRefreshEvent event = new InviteOutSecondRefreshEvent();
            event.setPagePosition(position + 1);
            EventBus.getDefault().post(event);
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Stores the event's page position and re-requests the list summary for the current yearData
     * and tab; this call passes 1 and 1 where initView passed 1 and 10.
     */
    @Subscribe
    public void getEvent(InviteRefreshEvent event) {
        LogUtil.i("通知到了");
        mPagePosition = event.getPagePosition();
        getPresenter().getInviteList(yearData, mOutPagePosition, 1, 1, mPagePosition);
    }
}
