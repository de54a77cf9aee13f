package com.velvanex.cloudclassroom.widget.chat_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A chat bubble holding a message: a white rounded box with a small arrow on its left pointing at
 * the sender's picture. The arrow's width is added to the left padding so the content stays inside
 * the box.
 */
public class ChatView extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mBox = new RectF();
    private final float mArrowWidth;
    private final float mArrowTop;
    private final float mRadius;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 6 * density;
        mArrowTop = 14 * density;
        mRadius = 6 * density;
        mPaint.setColor(Color.WHITE);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        setPadding(getPaddingLeft() + (int) mArrowWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBox.set(mArrowWidth, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mBox, mRadius, mRadius, Path.Direction.CW);
        mPath.moveTo(mArrowWidth, mArrowTop - mArrowWidth);
        mPath.lineTo(0, mArrowTop);
        mPath.lineTo(mArrowWidth, mArrowTop + mArrowWidth);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
