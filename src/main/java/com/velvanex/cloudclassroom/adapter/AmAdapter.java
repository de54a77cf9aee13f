/*
 * Shows each calendar entry in a row with its title, time interval and a type label.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AmCalenderBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AmAdapter extends BaseQuickAdapter<AmCalenderBean.amBean, BaseViewHolder> {
    public AmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable AmCalenderBean.amBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_time,item.getIntervalTime());
        // Type 1 labels the entry 直播. Every other value falls to 模考, not only one specific second
        // type.
        holder.setText(R.id.tv_is_show_data,item.getType()==1?"直播":"模考");
    }
}
