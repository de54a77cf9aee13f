/*
 * Serves a list of prepared GridViews as ViewPager pages, one grid per page.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {


    /**
     * ViewPager的数据源，里面是每一页对应的GridView
     */
    private List<GridView> viewLists;

    public MyViewPagerAdapter() {
        this.viewLists = new ArrayList<>();
    }

    /**
     * Replaces all pages with the given grids, then tells the pager to rebuild.
     */
    public void add(List<GridView> gridViews) {
        if (viewLists.size() > 0) {
            viewLists.clear();
        }
        viewLists.addAll(gridViews);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and re-create every page after add, so replaced grids
        // do not stay on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The grid itself is the page key, which is why isViewFromObject compares by identity.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
