/*
 * Feeds a fixed set of fragments to a ViewPager and supplies matching tab titles, using the same
 * position to index both the fragment list and the title array.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * # (#)功能描述：Viewpager 的Fragment
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private String[] mData;

    public ViewpagerAdapter(FragmentManager fm, List<Fragment> list, String[] data) {
        super(fm);
        mList = list;
        mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragment list must hold at least as many
        // entries as mData. Otherwise getItem fails with an index error.
        return mData.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        //viewpager+tablayout联动 加载标题
        return mData[position];
    }
}
