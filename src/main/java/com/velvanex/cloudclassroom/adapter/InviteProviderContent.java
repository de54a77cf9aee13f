/*
 * Draws the non-expandable rows of InviteSelectAdapter's list, writing each child's username and
 * creation time into its layout. It reports item type 2 so that adapter routes those rows here,
 * and taps on them do nothing.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * des    ：二级节点
 */
public class InviteProviderContent extends BaseNodeProvider {

    /**
     * One field shared by every row this provider binds, so it holds only the most recently bound
     * row's rl_more.
     */
    private RelativeLayout mRlMore;

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // Every node routed here must be an InvitedToRecordBean.childListData, or this cast throws
        // ClassCastException.
        InvitedToRecordBean.childListData childListData = (InvitedToRecordBean.childListData)item;
        helper.setText(R.id.tv_name, childListData.getUsername());
        helper.setText(R.id.tv_time, childListData.getCreateTime());
        mRlMore = helper.getView(R.id.rl_more);
    }


    @Override
    public int getItemViewType() {
        return 2;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_record_list;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
