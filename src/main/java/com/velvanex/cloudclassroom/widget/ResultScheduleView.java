/*
 * Draws a pale full-circle track and, over it, a round-capped arc that starts at the top and
 * sweeps mSweep degrees. setAnim clamps the target angle to 0..360 and animates mSweep from 0 up
 * to it over one second, redrawing on each frame. onDraw fits the ring into the largest centred
 * square inside the padding. Calling setAnim again, or detaching from the window, cancels the
 * running animator.
 */
package com.velvanex.cloudclassroom.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top, for example a score as a share of full marks: an angle
 * of 180 fills half the ring. The fill is animated from empty.
 */
public class ResultScheduleView extends View {

    protected final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Current arc sweep in degrees, written by the animator on each frame.
     */
    protected float mSweep;
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;

    public ResultScheduleView(Context context) {
        this(context, null);
    }

    public ResultScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(8 * density);
        mTrackPaint.setColor(Color.parseColor("#E9F6F1"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(8 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#31AC7D"));
    }

    /**
     * Fills the ring up to the angle in degrees (0 to 360).
     */
    public void setAnim(int angle) {
        // Cancelling the previous animation keeps two animators from writing mSweep at the same
        // time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation always starts from 0, so each call replays the fill from empty.
        mAnimator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(360, angle)));
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an animation still running from invalidating a view that has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the stroke's outer edge stays inside the
        // square instead of being clipped.
        float inset = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        if (mSweep > 0) {
            // An angle of -90 is the top of the oval, and a positive sweep runs clockwise.
            canvas.drawArc(mRect, -90, mSweep, false, mProgressPaint);
        }
    }
}
