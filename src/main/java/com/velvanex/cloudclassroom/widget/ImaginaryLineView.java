package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line along the longer side of the view: vertical when the view is taller than wide.
 */
public class ImaginaryLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    public ImaginaryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        setLineAttribute(Color.GRAY, 1, null);
    }

    /**
     * Colour, stroke width in dp and the dash pattern (on and off lengths in dp); a null pattern
     * draws 4dp dashes with 2dp gaps.
     */
    public void setLineAttribute(int color, int width, float[] dash) {
        float density = getResources().getDisplayMetrics().density;
        float[] intervals = dash == null ? new float[]{4, 2} : dash.clone();
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] *= density;
        }
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width * density);
        mPaint.setPathEffect(new DashPathEffect(intervals, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        if (getHeight() > getWidth()) {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        } else {
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
