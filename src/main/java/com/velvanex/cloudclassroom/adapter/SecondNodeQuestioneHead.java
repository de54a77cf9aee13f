/*
 * Draws the top-level knowledge node (view type 1) in SectionAdapter's question tree. convert
 * casts the node to KnowledgeBean, shows its name, and picks ic_subtract when it is expanded or
 * ic_add when it is collapsed. A tap forwards the position to the adapter's expandOrCollapse,
 * which shows or hides the child rows that SecondNodeProviderContent draws.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeQuestioneHead extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        // The cast relies on SectionAdapter sending only BaseExpandNode items to type 1. A node of
        // any other class reaching this provider would throw ClassCastException.
        final KnowledgeBean catalogueRoot = (KnowledgeBean) baseNode;
        if (catalogueRoot.isExpanded()) {
            baseViewHolder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            baseViewHolder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_add);
        }
        baseViewHolder.setText(R.id.tv_name, catalogueRoot.getName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
