package com.youyan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A small replacement of the maker's private library (com.youyan.widget), written from the app's callers.
 * A ViewPager that pages only through setCurrentItem: swiping is off and the page changes without
 * scrolling through the pages between.
 */
public class ScrollNoOverturnViewPager extends ViewPager {

    public ScrollNoOverturnViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
