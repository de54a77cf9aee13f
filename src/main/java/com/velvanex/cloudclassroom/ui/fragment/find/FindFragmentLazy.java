/*
 * Builds the "discover" screen: a ViewPager of five child fragments under a MagicIndicator tab bar
 * whose titles come from mdata. initView first fills mList, then gives the indicator a
 * CommonNavigator whose adapter makes one scaling title view per title and a fixed-width line
 * indicator. ViewPagerHelper links the indicator to the pager, and a ViewpagerAdapter on the child
 * fragment manager serves the pages. Title index and page index must match, because a title click
 * moves the pager to the same index. The fragment registers as a page change listener, but its
 * callbacks do nothing.
 */
package com.velvanex.cloudclassroom.ui.fragment.find;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.ui.fragment.find.consult.MessageFragment;
import com.velvanex.cloudclassroom.ui.fragment.find.hot.HotFragment;
import com.velvanex.cloudclassroom.ui.fragment.find.topic.TopicFragment;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.ScaleTransitionPagerTitleView;
import com.youyan.gear.base.mvp.MvpPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * 发现
 */
public class FindFragmentLazy extends BaseFragmentLazy implements ViewPager.OnPageChangeListener {

    @BindView(R.id.civ_personal_head)
    CircleImageView mCivPersonalHead;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp)
    ViewPager mVp;

    //标题
    private String[] mdata = {"热门", "问答", "话题", "资讯", "关注"};
    /**
     * Only keeps the title view created most recently; each getTitleView call overwrites it.
     */
    private SimplePagerTitleView mSimplePagerTitleView;
    /**
     * Pages in the same order as the mdata titles; both arrays must have the same length, since
     * the adapter and the title clicks share one index.
     */
    private List<Fragment> mList;
    private ViewpagerAdapter mvpAdapter;

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    public static FindFragmentLazy newInstance() {

        return new FindFragmentLazy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        //数据集合
        mList = new ArrayList<>();
        // Five pages for five titles: positions 0, 1 and 4 are separate HotFragment instances,
        // position 2 is a TopicFragment and position 3 is a MessageFragment.
        mList.add(new HotFragment());
        mList.add(new HotFragment());
        mList.add(new TopicFragment());
        mList.add(new MessageFragment());
        mList.add(new HotFragment());
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the titles array is null, so the navigator then builds no titles.
                return mdata == null ? 0 : mdata.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mdata[index]);
                mSimplePagerTitleView.setTextSize(18);
                //动态设置宽度
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(getActivity())/mdata.length);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_FF4B4B4B));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking title i selects page i, so changing the order of mdata means
                        // changing the order of mList too.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line keeps the fixed 30dp width set below instead of
                // following the title width. It is 4dp high with 5dp rounded corners.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // Using different interpolators for the start and end edges makes the line stretch
                // and then shrink while the pager is being swiped.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.appGreen));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the highlighted
        // title follows swipes without any code in this class's listener methods.
        ViewPagerHelper.bind(mMagicIndicator,mVp);
        //关联上了
        mvpAdapter = new ViewpagerAdapter(getChildFragmentManager(), mList, mdata);
        mVp.setAdapter(mvpAdapter);
        // A limit of length − 1 (5 − 1 = 4 on each side) keeps every one of the five pages alive
        // once created, so switching tabs does not rebuild them.
        mVp.setOffscreenPageLimit(mdata.length - 1);
        mVp.addOnPageChangeListener(this);
    }


    /**
     * This and the next two callbacks are empty, so registering as a listener has no effect on the
     * indicator or the pages.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
