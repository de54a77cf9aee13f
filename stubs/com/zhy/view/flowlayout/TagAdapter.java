/*
 * Stands for com.zhy.view.flowlayout.TagAdapter (FlowLayout library).
 * A small replacement written from the app's calls: the tags' data and the view of each.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagData;

    public TagAdapter(List<T> data) {
        mTagData = data;
    }

    public int getCount() {
        return mTagData == null ? 0 : mTagData.size();
    }

    public T getItem(int position) {
        return mTagData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
