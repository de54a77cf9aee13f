/*
 * Shows a five-tab screen of past exam papers, with one page per subject and a top tab strip that
 * stays in step with a ViewPager. initView reads the starting tab from the launching intent, sets
 * the title and calls setVpData. setVpData builds one FragmentQuestionMore per tab, wires the
 * MagicIndicator navigator, binds it to the pager and then selects the requested tab. The tab
 * titles in mData and the ids in subId are read together by index, so tab i always loads subject
 * id subId[i].
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.question_more;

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
import com.velvanex.cloudclassroom.ui.fragment.question_bank.more.FragmentQuestionMore;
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

/**
 * @description: 历年真题
 */
public class SatActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Reassigned on every getTitleView call, so it refers only to the most recently built title
     * view, not to all tabs.
     */
    private ScaleTransitionPagerTitleView mSimplePagerTitleView;
    private CommonNavigator mCommonNavigator;
    private BaseFragmentPagerNewAdapter mVpAdapter;
    private List<Fragment> mList;
    /**
     * Tab labels, parallel to subId: both arrays must keep the same length and order, or a tab
     * gets the wrong subject id or an index error in setVpData.
     */
    private String[] mData = {"全科", "数学", "逻辑", "英语", "写作"};
    /**
     * Subject ids passed to each tab's fragment; for example, tab 0 "全科" gets 54 and tab 1 "数学"
     * gets 1.
     */
    private int[] subId = {54, 1, 4, 16, 15};
    /**
     * Tab to open first, taken from the intent; it is -1 when the caller set none.
     */
    private int mVpPosition;

    /**
     * @param context
     * @param vpPosition
     * @description: 页面ViewPager位置
     */
    public static Intent newInstate(Context context, int vpPosition) {
        // The position is stored under "vpPosition", the key that initView reads back.
        Intent intent = new Intent(context, SatActivity.class);
        intent.putExtra("vpPosition", vpPosition);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_more;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // With the -1 default, setVpData passes -1 to setCurrentItem, which ViewPager clamps to 0,
        // so the first tab opens.
        mVpPosition = getIntent().getIntExtra("vpPosition", -1);
        titleBar.setTitle("历年真题");
        setVpData();
    }

    //设置ViewPager和指示器
    public void setVpData() {
        mList = new ArrayList<>();
        for (int i = 0; i < mData.length; i++) {
            // Each fragment gets its own arguments bundle holding its subject id and entrance 1,
            // the same entrance for all five tabs.
            FragmentQuestionMore mFragmentQuestionMore = new FragmentQuestionMore();
            Bundle bundle = new Bundle();
            bundle.putInt("subId", subId[i]);
            bundle.putInt("entrance", 1);
            mFragmentQuestionMore.setArguments(bundle);
            mList.add(mFragmentQuestionMore);
        }
        mMagicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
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
                // A fixed width splits the screen evenly among the titles; for example, a 1080 px
                // wide screen gives each of the five tabs 216 px.
                mSimplePagerTitleView.setWidth(Utils.getScreenWidth(SatActivity.this) / mData.length);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.Color_7E7E80));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager page, and the indicator then follows
                        // through the ViewPagerHelper binding below.
                        mVp.setCurrentItem(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LogUtil.i("当前的宽度:");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 25 dp line width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_04CDB8));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the underline and title
        // colours move with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVp);
        mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
        mVp.setAdapter(mVpAdapter);
        // With five tabs this is 4, so every fragment stays created and is not rebuilt when
        // jumping between distant tabs.
        mVp.setOffscreenPageLimit(mData.length - 1);
        // Runs after the adapter is set, so the pager already has its five pages when the
        // requested position is applied.
        mVp.setCurrentItem(mVpPosition);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }
}
