package com.velvanex.cloudclassroom.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Wraps one pager page so onItem can look its views up once and reuse them.
 */
public class ViewHelper {

    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHelper(View itemView) {
        mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
