/*
 * Shows four CollectErrorFragment tabs in a ViewPager under a MagicIndicator strip bound to it.
 * newState stores a type in the Intent, and initView reads it into mType and picks the title bar
 * text. initData then passes subId and mType to every fragment, so initView must run first or the
 * fragments receive 0. A presenter is created in initPresenter, but getData, getError and the
 * page-change callbacks have empty bodies.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.collect_error;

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
import com.velvanex.cloudclassroom.mvp.interfaces.CollectErrorView;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.mvp.presenter.CollectErrorPresent;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.collect_error.CollectErrorFragment;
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

public class CollectErrorActivity extends BaseActivity<CollectErrorPresent> implements CollectErrorView, ViewPager.OnPageChangeListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;

    /**
     * Tab titles. Entry i pairs with subId[i], so both arrays need the same length and order.
     */
    private String[] mData = {"数学", "逻辑", "英语", "写作"};
    private int[] subId = {1, 4, 16, 15};
    /**
     * Each getTitleView call replaces this; it ends up holding the last title created.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private CommonNavigator mCommonNavigator;
    /**
     * A value of 1 selects the first title text; any other value, including the -1 default,
     * selects the second.
     */
    private int mType;
    private List<Fragment> mList;
    private BaseFragmentPagerNewAdapter mVpAdapter;

    /**
     * Only the type is passed, so the pager always opens on the first tab.
     */
    public static Intent newState(Context context, int type) {
        Intent intent = new Intent(context, CollectErrorActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected CollectErrorPresent initPresenter() {
        return new CollectErrorPresent(this, this);
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", -1);

        if (mType == 1) {
            titleBar.setTitle("错题本");
        } else {
            titleBar.setTitle("收藏本");
        }
    }

    @Override
    protected void initData() {
        // One fragment per tab, each carrying its subject id and the shared mType in its
        // arguments.
        mList = new ArrayList<>();
        for (int i = 0; i < mData.length; i++) {
            CollectErrorFragment collectErrorFragment = new CollectErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("subId", subId[i]);
            bundle.putInt("type", mType);
            collectErrorFragment.setArguments(bundle);
            mList.add(collectErrorFragment);
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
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
                // Titles split the screen width equally using integer division; if
                // Utils.getScreenWidth returns 1080, each of the four titles gets 270.
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(CollectErrorActivity.this) / mData.length);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                // index is final, so each title switches the pager to its own tab.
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
                // The line is a fixed 25 dp wide instead of matching the title. The two
                // interpolators move its start and end edges at different speeds while the pager
                // scrolls.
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
        // Passes pager scrolling and selection to the strip, so the line and title colours follow
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // With four tabs this is 3, so every fragment stays alive while switching tabs.
        mVp.setOffscreenPageLimit(mData.length - 1);
        // Registers this activity for page changes, though its three callbacks below do nothing.
        mVp.addOnPageChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_error;
    }

    @Override
    public void getData(ArrayList<CollectErrorBean> data) {

    }

    @Override
    public void getError(Throwable error) {

    }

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
