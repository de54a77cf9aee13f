/*
 * Builds a discovery screen with a tabbed pager and two shortcut rows. initView sets the title and
 * then calls setVpData, which creates one LearningToolFragment per entry in mTabList. It then
 * links a CommonNavigator indicator to the ViewPager and installs the pager adapter on the child
 * fragment manager. Tab count, titles, pages and the offscreen cache all come from mTabList, so
 * adding an entry adds a tab and a page together. The views are assigned by
 * FindFragment_ViewBinding before initView uses them, and the two row clicks open applets through
 * JumpApplet.
 */
package com.velvanex.cloudclassroom.ui.fragment.find_new;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.utils.JumpApplet;
import com.velvanex.cloudclassroom.utils.LogUtil;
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

/**
* 功能描述：发现
*/

public class FindFragment extends BaseFragmentLazy {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Single source for the tab count, each tab's title text and the pager's offscreen limit.
     */
    private String[] mTabList = {"学习工具"};
    /**
     * Filled by setVpData and handed to the pager adapter, one fragment per tab in tab order.
     */
    private List<Fragment> mList;

    private CommonNavigator mCommonNavigator;
    /**
     * Holds only the most recent title view, because each getTitleView call overwrites it.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private BaseFragmentPagerNewAdapter mVpAdapter;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_new;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        titleBar.setTitle("发现");

        setVpData();
    }

    /**
     * 设置Vp的数据（即Vp加载的Fragment）
     */
    public void setVpData() {
        //设置Vp
        mList = new ArrayList<>();
        // Every tab currently gets its own fresh LearningToolFragment instance.
        for (int i = 0; i < mTabList.length; i++) {
            LearningToolFragment fragment = new LearningToolFragment();
            // An empty Bundle makes getArguments non-null in the page fragment.
            fragment.setArguments(new Bundle());
            mList.add(fragment);
        }
        //设置指示器
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        mCommonNavigator = new CommonNavigator(getContext());
        //适配器
        mCommonNavigator.setScrollPivotX(0.65f);
        // Supplies one scaling title view per mTabList entry and one shared underline indicator
        // for the strip.
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so each title's click listener jumps to its own page.
                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                mSimplePagerTitleView.setText(mTabList[index]);
                mSimplePagerTitleView.setTextSize(16);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Selecting the page here also moves the indicator, through the
                        // ViewPagerHelper binding below.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 25dp bar, 4dp tall with 5dp corners, rather than
                // matching each title's width. dip2px converts each size to pixels for the screen
                // density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The two ends use different interpolators, so the bar's leading and trailing
                // edges move at different rates during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        //将ViewPager和ViewPagerIndicator绑定
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        // The child fragment manager nests the page fragments inside this fragment's lifecycle.
        mVpAdapter = new BaseFragmentPagerNewAdapter(getChildFragmentManager(), mList);
        // The offscreen limit is then set to the tab count minus one to keep every page alive.
        // With one tab that gives 0, which ViewPager raises to its minimum of 1.
        mVp.setAdapter(mVpAdapter);
        //设置缓存
        mVp.setOffscreenPageLimit(mTabList.length - 1);
    }

    /**
     * Both rows share this handler and are told apart by view id. Each opens a different applet
     * id, with an empty string as the third argument.
     */
    @OnClick({R.id.rl_data_bank, R.id.rl_collect})
    public void onclickItem(View view) {
        // Ids other than the two rows fall through with no action.
        switch (view.getId()) {
            case R.id.rl_data_bank://题库
                JumpApplet.jumpAppletTwo(getContext(), "YOUR_DATA_BANK_APPLET_ID", "");
                break;
            case R.id.rl_collect://收藏
                JumpApplet.jumpAppletTwo(getContext(), "YOUR_COLLECT_APPLET_ID", "");
                break;
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is created, and nothing in this class calls getPresenter.
        return null;
    }

    /**
     * Errors are ignored.
     */
    @Override
    public void getError(Throwable e) {

    }
}
