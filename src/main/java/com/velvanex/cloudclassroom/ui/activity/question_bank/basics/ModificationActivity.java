/*
 * Shows three ModificationFragment pages in a swipeable ViewPager, with a MagicIndicator tab strip
 * whose titles and underline follow it. newInstate puts the starting tab into the Intent, and
 * initView reads it back before calling setVpData. setVpData builds the fragments, the navigator
 * and the adapter, and selects that tab last. The activity closes on an ll_finish click or when a
 * SubmitFinishBasics event reaches getEvent.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.basics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.event.SubmitFinishBasics;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.basics.ModificationFragment;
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

import org.greenrobot.eventbus.Subscribe;

public class ModificationActivity extends BaseActivity {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    private CommonNavigator mCommonNavigator;
    /**
     * Tab titles. Entry i pairs with subId[i], so both arrays must keep the same length and order;
     * a shorter subId makes setVpData throw ArrayIndexOutOfBoundsException.
     */
    private String[] mData = {"数学", "逻辑", "英语"};
    private int[] subId = {1, 4, 16};
    /**
     * Each getTitleView call replaces this, so once the strip is built it holds only the last
     * title view created.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private int mVpPosition;
    private List<Fragment> mList;
    private BaseFragmentPagerNewAdapter mVpAdapter;

    /**
     * vpPosition is the zero-based tab index; for example, 2 opens the third entry of mData.
     */
    public static Intent newInstate(Context context, int vpPosition) {
        Intent intent = new Intent(context, ModificationActivity.class);
        intent.putExtra("vpPosition", vpPosition);
        return intent;

    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basics_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Falls back to the first tab when the extra is missing.
        mVpPosition = getIntent().getIntExtra("vpPosition", 0);
        setViewHeight(mLlTop);
        setVpData();
    }

    @OnClick({R.id.ll_finish})
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    /**
     * Each fragment gets only its subId as an argument. setCurrentItem runs after setAdapter
     * because ViewPager ignores it while no adapter is set.
     */
    public void setVpData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mData.length; i++) {
            ModificationFragment basicsTestFragment = new ModificationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("subId", subId[i]);
            basicsTestFragment.setArguments(bundle);
            mList.add(basicsTestFragment);
        }

        mMagicIndicator.setBackgroundResource(R.drawable.shape_color_white_15dp);
        //配置
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mData.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mData[index]);
                mSimplePagerTitleView.setTextSize(18);
                // Every title gets the same fixed width from Utils.dipTopx with 102, not a share
                // of the screen width.
                mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(), 102));
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                // index is final, so each listener keeps its own tab. Tapping a title switches the
                // pager, and the bound indicator follows.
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
                // MODE_EXACTLY draws the line at the fixed 25 dp width set below, not at the
                // title's width. The sizes go through dip2px, so they scale with screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The two interpolators make the line's leading and trailing edges move at
                // different speeds during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_04CDB8));
                return indicator;

            }
        });

        mMagicIndicator.setNavigator(mCommonNavigator);
        // Passes the pager's scroll and selection callbacks to the strip; without this, the line
        // and title colours would not follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);

        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // With three tabs this is 2, so every fragment stays alive and none is rebuilt when
        // switching tabs.
        mVp.setOffscreenPageLimit(mData.length - 1);
        mVp.setCurrentItem(mVpPosition);
    }

    /**
     * Finishes on any SubmitFinishBasics event delivered here; the event's contents are not read.
     */
    @Subscribe
    public void getEvent(SubmitFinishBasics submitFinishBasics) {
        finish();
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
}
