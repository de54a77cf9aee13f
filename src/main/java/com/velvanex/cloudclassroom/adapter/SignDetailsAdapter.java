/*
 * Lists coin changes on a paged record screen. Each row gets its title, its creation time and the
 * coin amount, signed by the entry type. Implementing LoadMoreModule lets BaseQuickAdapter attach
 * its load-more support so further pages can be appended.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignDetailsAdapter extends BaseQuickAdapter<CoinChangeListBean.list, BaseViewHolder>
        implements LoadMoreModule {
    public SignDetailsAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable CoinChangeListBean.list item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Type 1 is shown as a gain, so 10 coins becomes "+10". Any other type is shown as a
        // deduction, "-10".
        if (item.getType() == 1) {
            helper.setText(R.id.tv_money, "+" + item.getCoins());
        } else {
            helper.setText(R.id.tv_money, "-" + item.getCoins());
        }
    }


}
