/*
 * String-backed adapter with an empty convert, so every row shows only its layout and the items
 * affect only how many rows there are.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoExplainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoExplainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String LiveListBean) {
    }
}
