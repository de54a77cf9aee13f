/*
 * A fragment pager adapter that reports zero pages, so a pager using it shows nothing; getItem
 * returns null for any position.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

//公共Adapter
public class CommAdapter extends FragmentPagerAdapter {


    public CommAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
