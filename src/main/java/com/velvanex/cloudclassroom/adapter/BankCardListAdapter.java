/*
 * Fills each wallet row with a bank logo loaded through the GlideHelper singleton into iv_bank,
 * plus the card's name.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BankCardListAdapter extends BaseQuickAdapter<MyWalletListBean, BaseViewHolder> {
    public BankCardListAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable MyWalletListBean item) {
        GlideHelper.getInstance().displaImage(item.getLogo(), (ImageView) holder.getView(R.id.iv_bank));
        // The name goes to tv_content. No other fields of the item are shown in the row.
        holder.setText(R.id.tv_content,item.getName());
    }
}
