/*
 * Draws a CatalogueRootBean chapter node (view type 1) from the fragment_student_head layout,
 * showing the chapter name and an add or subtract icon chosen by isExpanded. A tap forwards the
 * position to the owning adapter's expandOrCollapse.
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

public class SecondStudyNodeProvideHead extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_head;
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
        // position is this header's adapter position, so the toggle shows or hides only this
        // chapter's children.
        getAdapter().expandOrCollapse(position);
    }
}
