/*
 * Fills each row of a checking-in details list from a CheckingInDetailsBean.mockList entry, with
 * its title in tv_title and its content in tv_content. The layout is passed in, and no clicks are
 * registered.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInDetailsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GetMockDetailAdapter extends BaseQuickAdapter<CheckingInDetailsBean.mockList, BaseViewHolder> {


    public GetMockDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable CheckingInDetailsBean.mockList item) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
    }
}
