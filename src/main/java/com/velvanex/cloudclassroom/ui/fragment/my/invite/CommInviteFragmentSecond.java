/*
 * Builds the same two-page tab layout as CommInviteFragment: a child-level-1 and a child-level-2
 * list page, each given the screen type from the arguments, with a tab strip bound to the pager
 * and positions relayed as InviteRefreshEvent. It differs only in what triggers a broadcast: the
 * outer position comes from InviteOutSecondRefreshEvent, and only a BillEvent with vpPosition 2
 * resends the current pair. Both positions start at 1 and are counted from 1.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.modle.event.BillEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.InviteOutSecondRefreshEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.InviteRefreshEvent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.ChildViewPager;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommInviteFragmentSecond extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ChildViewPager mVp;
    @BindView(R.id.mGi)
    MagicIndicator mMagicIndicator;
    /**
     * Titles are indexed in the same order as the fragments list, so index 0 maps to the level-1
     * page.
     */
    private String[] indicatorData = new String[]{"一级分销", "二级分销"};
    private SimplePagerTitleView mSimplePagerTitleView;
    private List<Fragment> fragments;
    private ViewpagerAdapter mAdapter;
    /**
     * Inner tab, counted from 1, that is sent as the page position.
     */
    private int mSecondPosition = 1;
    /**
     * Outer position from the last InviteOutSecondRefreshEvent, defaulting to 1.
     */
    private int mOutPagePosition = 1;
    private int mScreenType;

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; this fragment only relays positions.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_invite;
    }

    @Override
    protected void initView() {
        // The arguments bundle must be set; an absent screen_type is forwarded to both pages as 0.
        mScreenType = getArguments().getInt("screen_type");
        fragments = new ArrayList<>();
        StairListFragemnt stairFragemnt = new StairListFragemnt();
        Bundle bundlestair = new Bundle();
        bundlestair.putInt("child_level", 1);
        bundlestair.putInt("screen_type", mScreenType);
        stairFragemnt.setArguments(bundlestair);
        fragments.add(stairFragemnt);
        SharePayListFragemnt sharePayFragemnt = new SharePayListFragemnt();
        Bundle bundleShare = new Bundle();
        bundleShare.putInt("child_level", 2);
        bundleShare.putInt("screen_type", mScreenType);
        sharePayFragemnt.setArguments(bundleShare);
        fragments.add(sharePayFragemnt);
        // Pages are held by the child fragment manager, so their lifecycle follows this fragment.
        mAdapter = new ViewpagerAdapter(getChildFragmentManager(), fragments, indicatorData);
        mVp.setAdapter(mAdapter);
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.color_fff6f6f6));
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorData == null ? 0 : indicatorData.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(indicatorData[index]);
                mSimplePagerTitleView.setTextSize(14);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.appGreen));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("点击的index" + index);
                        // The pager change fires onPageSelected, which then broadcasts the new
                        // tab.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // No indicator line is drawn; the title color and scale alone show the selection.
                return null;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVp.setAdapter(mAdapter);
        // A limit of 1 keeps both pages created, so switching tabs does not rebuild them.
        mVp.setOffscreenPageLimit(indicatorData.length-1);
        mVp.addOnPageChangeListener(this);
    }


    @Subscribe
    public void getEvent(InviteOutSecondRefreshEvent event) {
        // Example: page position 1 arriving while the second tab is shown posts out position 1
        // with page position 2.
        mOutPagePosition = event.getPagePosition();//一级，二级
        postEvent();
    }

    private void postEvent() {
        InviteRefreshEvent event = new InviteRefreshEvent();
        event.setOutPagePosition(mOutPagePosition);
        event.setPagePosition(mSecondPosition);
        // Sent on the default bus without any logging.
        EventBus.getDefault().post(event);
    }

    private int vpPosition = 1;

    @Subscribe
    public void getEvent(BillEvent event) {
        int vpPosition = event.getVpPosition();
        // Only the value 2 triggers a resend; other values are ignored.
        if (vpPosition == 2) {
            postEvent();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtil.i("onPageScrolledposition" + position);
        // Holds the 1-based index of the leftmost visible page during a scroll.
        vpPosition = position + 1;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab at position 0 stores 1 and position 1 stores 2 before the broadcast.
        LogUtil.i("onPageSelected");
        //二级分销
        mSecondPosition = position + 1;
        postEvent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtil.i("onPageScrollStateChanged");
    }

    /**
     * Nothing to handle, since no presenter reports errors.
     */
    @Override
    public void getError(Throwable e) {

    }
}
