/*
 * Builds a three-tab detail screen: a MagicIndicator tab strip over a ViewPager that holds one
 * RemarkFragment per entry in mdata. initView hides three header rows and builds a
 * CommonNavigator. Its adapter creates a scaling title view per index plus a single line
 * indicator. It then binds the strip to the pager and attaches a ViewpagerAdapter over the
 * fragment list. mdata sets the tab count, the fragment count and the offscreen limit, so these
 * three stay equal. The page-change callbacks are registered but have empty bodies.
 */
package com.velvanex.cloudclassroom.ui.activity.find.details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ViewpagerAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.ui.fragment.find.remark_details.RemarkFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DynamicDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.id_vp)
    ViewPager midVp;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ll_quiz_title)
    LinearLayout mLlQuizTitle;
    @BindView(R.id.ll_like)
    LinearLayout mLlLike;
    @BindView(R.id.ll_transpond)
    LinearLayout mLlTranspond;

    /**
     * Tab titles in display order; adding or removing an entry changes the number of tabs,
     * fragments and pre-loaded pages together.
     */
    private String[] mdata = {"评论", "转发", "点赞"};
    //viewpager关联的集合
    private List<Fragment> mList;

    /**
     * Holds only the most recently built title view, because each getTitleView call overwrites it.
     */
    private SimplePagerTitleView mSimplePagerTitleView;

    /**
     * Explicit intent for starting this screen; no extras are attached.
     */
    public static Intent newInstate(Context context) {
        return new Intent(context, DynamicDetailsActivity.class);
    }

    @Override
    protected void initView() {
        mTitleBar.setTitle("回复");
        mLlLike.setVisibility(View.GONE);
        mLlQuizTitle.setVisibility(View.GONE);
        mLlTranspond.setVisibility(View.GONE);
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        mList = new ArrayList<Fragment>();

        // One fragment per title, added in the same order, so pager page i always matches tab i.
        for (int i = 0; i < mdata.length; i++) {

            RemarkFragment fagment = new RemarkFragment();
            mList.add(fagment);
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check yields zero tabs instead of throwing if mdata is ever cleared.
                return mdata == null ? 0 : mdata.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);

                mSimplePagerTitleView.setText(mdata[index]);
                mSimplePagerTitleView.setTextSize(18);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_FF4B4B4B));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as a final parameter, so each title's click selects
                        // its own page rather than the last one built.
                        midVp.setCurrentItem(index);
                    }
                });

                return mSimplePagerTitleView;


            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LogUtil.i("当前的宽度:");

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // ahead and then catches up while the page slides.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.appGreen));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // The bind forwards the pager's scroll and selection events to the strip; together with
        // the title click listeners this keeps tab and page in step in both directions.
        ViewPagerHelper.bind(mMagicIndicator, midVp);
        ViewpagerAdapter mAdapter = new ViewpagerAdapter(getSupportFragmentManager(), mList, mdata);
        midVp.setAdapter(mAdapter);

        //给ViewPager设置预加载其它界面
        midVp.setOffscreenPageLimit(mdata.length - 1);

        midVp.addOnPageChangeListener(this);
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
