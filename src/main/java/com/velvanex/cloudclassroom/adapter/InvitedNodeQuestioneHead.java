/*
 * Draws the expandable head rows of the invite list: the username plus an add or subtract icon
 * chosen from the node's expanded state. A tap on the row expands or collapses its children
 * through the owning node adapter.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * des    ：一级节点
 */
public class InvitedNodeQuestioneHead extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // Nodes of type 1 must be InvitedToRecordBean, or this cast throws ClassCastException.
        InvitedToRecordBean mList = (InvitedToRecordBean) item;
        if (mList.isExpanded()) {
            helper.setBackgroundResource(R.id.iv_add_colse,R.drawable.ic_subtract);
        } else {
            helper.setBackgroundResource(R.id.iv_add_colse,R.drawable.ic_add);
        }
        helper.setText(R.id.tv_name, mList.getUsername());
    }


    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        // Must equal the 1 that InviteSelectAdapter returns for BaseExpandNode items.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invited_head;
    }
}
