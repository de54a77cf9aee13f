/*
 * Pages through a fragment list supplied by the caller, and setFragments swaps the whole list.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class CommVpAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private FragmentManager fm;

    public CommVpAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setFragments(List<Fragment> fragments) {
        if (mList != null) {
            // Old fragments are removed and the transaction is run at once. The pager reuses
            // fragments by tag, so this makes it call getItem for the new list instead of
            // reattaching the old ones.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mList) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        mList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages.
        return POSITION_NONE;
    }
}
