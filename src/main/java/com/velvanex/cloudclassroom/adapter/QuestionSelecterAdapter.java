/*
 * Binds QuestionPracticeZhiyeBean rows as titled buttons whose background marks the clicked item.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionSelecterAdapter extends BaseQuickAdapter<QuestionPracticeZhiyeBean, BaseViewHolder> {



    public QuestionSelecterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionPracticeZhiyeBean item) {
        TextView tv_title =  helper.getView(R.id.tv_title);
        // isOnclickItme is read on every bind, so changing it on a bean and notifying the adapter
        // switches that row between the clicked and plain backgrounds.
        if (item.isOnclickItme()) {
            tv_title.setBackgroundResource(R.drawable.shape_green_question_onclick);
        } else {
            tv_title.setBackgroundResource(R.drawable.shape_green_question);
        }
        helper.setText(R.id.tv_title, item.getName());

    }
}
