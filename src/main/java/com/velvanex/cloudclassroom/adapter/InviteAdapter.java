/*
 * Binds each InvitedToRecordBean in a load-more list to a row showing its username, creation time,
 * profit money and pay money. It keeps no state of its own; everything comes from the item at bind
 * time.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviteAdapter extends BaseQuickAdapter<InvitedToRecordBean, BaseViewHolder> implements LoadMoreModule {
    public InviteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable InvitedToRecordBean item) {

        TextView tvAddMoney = holder.getView(R.id.tv_add_money);
        TextView tvConsumption = holder.getView(R.id.tv_consumption);

        // Username and time are written without a null check, unlike the two money fields below.
        holder.setText(R.id.tv_name, item.getUsername());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // Money fields that are null are cleared, so the view does not keep its
        // previous text.
        if (item.getProfitMoney() != null){

            tvAddMoney.setText(item.getProfitMoney());
        } else {
            tvAddMoney.setText("");
        }
        if (item.getPayMoney() != null){
            tvConsumption.setText(item.getPayMoney());
        } else {
            tvConsumption.setText("");
        }
    }

}
