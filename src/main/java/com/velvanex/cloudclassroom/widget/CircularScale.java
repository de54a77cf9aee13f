package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The grade ring of a subject's last assessment: the ring fills to an angle (360 for 优, 240 for
 * 良, ...) with the grade written in its middle. When the screen gives it a circle path, the ring
 * is drawn along that path, starting at the top.
 */
public class CircularScale extends ResultScheduleView {

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mSegment = new Path();
    private final RectF mBounds = new RectF();
    private Path mPath;
    private String mLabel = "";

    public CircularScale(Context context) {
        this(context, null);
    }

    public CircularScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setColor(Color.parseColor("#31AC7D"));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAnim(int angle, String label) {
        mLabel = label == null ? "" : label;
        setAnim(angle);
    }

    /**
     * The circle to draw the ring on; an empty path (the view not laid out yet) keeps the default
     * ring that fits the view.
     */
    public void setPath(Path path) {
        mPath = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPath == null || mPath.isEmpty()) {
            super.onDraw(canvas);
        } else {
            mPath.computeBounds(mBounds, true);
            canvas.save();
            // A circle path starts at its rightmost point; turning it back a quarter starts the
            // fill at the top.
            canvas.rotate(-90, mBounds.centerX(), mBounds.centerY());
            canvas.drawPath(mPath, mTrackPaint);
            PathMeasure measure = new PathMeasure(mPath, false);
            mSegment.reset();
            measure.getSegment(0, measure.getLength() * mSweep / 360f, mSegment, true);
            canvas.drawPath(mSegment, mProgressPaint);
            canvas.restore();
        }
        Paint.FontMetrics metrics = mLabelPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mLabel, getWidth() / 2f, baseline, mLabelPaint);
    }
}
