/*
 * Adapter for TopicBean rows whose convert binds nothing, so each row shows only what its layout
 * resource defines.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.mvp.modle.find.TopicBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TopicHeadAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    public TopicHeadAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Left empty: no field of the TopicBean reaches the view.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable TopicBean teachers) {
    }
}
