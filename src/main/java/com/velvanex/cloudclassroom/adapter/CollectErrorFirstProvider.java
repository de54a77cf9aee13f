/*
 * Renders the top level of the wrong-question tree: a title, a total count, a background chosen by
 * title and an arrow showing whether the node is open. A tap expands or collapses the node with a
 * payload. The library then calls the payload form of convert, which redraws only the arrow
 * instead of the whole row.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 题库 错题
 */
public class CollectErrorFirstProvider extends BaseNodeProvider {

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        CollectErrorBean collectErrorBean = (CollectErrorBean) data;
        helper.setText(R.id.tv_name, collectErrorBean.getTitle());
        // Appending an empty string passes the count as text; the int overload of setText would
        // treat the number as a string resource id.
        helper.setText(R.id.tv_number, collectErrorBean.getTotal() + "");
        ImageView iv_right = helper.getView(R.id.iv_right);
        RelativeLayout rl_out = helper.getView(R.id.rl_out);
        // Only three exact titles choose a colored background; any other title, or null, sets none
        // here.
        if (collectErrorBean.getTitle() != null) {
            if (collectErrorBean.getTitle().equals("已消灭错题")) {
                rl_out.setBackgroundResource(R.drawable.shape_collect_error_4ad4b2_1eb08c);
            } else if (collectErrorBean.getTitle().equals("全部错题")) {
                rl_out.setBackgroundResource(R.drawable.shape_collect_error_a59ef2_786fe8);
            } else if (collectErrorBean.getTitle().equals("全部收藏")) {
                rl_out.setBackgroundResource(R.drawable.shape_collect_error_2ad5c3_19bead);
            }}
        if (collectErrorBean.isExpanded()) {
            iv_right.setBackgroundResource(R.drawable.ic_pull_down_gray);
        } else {
            iv_right.setBackgroundResource(R.drawable.ic_pull_up_gray);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data, @NotNull List<?> payloads) {
        CollectErrorBean collectErrorBean = (CollectErrorBean) data;
        ImageView iv_right = helper.getView(R.id.iv_right);
        if (collectErrorBean.isExpanded()) {
            iv_right.setBackgroundResource(R.drawable.ic_pull_down_gray);
        } else {
            iv_right.setBackgroundResource(R.drawable.ic_pull_up_gray);
        }
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorfirstprovider;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The change is animated and notified with EXPAND_COLLAPSE_PAYLOAD, so the row is rebound
        // through the three-argument convert.
        getAdapter().expandOrCollapse(position, true, true, CollectErrorAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }
}
