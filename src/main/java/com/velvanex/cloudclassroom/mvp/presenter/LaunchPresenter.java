/*
 * Prepares the first-launch pager: loadData builds an adapter over three FirstBootFragment pages
 * and gives it to the LaunchView to attach.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvanex.cloudclassroom.mvp.interfaces.LaunchView;
import com.velvanex.cloudclassroom.ui.fragment.start.FirstBootFragment;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class LaunchPresenter extends MvpPresenter<LaunchView> {
    public LaunchPresenter(Activity activity, LaunchView view) {
        super(activity, view);
    }

    public void loadData(FragmentManager manager) {
        getView().onAdapter(new Adapter(manager));
    }

    public class Adapter extends FragmentPagerAdapter {
        /**
         * Filled once in the constructor and read by getItem and getCount, so positions 0 to 2 map
         * to FirstBootFragment.get(0) through get(2).
         */
        private List<Fragment> fragments = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
            // The page count of three is fixed here and sets what getCount returns.
            for (int i = 0; i < 3; i++) {
                fragments.add(FirstBootFragment.get(i));
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
