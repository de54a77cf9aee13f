/*
 * A RecyclerView that decides, for each touch gesture, whether its parent may take over the
 * touches. On ACTION_DOWN it records the start point and stops the parent from intercepting. On
 * each ACTION_MOVE it compares horizontal and vertical travel, and lets the parent intercept only
 * when this list cannot scroll further in the dominant direction. Up or cancel lifts the block,
 * and every event still goes on to RecyclerView's own dispatch.
 */
package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

//实现ViewPager左右滑动时不上下滑动（ItemView内容很少时）
public class RecyclerViewViewPager extends RecyclerView {

    public RecyclerViewViewPager(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start point of the current gesture, written on ACTION_DOWN and read on each later
     * ACTION_MOVE.
     */
    private int startX;
    private int startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // 请求父布局不要拦截ACTION_DOWN
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();

                // Example: start (100,200), now (60,210) gives dx 40 > dy 10, so the move is
                // horizontal; canScrollHorizontally(40) checks for content further right, and a
                // false result at the edge lets the parent intercept. Equal travel falls to the
                // vertical branch.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {//左右滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {//上下滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The switch only changes the parent's permission; the event always reaches RecyclerView,
        // so its own scrolling is unchanged.
        return super.dispatchTouchEvent(ev);
    }

}
