/*
 * setList replaces the child ImageViews with new ones and starts loading each through GlideHelper.
 * onMeasure and onLayout then give every child the same square cell and place the cells row by
 * row. The grid shape depends only on the child count, and mGap separates both rows and columns.
 */
package com.velvanex.cloudclassroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvanex.cloudclassroom.support.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post in a grid of square cells: one picture shows larger, two or four in two
 * columns, otherwise three columns, at most nine pictures.
 */
public class MultiImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final int mGap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp gap converted to pixels.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the pictures at these addresses; the list is copied, so the caller may reuse it.
     */
    public void setList(List<String> urls) {
        removeAllViews();
        List<String> shown = new ArrayList<>();
        if (urls != null) {
            // 12 addresses give 9 pictures; the rest are dropped.
            shown.addAll(urls.subList(0, Math.min(urls.size(), MAX_COUNT)));
        }
        for (String url : shown) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            GlideHelper.getInstance().displaImage(url, imageView);
        }
        // With no pictures the view is hidden entirely.
        setVisibility(shown.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    private int getColumns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        // 4 pictures make a 2x2 grid; 5 use 3 columns and 2 rows.
        return count == 2 || count == 4 ? 2 : 3;
    }

    private int getCellSize(int contentWidth) {
        if (getChildCount() == 1) {
            return contentWidth * 2 / 3;
        }
        // Cells are a third of the width even with two columns, so 2 or 4 pictures leave the right
        // third empty. With content 300px and a 4px gap: (300 - 8) / 3 = 97.
        return (contentWidth - 2 * mGap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = getCellSize(width - getPaddingLeft() - getPaddingRight());
        // Rounds up: 5 pictures in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + getColumns() - 1) / getColumns();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 97px with one 4px gap make 198px, plus padding.
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumns();
        int cell = getCellSize(getWidth() - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // i % columns gives the column and i / columns the row, so with 3 columns the fourth
            // picture starts row two.
            int left = getPaddingLeft() + i % columns * (cell + mGap);
            int top = getPaddingTop() + i / columns * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
