/*
 * Feeds a ViewPager from a list of fragments and lets the caller swap the whole list, first
 * removing the old fragments from the FragmentManager so that the pager rebuilds every page.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

public class BaseFragmentNewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private FragmentManager fm;

    public BaseFragmentNewPagerAdapter(@NonNull FragmentManager fm,     List<Fragment>  mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
        this.fm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void setFragments(List<Fragment> mFragmentList){
        LogUtil.i("fragments数量:"+this.mFragmentList.size());
        if(this.mFragmentList!=null){
            LogUtil.i("fragments数量:我来了不为空");
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.mFragmentList){
                ft.remove(f);
            }
            LogUtil.i("fragments数量:我提交了");
            ft.commitAllowingStateLoss();
            // The removal runs at once rather than later, so the old fragments are gone before
            // notifyDataSetChanged. Otherwise FragmentPagerAdapter could find them again by tag
            // and reattach them at the same positions.
            fm.executePendingTransactions();
        }
        LogUtil.i("fragments数量:我出来了111");
        this.mFragmentList.clear();
        this.mFragmentList = mFragmentList;
        LogUtil.i("更改之后fragments数量:"+this.mFragmentList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every page makes the pager destroy and recreate all pages on
        // notifyDataSetChanged, which the list swap in setFragments relies on.
        return POSITION_NONE;
    }
}
