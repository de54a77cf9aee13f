/*
 * Draws the chapter header node (view type 1) of an expandable catalogue tree and toggles it on
 * tap. convert casts the node to CatalogueRootBean, shows its chapter name, and picks ic_subtract
 * when the node is expanded or ic_add when it is collapsed. onClick hands the position to the
 * owning adapter's expandOrCollapse, and the icon follows isExpanded the next time the row is
 * bound.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeProvideHead extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 1 must equal the value the owning adapter's getItemType returns for chapter nodes,
        // or this provider is never chosen.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        final CatalogueRootBean catalogueRootBean = (CatalogueRootBean) baseNode;
        baseViewHolder.setText(R.id.tv_name, catalogueRootBean.getChapter_name());
        if (catalogueRootBean.isExpanded()) {
            baseViewHolder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            baseViewHolder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_add);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
