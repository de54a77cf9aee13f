/*
 * Serves a list of fragments to a ViewPager and supports replacing that list wholesale. The old
 * fragments are detached from the FragmentManager, and then the pager is told to rebuild its pages
 * from the new list.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

public class BaseFragmentPagerNewAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private FragmentManager fm;

    public BaseFragmentPagerNewAdapter(@NonNull FragmentManager fm,
                                       List<Fragment> mFragmentList) {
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

    public void setFragments(List<Fragment> mFragmentList) {
        LogUtil.i("fragments数量:" + this.mFragmentList.size());
        if (this.mFragmentList != null) {
            LogUtil.i("fragments数量:我来了不为空");
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragmentList) {
                ft.remove(f);
            }
            LogUtil.i("fragments数量:我提交了");
            // commitAllowingStateLoss lets the swap go through even after the host has saved its
            // state. executePendingTransactions then applies the removals synchronously, so the
            // new pages are not matched to the old fragments' tags.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        LogUtil.i("fragments数量:我出来了111");
        // The held list is emptied only after its fragments were removed, and the field then
        // points at the caller's list, whose size getCount reports from now on.
        this.mFragmentList.clear();
        this.mFragmentList = mFragmentList;
        LogUtil.i("更改之后fragments数量:" + this.mFragmentList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;//重写这个方法，即可实现fragment的选择性刷新
    }
}
