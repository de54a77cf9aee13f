/*
 * Binds each AmCalenderBean.pmBean entry into a row of title, time interval and a label that reads
 * "直播" for type 1 and "模考" otherwise.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.calendar.AmCalenderBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PmAdapter extends BaseQuickAdapter<AmCalenderBean.pmBean, BaseViewHolder> {
    public PmAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull  BaseViewHolder helper, @Nullable AmCalenderBean.pmBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time, item.getIntervalTime());
        // Only type 1 is matched; every other value, including 0, gets the second label.
        helper.setText(R.id.tv_is_show_data,item.getType() == 1?"直播":"模考");

    }
}
