/*
 * Binds each question bank entry to a row of the layout passed in, showing its title, its creation
 * time and a fixed logo. The library adapter calls convert once for each row it binds.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModelTestAdapter extends BaseQuickAdapter<QuestionBankBean, BaseViewHolder> {

    public ModelTestAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionBankBean item) {
        //tv标题
        helper.setText(R.id.tv_title,item.getTitle());
        //tv时间
        helper.setText(R.id.tv_time,item.getCreatetime());
        // The logo is set as a background resource and is the same for every row, whatever the
        // item.
        helper.setBackgroundResource(R.id.iv_logo, R.drawable.ic_test_zhiye);

    }
}
