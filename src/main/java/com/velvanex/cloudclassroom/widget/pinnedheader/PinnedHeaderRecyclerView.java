/*
 * Intercepts a touch only when it goes down inside the rect the pinned-header decoration drew at
 * its last draw, and only while a listener is set. From then on, the list's own scrolling and row
 * clicks get none of that gesture. The click fires on ACTION_UP if the finger is still over the
 * pinned title.
 */
package com.velvanex.cloudclassroom.widget.pinnedheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that reports taps on the group title pinned by its PinnedHeaderItemDecoration, with the
 * title's adapter position. Touches that start on the pinned title go to it, not to the rows
 * drawn under it.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int position);
    }

    private OnPinnedHeaderClickListener mOnPinnedHeaderClickListener;
    /**
     * Set by an intercepted down on the pinned title and cleared by the up or cancel that ends
     * that gesture; while set, onTouchEvent consumes every event.
     */
    private boolean mHeaderPressed;

    public PinnedHeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mOnPinnedHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mOnPinnedHeaderClickListener != null
                && findPinnedHeader(event) != NO_POSITION) {
            mHeaderPressed = true;
            // Returning true on the down sends the whole gesture to onTouchEvent instead of to the
            // row under the title.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHeaderPressed) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mHeaderPressed = false;
            int position = findPinnedHeader(event);
            // An up outside the title, for example after sliding off it, ends the press with no
            // click.
            if (position != NO_POSITION) {
                mOnPinnedHeaderClickListener.onPinnedHeaderClick(position);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            mHeaderPressed = false;
        }
        return true;
    }

    /**
     * The position of the pinned title under the touch, or NO_POSITION.
     */
    private int findPinnedHeader(MotionEvent event) {
        // The first decoration whose rect holds the point answers; an empty rect, when nothing is
        // pinned, holds no point.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration) {
                PinnedHeaderItemDecoration decoration = (PinnedHeaderItemDecoration) getItemDecorationAt(i);
                if (decoration.getPinnedHeaderRect().contains((int) event.getX(), (int) event.getY())) {
                    return decoration.getPinnedHeaderPosition();
                }
            }
        }
        return NO_POSITION;
    }
}
