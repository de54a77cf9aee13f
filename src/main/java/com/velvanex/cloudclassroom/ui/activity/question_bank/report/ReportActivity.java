/*
 * Shows a report screen with three subject tabs, each backed by a fragment that receives its own
 * "subId" argument. initView sets up the title bar and reads the starting tab index from the
 * launch intent. initData calls setVpData and makes the back icon finish the activity. On its
 * first call, setVpData builds the fragments, the tab indicator and the pager adapter and binds
 * them together. Later calls rebuild the fragment list and hand it to the existing adapter.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.BaseFragmentPagerNewAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.modle.event.LoginEvent;
import com.velvanex.cloudclassroom.mvp.modle.event.OutLoginEvent;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.report.ReportSecondEnglishFragment;
import com.velvanex.cloudclassroom.ui.fragment.question_bank.report.ReportSecondFragment;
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

public class ReportActivity extends BaseActivity {
    @BindView(R.id.mi)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mVp;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private BaseFragmentPagerNewAdapter mVpAdapter;

    private ScaleTransitionPagerTitleView mSimplePagerTitleView;

    private List<Fragment> mList;

    /**
     * Tab labels, index-aligned with subId; index 0 is the only tab that gets
     * ReportSecondEnglishFragment.
     */
    private String[] mData = {"英语", "数学", "逻辑"};

    /**
     * Each value is passed to the fragment at the same index as its "subId" argument.
     */
    private int subId[] = {16, 1, 4};

    /**
     * While 1, the pager and indicator have not been built; setVpData sets it to 2 after its first
     * run, so every later call takes the refresh path.
     */
    private int mType = 1;

    private int mVpPosition;

    /**
     * Builds the launch intent; vpPosition is the zero-based tab to open, so 2 opens the third
     * tab.
     */
    public static Intent newInState(Context context, int vpPosition) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("vpPosition", vpPosition);
        return intent;
    }

    @Subscribe
    public void getEvent(LoginEvent loginEvent) {
    }

    @Subscribe
    public void getEvent(OutLoginEvent outLoginEvent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.report));
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIcon(R.mipmap.bar_icon_back_white);
        // Falls back to 0, the first tab, when the caller put no extra; setVpData reads this value
        // at its end.
        mVpPosition = getIntent().getIntExtra("vpPosition", 0);
    }

    @Override
    protected void initData() {
        setVpData();

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable error) {

    }

    /**
     * The first call creates the navigator and adapter that the refresh branch later reuses, so
     * the refresh branch depends on a first call having already run.
     */
    public void setVpData() {
        LogUtil.i("mType:" + mType);
        mList = new ArrayList<>();
        if (mType == 1) {
            for (int i = 0; i < mData.length; i++) {
                if (i == 0) {
                    ReportSecondEnglishFragment fragment = new ReportSecondEnglishFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", subId[i]);
                    fragment.setArguments(bundle);
                    mList.add(fragment);
                } else {
                    ReportSecondFragment fragment = new ReportSecondFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", subId[i]);
                    fragment.setArguments(bundle);
                    mList.add(fragment);
                }
            }
            mMagicIndicator.setBackgroundResource(R.drawable.shape_gradual_report);
            mCommonNavigator = new CommonNavigator(getContext());
            // Sets where the navigator keeps the selected title while scrolling, as a fraction of
            // its width.
            mCommonNavigator.setScrollPivotX((float)0.65);
            mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mData.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    mSimplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    mSimplePagerTitleView.setText(mData[index]);
                    mSimplePagerTitleView.setTextSize(18);
                    // Gives each title one third of the screen so the three tabs fill it; on a
                    // 1080 px screen, each title is 360 px wide.
                    mSimplePagerTitleView.setWidth(Utils.getScreenWidth(ReportActivity.this) / 3);
                    mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.white90));
                    mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                    mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own index, so tapping a title switches
                            // the pager to that page.
                            mVp.setCurrentItem(index);
                        }
                    });
                    return mSimplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LogUtil.i("当前的宽度:");
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 25 dp underline whatever the title's width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    indicator.setLineWidth(UIUtil.dip2px(context, 25));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                    indicator.setColors(getResources().getColor(R.color.white));
                    return indicator;
                }
            });
            mMagicIndicator.setNavigator(mCommonNavigator);
            // Links the indicator to the pager so that swiping moves the underline and selection
            // follows the pager.
            ViewPagerHelper.bind(mMagicIndicator, mVp);

            mVpAdapter = new BaseFragmentPagerNewAdapter(getSupportFragmentManager(), mList);
            mVp.setAdapter(mVpAdapter);
            // With three tabs the limit is 2, so both neighbours of any page stay loaded and all
            // three fragments remain created.
            mVp.setOffscreenPageLimit(mData.length - 1);
        } else {
            mList.clear();
            for (int j = 0; j < mData.length; j++) {
                if (j == 0) {
                    ReportSecondEnglishFragment fragment = new ReportSecondEnglishFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", subId[j]);
                    fragment.setArguments(bundle);
                    mList.add(fragment);
                } else {
                    ReportSecondFragment fragment = new ReportSecondFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subId", subId[j]);
                    fragment.setArguments(bundle);
                    mList.add(fragment);
                }
            }
            LogUtil.i("twoList:" + mList.size());
            // Reuses the navigator and adapter built on the first call instead of creating new
            // ones.
            mCommonNavigator.notifyDataSetChanged();
            mVp.setCurrentItem(0);
            // Swaps the rebuilt fragments into the existing adapter so the pager shows the new
            // instances.
            mVpAdapter.setFragments(mList);
            mVp.setOffscreenPageLimit(mList.size());
        }
        // Flips to the refresh path for any later call.
        mType = 2;
        // Both branches end by selecting the intent's tab; on the refresh path this overrides the
        // reset to 0 made just before.
        mVp.setCurrentItem(mVpPosition);
    }

    private CommonNavigator mCommonNavigator;
}
