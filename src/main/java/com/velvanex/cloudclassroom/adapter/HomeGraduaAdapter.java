/*
 * Serves a fixed list of fragments to a ViewPager and gives each page a title from a parallel
 * string array. Page i shows mList.get(i) with the title mData[i].
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeGraduaAdapter extends FragmentPagerAdapter {
    private  List<Fragment> mList;
    private  String[] mData;

    public HomeGraduaAdapter(FragmentManager fm, List<Fragment> mList, String[] mData) {
        super(fm);
        this.mList=mList;
        this.mData=mData;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, not from the fragment list, so mList must
        // hold at least mData.length fragments or getItem fails for the last positions.
        return mData.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData[position];
    }
}
