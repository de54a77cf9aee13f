/*
 * Runs the task-center screen, which shows the user's coin total, a row of sign-in days, a
 * rotating line of sign-in tips and a pager of mission groups under a tab indicator. initView asks
 * the presenter for the sign list, and onResume asks for the mission groups. The presenter answers
 * through getData, getVpData and getSignData. setVpData builds the pager and tabs on its first
 * call; later calls only swap in new fragments and go back to the tab last selected. A MyHandler
 * rotates the tips and closes the reward dialog, and onDestroy drops its pending messages.
 */
package com.velvanex.cloudclassroom.ui.activity.my.integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentNewPagerAdapter;
import com.velvanex.cloudclassroom.adapter.SignDataAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.TaskCenterView;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.velvanex.cloudclassroom.mvp.presenter.TaskCenterPresent;
import com.velvanex.cloudclassroom.ui.activity.web.WebViewActivity;
import com.velvanex.cloudclassroom.ui.fragment.my.sign.SignFragment;
import com.velvanex.cloudclassroom.utils.BaseHandler;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.velvanex.cloudclassroom.widget.dialog.ShowResultDialog;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;

import java.util.ArrayList;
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
 * 描述 任务中心
 */
public class TaskCenterActivity extends BaseActivity<TaskCenterPresent> implements TaskCenterView, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.id_vp)
    ViewPager mVp;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_mi)//整个指示器
            LinearLayout mLlMi;
    @BindView(R.id.rl_my_song_guo)//金币总数背景框
            RelativeLayout rlMySongGuo;
    @BindView(R.id.ll_sign_in_second)//签到背景框
            LinearLayout mLlSignInSecond;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    @BindView(R.id.tv_money_all)// 金币总数
    TextView mTvMoneyAll;
    @BindView(R.id.ts_notice)
    TextSwitcher mTsNotice;
    @BindView(R.id.ll_sign_today)//签到按钮
            LinearLayout mLlSignToday;
    @BindView(R.id.tv_sign)//签到页面显示签到文字
            TextView mTvSign;
    /**
     * Fixed tab labels. Their count of three caps the number of tabs and sets the width of each
     * tab.
     */
    private String[] mData = {"新手任务", "日常任务", "学习任务"};
    private SimplePagerTitleView mSimplePagerTitleView;
    private BaseFragmentNewPagerAdapter mVpadapter;
    private List<Fragment> mList;
    /**
     * Holds 1 until setVpData has built the pager once and 2 after that, so later mission data
     * only replaces the fragments.
     */
    private int mType = 1;
    private List<ListsDataBean.missionGroup> LabList;
    private SignDataAdapter mAdapter;
    /**
     * Coin total as text, kept for the details screen. It starts at "0" so that a tap before any
     * data arrives still parses.
     */
    private String mOnlineCoin = "0";
    private MyHandler mMyHandler;
    private List<String> mSignTips;
    /**
     * Written by onPageSelected and read when setVpData replaces the fragments.
     */
    private int mVpLocation = 0;//默认是0，记录vp当前位置
    /**
     * Counts the tips shown so far. Only its remainder after dividing by the tip count is used as
     * an index.
     */
    private int mSwitcherCount = 0;
    private ShowResultDialog mShowResultDialog;

    public static Intent newInstance(Context context) {
        return new Intent(context, TaskCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected TaskCenterPresent initPresenter() {
        return new TaskCenterPresent(this, this);
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);//设置状态栏
        mTvTitle.setText("任务中心");
        // The reply comes back through getData. Mission groups are requested separately in
        // onResume.
        getPresenter().getSignList();//获取签到列表
        ShadowDrawable.setShadowDrawable(rlMySongGuo, Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(), 8), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        ShadowDrawable.setShadowDrawable(mLlSignInSecond, Color.parseColor("#FFFFFFFF"),
                Utils.dipTopx(getContext(), 8), Color.parseColor("#1C2C318C"), Utils.dipTopx(getContext(), 6), 0, 0);
        mAdapter = new SignDataAdapter(R.layout.activity_sign_data);
        // Horizontal layout, so the sign-in days sit in one scrolling row.
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRcy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // getData uses this handler to start the tip rotation, so it has to exist before a sign
        // list arrives.
        mMyHandler = new MyHandler(this);
        mTsNotice.setInAnimation(getApplicationContext(), R.anim.enter_bottom);
        mTsNotice.setOutAnimation(getApplicationContext(), R.anim.leave_top);
        // The switcher builds its two child TextViews from this factory. Each setText fills the
        // hidden child and animates it in with the bottom-enter and top-leave animations.
        mTsNotice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getApplicationContext());

                textView.setTextColor(getResources().getColor(R.color.Color_999999));
                return textView;
            }
        });
        // Lets onPageSelected record the current tab for setVpData's refresh path.
        mVp.addOnPageChangeListener(this);
    }

    @OnClick({R.id.iv_finish, R.id.ll_detail, R.id.ll_rule, R.id.ll_sign_today})
    public void OnclickItem(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://返回键
                finish();
                break;
            case R.id.ll_detail://详情
                // Integer.valueOf needs mOnlineCoin to be a plain integer string such as "120",
                // which gives 120. Any other text throws NumberFormatException.
                startActivity(TaskCenterDetailsActivity.newInState(getContext(), Integer.valueOf(mOnlineCoin)));
                break;
            case R.id.ll_rule://任务规则
                startActivity(WebViewActivity.newInstate(this, "https://www.classroom.example/m/help/coin_rule"));
                break;
            case R.id.ll_sign_today://签到
                // The presenter answers through getSignData, which shows the reward.
                getPresenter().signIn();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the mission groups are reloaded each time. After
        // the first load, setVpData takes its refresh path.
        getPresenter().getLists();
    }

    @Override
    public void getData(SignListBean bean) {
        if (bean.getOnlineCoin() != null) {
            mOnlineCoin = bean.getOnlineCoin();
            mTvMoneyAll.setText(mOnlineCoin);
        }
        //处理签到提示列表
        if (bean.getSignTips() != null) {
            mSignTips = bean.getSignTips();
            // Each message 0 schedules the next one. Removing pending ones first keeps a single
            // rotation chain; without it, each reply would start another chain and the tips would
            // change more often.
            mMyHandler.removeMessages(0);
            mMyHandler.sendEmptyMessage(0);
        }
        //签到列表按钮
        if (bean.getSignStatus() == 0) {
            // Status 0 shows the sign-now label and the active background. Every other status
            // shows the signed-today state.
            mTvSign.setText("立即签到");
            mLlSignToday.setBackground(getContext().getResources().getDrawable(R.drawable.bg_color_task_rule));
        } else {
            mTvSign.setText("今日已签");
            mLlSignToday.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_c8ced6));
        }
        // The day row is replaced with the new list on every reply.
        List<SignListBean.signList> signList = bean.getSignList();
        mAdapter.setNewData(signList);
    }
    @Override
    public void getVpData(ListsDataBean bean) {
        // A missing reply or group list leaves the current pager and tabs untouched.
        if (bean == null || bean.getMissionGroup() == null) {
            return;
        }
        setVpData(bean.getMissionGroup());
    }

    @Override
    public void getSignData(SignInBean bean) {
        int rewardCoin = bean.getRewardCoin();
        mShowResultDialog = new ShowResultDialog(this, rewardCoin);
        mShowResultDialog.show();
        // Message 1 closes the dialog after 1500 ms. The sign list is then requested again so the
        // button and coin total show the signed state.
        mMyHandler.sendEmptyMessageDelayed(1, 1500);
        getPresenter().getSignList();
    }

    @Override
    public void getCoinChangeList(CoinChangeListBean bean) {
    }

    @Override
    public void getError(Throwable e) {
    }

    public void setVpData(List<ListsDataBean.missionGroup> list) {
        // LabList backs the tab titles and the tab count, so it is set before the navigator
        // adapter reads it.
        this.LabList = list;
        // First call: build one SignFragment per mission group, then the tab navigator and the
        // pager adapter.
        if (mType == 1) {
            mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SignFragment fragment = new SignFragment();
                ListsDataBean.missionGroup missionGroup = list.get(i);
                Bundle bundle = new Bundle();
                // Each fragment receives its group under the key "data".
                bundle.putSerializable("data", missionGroup);
                fragment.setArguments(bundle);
                mList.add(fragment);
            }
            mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count follows mData, capped by LabList's size, because
                    // getTitleView reads LabList by index.
                    return mData == null || LabList == null ? 0 : Math.min(mData.length, LabList.size());
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    // Titles come from the mission groups, not from mData. getCount keeps index
                    // below LabList's size.
                    mSimplePagerTitleView.setText(LabList.get(index).getGroupTitle());
                    mSimplePagerTitleView.setTextSize(18);
                    // Each tab takes a third of the screen width whatever the tab count, so a 1080
                    // px screen gives 360 px tabs.
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(TaskCenterActivity.this) / mData.length);
                    mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_9B9B9B));
                    mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tab switches the pager, and ViewPagerHelper.bind below
                            // keeps the indicator in step with it.
                            mVp.setCurrentItem(index);
                        }
                    });
                    return mSimplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LogUtil.i("当前的宽度:");
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed 38 dp width set below instead of at
                    // the title's width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 38));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.Color_F7BF0D));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection events to the indicator, so the line and
            // titles follow swipes.
            ViewPagerHelper.bind(mMagicIndicator, mVp);
            mVpadapter = new BaseFragmentNewPagerAdapter(this.getSupportFragmentManager(), mList);
            mVp.setAdapter(mVpadapter);
            // A limit of size minus one keeps every page alive; three groups give a limit of 2, so
            // switching tabs does not recreate fragments.
            mVp.setOffscreenPageLimit(LabList.size() - 1);
        } else {
            // Later calls: build fresh fragments and hand them to the existing adapter, keeping
            // the navigator as it is.
            List<Fragment> fragments = new ArrayList<>();
            fragments.clear();
            for (int i = 0; i < LabList.size(); i++) {
                SignFragment fragment = new SignFragment();
                ListsDataBean.missionGroup missionGroup = list.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", missionGroup);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            mVpadapter.setFragments(fragments);
            // Here the limit is the full fragment count, one more than on the first path. Either
            // way, all pages stay loaded.
            mVp.setOffscreenPageLimit(fragments.size());
            LogUtil.i("mVpLocation:" + mVpLocation);
            // Returns to the tab saved in mVpLocation, so a reload from onResume keeps the user on
            // the same tab.
            mVp.setCurrentItem(mVpLocation);
        }
        // Marks the pager as built, so every later call takes the refresh path.
        mType = 2;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so setVpData can restore this tab after it replaces the fragments.
        mVpLocation = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyHandler != null) {
            // A null token removes all pending messages, so neither the tip loop nor the dialog
            // dismissal runs after the activity is destroyed.
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * As an inner class, it reads the activity's tips, counter and dialog directly. Message 0
     * shows the next tip and schedules itself again after 4000 ms. Message 1 closes the reward
     * dialog.
     */
    class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int action) {
            switch (msg.what) {
                case 0:
                    LogUtil.i("我来了");
                    // With no tips the chain stops here, and it starts again only when getData
                    // brings a list.
                    if (mSignTips != null && mSignTips.size() > 0) {
                        // Cycles through the tips: with three tips, counts 0, 1, 2 and 3 pick
                        // indexes 0, 1, 2 and 0.
                        mTsNotice.setText(mSignTips.get(mSwitcherCount % mSignTips.size()));
                        mSwitcherCount++;
                        mMyHandler.sendEmptyMessageDelayed(0, 4000);
                    }
                    break;
                case 1:
                    // Covers a message 1 that arrives when no dialog has been created.
                    if (mShowResultDialog != null) {
                        mShowResultDialog.dismiss();
                    }
                    break;
            }
        }
    }
}
