/*
 * Shows withdrawal records one per row with title, creation time and amount text. It implements
 * LoadMoreModule so BaseQuickAdapter can add its load-more support for further pages.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawalRecordBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WithDrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.ListData, BaseViewHolder>
        implements LoadMoreModule {
    public WithDrawalRecordAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable WithdrawalRecordBean.ListData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The amount is shown exactly as given, with no sign added, unlike the coin list, which
        // prefixes + or -.
        helper.setText(R.id.tv_money, item.getMoney());
    }


}
