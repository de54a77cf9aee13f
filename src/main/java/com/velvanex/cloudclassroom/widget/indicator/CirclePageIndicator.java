/*
 * Draws a centred row of small dots, one per page of the attached pager, with the current page's
 * dot filled. Nothing shows until setViewPager is called: before that the page count is 0, so no
 * dots are drawn. A page listener keeps mCurrentPage in step and redraws. An adapter observer
 * re-measures and redraws when the page count changes.
 */
package com.velvanex.cloudclassroom.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, one per page, the current page's dot filled in the app's green.
 * It follows page changes and changes in the number of pages.
 */
public class CirclePageIndicator extends View {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Radius 3dp and gap 10dp, converted to pixels; at density 2 that is 6 px and 20 px.
        mRadius = 3 * density;
        mSpacing = 10 * density;
        mPagePaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint.setColor(Color.parseColor("#31AC7D"));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Read now because the listener only hears later page changes.
        mCurrentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                invalidate();
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // A change in page count changes the width, so the view asks for a new layout as well
            // as a redraw.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        invalidate();
    }

    private int getPageCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Example: 3 pages at density 2 with no padding gives 3*12 + 2*20 = 76 px wide; the height
        // is 12 + 1 = 13 px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * mRadius + (count - 1) * mSpacing;
        // The row is centred in the view's actual width, which can differ from the measured one; x
        // starts at the centre of the first dot.
        float x = (getWidth() - rowWidth) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mFillPaint : mPagePaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
