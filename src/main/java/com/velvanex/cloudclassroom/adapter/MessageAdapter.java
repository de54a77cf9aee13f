/*
 * Message list adapter whose convert binds nothing, so every row shows only what its layout
 * defines, whatever message it holds.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.mvp.modle.find.MessageBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//消息
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MessageBean item) {
    }
}
