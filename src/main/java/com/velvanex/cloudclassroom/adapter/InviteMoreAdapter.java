/*
 * A BaseQuickAdapter for KnowledgeBean items over the layout given to the constructor; convert
 * writes nothing, so each row shows its layout's own content.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviteMoreAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {
    public InviteMoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable KnowledgeBean item) {





    }
}
