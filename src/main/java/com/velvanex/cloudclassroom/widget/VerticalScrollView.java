/*
 * A vertical NestedScrollView that gives up a touch gesture whenever the finger has moved farther
 * sideways than up or down since it went down, so horizontally scrolling children keep that
 * gesture. Every other case falls through to NestedScrollView's own interception.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 横向滑动时不拦截事件，交给子视图处理
 */
public class VerticalScrollView extends NestedScrollView {
    public VerticalScrollView(@NonNull Context context) {
        super(context);
    }

    public VerticalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start point of the current gesture; reset on each ACTION_DOWN and compared with every move.
     */
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时候的坐标
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取到距离差
                // Math.abs(x) 获取绝对值
                float dx = Math.abs(x - mDownPosX);
                float dy = Math.abs(y - mDownPosY);
                // x轴位移大于y轴，则不拦截，交给子视图处理
                if (dx > dy) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
