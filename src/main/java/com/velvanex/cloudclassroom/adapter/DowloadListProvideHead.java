/*
 * Binds the top-level rows of a two-level node list. Each row shows a CatalogueRootBean's chapter
 * name and an arrow icon picked from its expanded state. A tap on the row asks the host node
 * adapter to expand or collapse that node at its position.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.utils.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *第一级列表
 */

public class DowloadListProvideHead extends BaseNodeProvider {


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {


        // The cast requires that only CatalogueRootBean nodes reach this provider; any other node
        // type throws ClassCastException here.
        CatalogueRootBean head = (CatalogueRootBean) baseNode;

        baseViewHolder.setText(R.id.tv_item_select_download_group_title,head.getChapter_name());


        // The icon is read from isExpanded at bind time: an expanded node gets ic_expand_more, a
        // collapsed one ic_expand_less.
        if (head.isExpanded())
        {
            baseViewHolder.setBackgroundResource(R.id.iv_item_select_download_group_expanded,R.drawable.ic_expand_more_black_24dp);
        }
        else {
            baseViewHolder.setBackgroundResource(R.id.iv_item_select_download_group_expanded,R.drawable.ic_expand_less_black_24dp);

        }
    }

    @Override
    public int getItemViewType() {
        // Type 1 keeps head rows apart from the child rows that DowloadSecondAdapter binds under
        // type 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dowload_head;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Expansion is toggled by position through the owning adapter, so the position must be the
        // node's current adapter position.
        getAdapter().expandOrCollapse(position);
        LogUtil.i("第一个Item:"+position);

    }

}
