/*
 * Draws five stars in a row and turns touches on them into a whole-star score. onMeasure sizes the
 * view to fit the stars and the gaps between them. onDraw fills each star in proportion to mStar.
 * onTouchEvent maps the touch x to a star number, stores it through setStar and tells the listener
 * only when the score changes. setStar clamps any value to the range 0 to 5, so fractional scores
 * such as 3.5 can be shown, but touch only produces whole values from 1 to 5.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars for a score from 0 to 5. A tap or drag on the stars sets the score to the star
 * touched, in whole stars, unless the bar is made read-only with setmClickable(false).
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Side of the square each star occupies, in pixels.
     */
    private final float mStarSize;
    private final float mStarPadding;
    /**
     * Current score, kept between 0 and STAR_COUNT by setStar.
     */
    private float mStar;
    private boolean mClickable = true;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 22 * density;
        mStarPadding = 8 * density;
        mFillPaint.setColor(Color.parseColor("#FFB400"));
        mEmptyPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars plus four gaps; at density 2 this is 5*44 + 4*16 = 284 pixels, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarPadding);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star and the gap after it form one slot, and ceil makes slot numbering start at
            // 1. With 60-pixel slots, x = 70 gives ceil(1.17) = 2.
            int star = (int) Math.ceil(x / (mStarSize + mStarPadding));
            // A touch left of the first star (x at or below 0) gives 0 or less and becomes 1; a
            // touch beyond the last star becomes 5.
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // A drag across one star sends many MOVE events; comparing with mStar reports each
            // change only once.
            if (star != mStar) {
                setStar(star);
                if (mOnRatingChangeListener != null) {
                    mOnRatingChangeListener.onRatingChange(star);
                }
            }
            if (action == MotionEvent.ACTION_DOWN) {
                // Keeps a scrolling parent from taking the drag, so sliding along the stars keeps
                // updating the score.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Share of star i to fill. With mStar 3.5, stars 0 to 2 are capped at 1, star 3 gets
            // 0.5, and star 4 gets -0.5 and stays empty.
            float filled = Math.min(1, mStar - i);
            if (filled > 0) {
                // A partial star (for example 3.5) is filled only up to its share of the width.
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * filled, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star filling the square at left, top.
     */
    private void buildStar(float left, float top) {
        mStarPath.reset();
        float centerX = left + mStarSize / 2;
        float centerY = top + mStarSize / 2;
        float outer = mStarSize / 2;
        // Inner vertices at 0.4 of the outer radius set how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices, alternating outer and inner, 36 degrees apart. The first is at minus
            // 90 degrees, so one point faces straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (centerX + radius * Math.cos(angle));
            float y = (float) (centerY + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
