/*
 * Shows the live-lesson list in three tabs, one LiveFragment per status, all in the same
 * container. The first showStatus also recovers pages the fragment manager restored after a
 * recreation, found by their "live" + index tags, and hides them. Each later selection hides the
 * current page and then shows or adds the chosen one. The pages are never removed, so each keeps
 * its loaded list.
 */
package com.velvanex.cloudclassroom.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.ui.fragment.live.LiveFragment;
import com.youyan.gear.base.mvp.MvpPresenter;

/**
 * 直播课: the live lessons by status, one LiveFragment a tab: on air (1), coming (0), replays (2).
 */
public class LiveActivity extends BaseActivity<MvpPresenter> implements TabLayout.OnTabSelectedListener {
    private static final String[] TITLES = {"正在直播", "即将直播", "课程回放"};
    /**
     * Indexed by tab position. For example, tab 1, "即将直播", passes status 0 to its fragment.
     */
    private static final int[] STATUS = {1, 0, 2};

    /**
     * One slot per tab, filled lazily; a null slot means that page was never added.
     */
    private final Fragment[] mFragments = new Fragment[STATUS.length];
    private Fragment mCurrentFragment;

    public static Intent newInstate(Context context) {
        return new Intent(context, LiveActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(this);
        // TabLayout selects the first tab added before the listener exists, so no callback fires;
        // the first page is shown here instead.
        showStatus(0);
    }

    /**
     * Each page is added once, then only shown or hidden, so it keeps its list.
     */
    private void showStatus(int index) {
        if (mCurrentFragment == null) {
            // After recreation the fragment manager restores earlier pages; reuse them.
            for (int i = 0; i < STATUS.length; i++) {
                // The tag built here must match the one used when adding pages; otherwise a
                // restored page would be missed and a duplicate added.
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("live" + i);
                if (mFragments[i] != null) {
                    // commitAllowingStateLoss lets the transaction run even after state was saved,
                    // instead of throwing.
                    getSupportFragmentManager().beginTransaction().hide(mFragments[i]).commitAllowingStateLoss();
                }
            }
        }
        if (mCurrentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).commitAllowingStateLoss();
        }
        // A page is created on first visit only. Its status goes in the arguments, which survive
        // recreation.
        if (mFragments[index] == null) {
            LiveFragment fragment = new LiveFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("status", STATUS[index]);
            fragment.setArguments(bundle);
            mFragments[index] = fragment;
            getSupportFragmentManager().beginTransaction().add(R.id.fl_live, fragment, "live" + index).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(mFragments[index]).commitAllowingStateLoss();
        }
        // Kept so the next call can hide this page before showing another.
        mCurrentFragment = mFragments[index];
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showStatus(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void getError(Throwable e) {
    }
}
