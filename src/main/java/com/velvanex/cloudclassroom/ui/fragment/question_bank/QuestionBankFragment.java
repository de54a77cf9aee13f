/*
 * Shows four subject tabs whose titles come from mdata, each backed by a child fragment, with a
 * MagicIndicator strip kept in step with the ViewPager. initView sizes the top bar and then calls
 * vpSelect, which builds the page list and the title-and-underline navigator, binds the indicator
 * to the pager and opens on tab 1. Tapping a title selects its page through the pager. When a page
 * is selected, onPageSelected posts its index on the default EventBus for every page except index
 * 3.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.event.HomeVpPositionEvent;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.revision.HomeSubjectCommFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.revision.HomeSubjectEnglishCommFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class QuestionBankFragment extends BaseFragmentLazy implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.id_vp)
    ViewPager midVp;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Tab titles in page order. This order fixes which fragment and subject id each index gets in
     * vpSelect, and the navigator count, title width and offscreen limit all derive from its
     * length.
     */
    private String[] mdata = {"英语", "数学", "逻辑", "写作"};
    /**
     * Pages in tab order, rebuilt on each vpSelect call and handed to ViewpagerAdapter together
     * with mdata.
     */
    private List<Fragment> mList;
    /**
     * Holds only the most recently built title view, because getTitleView overwrites it for every
     * index.
     */
    private SimplePagerTitleView mSimplePagerTitleView;

    private int mSubId = 16;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tk_second;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setViewHeight(mLlTop);
        vpSelect();
    }

    /**
     * Builds one page per title. Indexes 0 and 3 get HomeSubjectEnglishCommFragment with subjectId
     * 16 and 15, and indexes 1 and 2 get HomeSubjectCommFragment with subjectId 1 and 4, each
     * passed as the "subjectId" argument.
     */
    private void vpSelect() {
        mList = new ArrayList<>();
        for (int i = 0; i < mdata.length; i++) {
            if (i == 0 || i == 3) {
                HomeSubjectEnglishCommFragment commFragment = new HomeSubjectEnglishCommFragment();
                Bundle args = new Bundle();
                if (i == 0) {
                    args.putInt("subjectId", 16);
                } else {
                    args.putInt("subjectId", 15);
                }
                commFragment.setArguments(args);
                mList.add(commFragment);
            } else {
                HomeSubjectCommFragment commFragment = new HomeSubjectCommFragment();
                Bundle args = new Bundle();
                if (i == 1) {
                    args.putInt("subjectId", 1);
                } else {
                    args.putInt("subjectId", 4);
                }
                commFragment.setArguments(args);
                mList.add(commFragment);
            }
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mdata == null ? 0 : mdata.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mdata[index]);
                mSimplePagerTitleView.setTextSize(18);
                // Splits the screen width evenly across the titles, e.g. a 1080 px wide screen
                // gives each of the four titles 270 px.
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(getActivity()) / mdata.length);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.white90));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title taps only move the pager; the binding made by ViewPagerHelper.bind
                        // carries the selection back to the indicator.
                        midVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30 dp by 4 dp underline with 5 dp rounded corners
                // whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(mMagicIndicator, midVp);

        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getChildFragmentManager(), mList, mdata);
        midVp.setAdapter(viewpagerAdapter);
        // With four titles the limit is 3, so every page stays within range of the current one and
        // is kept alive once created instead of being rebuilt on swipe.
        midVp.setOffscreenPageLimit(mdata.length - 1);
        // The listener is attached before the initial selection. The pager then opens on index 1,
        // the HomeSubjectCommFragment with subjectId 1.
        midVp.addOnPageChangeListener(this);
        midVp.setCurrentItem(1);
    }


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.i("position:" + position);
        // Index 3 posts no HomeVpPositionEvent, so subscribers only hear about pages 0 to 2; e.g.
        // swiping to index 2 posts an event carrying 2.
        if (position != 3) {
            EventBus.getDefault().post(new HomeVpPositionEvent(position));

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
