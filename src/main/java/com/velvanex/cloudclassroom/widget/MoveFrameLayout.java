/*
 * All dragging is handled in onTouchEvent, because onInterceptTouchEvent takes every gesture from
 * the children. ACTION_DOWN records the finger's screen position and the view's own position.
 * ACTION_MOVE shifts the view by the finger's offset once it passes the touch slop, keeping it
 * inside the parent. ACTION_UP either animates a drag to the left or right edge or, if no drag
 * began, calls the onClickItem listener.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating button that can be dragged anywhere inside its parent and snaps to the nearer side
 * edge when let go. A touch that does not move counts as a tap and is reported to the listener.
 */
public class MoveFrameLayout extends FrameLayout {

    public interface onClickItem {
        void onItems();
    }

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    /**
     * Each move sets the position from these plus the total finger offset, not from the previous
     * move.
     */
    private float mStartY;
    private boolean mDragging;
    private onClickItem mOnClickItem;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void getOnclickItems(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    /**
     * Drags start from anywhere on the button, children included.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                // Stops the parent, such as a scrolling list, from taking the gesture while the
                // button is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, which would shift
                // view-local coordinates.
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setX(clamp(mStartX + dx, parent.getWidth() - getWidth()));
                    setY(clamp(mStartY + dy, parent.getHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // The side is chosen by the button's centre. In a 1080px parent, a 200px
                    // button at x 300 has its centre at 400 < 540 and goes to 0; at x 500 its
                    // centre is 600, so it goes to 880.
                    float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(target).setDuration(200).start();
                } else if (mOnClickItem != null) {
                    mOnClickItem.onItems();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither snaps to an edge nor counts as a tap.
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float clamp(float value, float max) {
        // Limits value to 0..max; a negative max (view wider than parent) pins it at 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
