/*
 * Shows exercise history as swipeable pages, one ExerciseHistoryFragment per subject tab, with a
 * tab strip above them. initData builds one fragment per label and gives each a "subId" argument
 * taken from subId at the same index as its label in dataList. It then wires a CommonNavigator
 * into the MagicIndicator and binds the indicator to the ViewPager, so swipes and tab taps stay in
 * step. The titles, the indicator line and the pager adapter are all built once, in initData.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.ui.fragment.history.ExerciseHistoryFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.youyan.gear.base.mvp.MvpPresenter;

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

public class ExerciseHistoryActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    /**
     * Tab labels; index i here pairs with subId[i] below. getCount, the tab width and the
     * offscreen limit all derive from this array's length, so both arrays must keep the same
     * length or the loop in initData throws ArrayIndexOutOfBoundsException.
     */
    private String[] dataList = {"全科", "数学", "逻辑", "英语", "写作"};
    private int[] subId = {54, 1, 4, 16, 15};
    private List<Fragment> mList;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    /**
     * Overwritten by every getTitleView call, so once the navigator has built its tabs this refers
     * only to the last title view created.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private CommonNavigator mCommonNavigator;

    /**
     * Builds an Intent with no extras; the tabs are fixed, so the activity needs no input.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, ExerciseHistoryActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_history;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("做题历史");
    }

    @Override
    protected void initData() {

        // One fragment per label, in label order, so page i of the pager shows history for
        // subId[i]; for example, page 0 gets 54 and page 1 gets 1.
        mList = new ArrayList<>();
        for (int i = 0; i < dataList.length; i++) {
            ExerciseHistoryFragment fragment = new ExerciseHistoryFragment();
            Bundle mBundle = new Bundle();
            mBundle.putInt("subId", subId[i]);
            fragment.setArguments(mBundle);
            mList.add(fragment);
        }

        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The navigator calls this once per index, and each call makes a fresh view.
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(dataList[index]);
                mSimplePagerTitleView.setTextSize(18);
                // Splits the screen width evenly across the tabs; for example, 1080 px over 5
                // labels gives each tab 216 px, and integer division drops any remainder.
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(ExerciseHistoryActivity.this) / dataList.length);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per call, so each tab's click moves the
                        // pager to that tab's own page.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-width line of 25 dp, set below, rather than one sized
                // to the tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.appGreen));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards pager scroll and page-selection events to the indicator, so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // A limit of length - 1 (4 here) keeps every page's fragment alive, so switching tabs does
        // not recreate them and reload their data.
        mVp.setOffscreenPageLimit(dataList.length - 1);
    }

    @Override
    public void getError(Throwable tr) {

    }
}
