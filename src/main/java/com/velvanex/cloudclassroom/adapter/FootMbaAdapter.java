/*
 * Shows each CollegesPlanDetailBean as a row with its name in tv_title and its interval time in
 * tv_time. The row layout comes from the constructor, and no click handling is registered here.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.calendar.CollegesPlanDetailBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FootMbaAdapter extends BaseQuickAdapter<CollegesPlanDetailBean, BaseViewHolder> {


    public FootMbaAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable CollegesPlanDetailBean item) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getIntervalTime());

    }


}
