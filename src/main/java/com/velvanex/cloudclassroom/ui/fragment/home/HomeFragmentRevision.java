/*
 * Builds the group-1 home page as tabs over a ViewPager. The tab list comes synchronously from
 * LabelsSingleSubPrensent.getData: the first entry becomes a HomeFragment, and each later entry
 * becomes a LabelsSingleSubFragment that receives the entry's id as "twoId". A MagicIndicator
 * CommonNavigator draws the titles with an underline indicator and is bound to the pager, so
 * swiping and tapping stay in sync.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.LabelsSingleSubView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeRevisionBean;
import com.velvanex.cloudclassroom.mvp.presenter.LabelsSingleSubPrensent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;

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

public class HomeFragmentRevision extends BaseFragmentLazy<LabelsSingleSubPrensent> implements LabelsSingleSubView {

    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    private List<HomeRevisionBean> dataList;
    private CommonNavigator mCommonNavigator;
    private List<Fragment> mList;
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;

    @Override
    protected LabelsSingleSubPrensent initPresenter() {
        return new LabelsSingleSubPrensent(getActivity(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_revision;
    }

    @Override
    protected void initView() {

        mList = new ArrayList<>();
        // getData returns the list right away, and the pages, titles and offscreen limit are all
        // sized from it.
        dataList = getPresenter().getData();
        // first tab is the home page, the rest are single-subject pages
        for (int i = 0; i < dataList.size(); i++) {
            // Index 0 always maps to the home feed; its own id is not passed on.
            if(i==0){
                HomeFragment homeFragment = new HomeFragment();
                mList.add(homeFragment);
            }else {
                LabelsSingleSubFragment mSingleSub = new LabelsSingleSubFragment();
                Bundle bundle = new Bundle();
                // Each subject page learns which entry it shows only through this "twoId"
                // argument.
                bundle.putInt("twoId", dataList.get(i).getId());
                mSingleSub.setArguments(bundle);
                mList.add(mSingleSub);
            }

        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        mCommonNavigator = new CommonNavigator(getContext());
        // The selected title is scrolled toward 65% of the bar's width.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs instead of throwing.
                return dataList == null ? 0 : dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(dataList.get(index).getName());
                mSimplePagerTitleView.setTextSize(18);
                // More than four tabs get a fixed 65 dp width and scroll; otherwise the screen is
                // split evenly. For example, a 1080 px screen with 3 tabs gives 360 px per title.
                if (dataList.size() > 4) {
                    mSimplePagerTitleView.setWidth(Utils.dipTopx(getContext(),65));
                } else {
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(getActivity()) / dataList.size());
                }
                mSimplePagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.Color_050505));
                mSimplePagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper then moves the
                        // indicator.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a 25 dp line whatever the title width, 4 dp tall with 5 dp
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));

                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The accelerate and decelerate interpolators make the line's two ends move at
                // different speeds while the pager swipes.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        // Pages use the child fragment manager, so they belong to this fragment rather than the
        // activity.
        mVpadapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), mList);
        mVp.setAdapter(mVpadapter);
        // size − 1 keeps every page alive; with 5 tabs the limit is 4, so no page is destroyed and
        // reloaded when swiping.
        mVp.setOffscreenPageLimit(dataList.size()-1);
    }
    private BaseFragmentPagerNewAdapter mVpadapter;
    @Override
    protected void initData() {



    }

    @Override
    public void getError(Throwable e) {

    }
}
