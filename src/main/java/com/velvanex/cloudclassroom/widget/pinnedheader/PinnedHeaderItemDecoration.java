package com.velvanex.cloudclassroom.widget.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the title row (view type 0) of the group being scrolled through pinned at the top of the
 * list; the next group's title pushes it up and out. The pinned title is drawn, not a child, so
 * PinnedHeaderRecyclerView asks this decoration where it is to handle taps on it.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HEADER_VIEW_TYPE = 0;

    private final Rect mHeaderRect = new Rect();
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.ViewHolder mHeaderHolder;
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mHeaderPosition = RecyclerView.NO_POSITION;
        mHeaderRect.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        if (adapter != mAdapter) {
            mAdapter = adapter;
            mHeaderHolder = null;
        }
        int headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != HEADER_VIEW_TYPE) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }
        if (mHeaderHolder == null) {
            mHeaderHolder = adapter.createViewHolder(parent, HEADER_VIEW_TYPE);
        }
        adapter.bindViewHolder(mHeaderHolder, headerPosition);
        View header = mHeaderHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.getItemViewType(position) == HEADER_VIEW_TYPE) {
                offset = Math.min(0, child.getTop() - header.getMeasuredHeight());
                break;
            }
        }
        int left = parent.getPaddingLeft();
        canvas.save();
        canvas.translate(left, offset);
        header.draw(canvas);
        canvas.restore();
        mHeaderPosition = headerPosition;
        mHeaderRect.set(left, offset, left + header.getMeasuredWidth(), offset + header.getMeasuredHeight());
    }

    /**
     * The adapter position of the title pinned at the last draw, or NO_POSITION.
     */
    public int getPinnedHeaderPosition() {
        return mHeaderPosition;
    }

    /**
     * Where the pinned title was drawn, in the list's coordinates; empty when none is pinned.
     */
    public Rect getPinnedHeaderRect() {
        return mHeaderRect;
    }
}
