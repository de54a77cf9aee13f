/*
 * Binds KnowledgeBean rows with a name, a progress bar, a done-over-total question count and an
 * accuracy percentage.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.widget.CustomHorizontalProgresNoNum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionEnglishAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    private CustomHorizontalProgresNoNum hpOne;

    public QuestionEnglishAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable KnowledgeBean item) {
        ProgressBar pb = helper.getView(R.id.pb);
        // The max is fixed at 100, so getProgress is read as a percentage: 45 fills the bar to
        // 45%, and ProgressBar clamps values above 100.
        pb.setMax(100);
        pb.setProgress(item.getProgress());
        TextView tv_question_count = helper.getView(R.id.tv_question_count);
        helper.setText(R.id.tv_title,item.getName());
        // The user's count comes first and the total second, so 3 done out of 20 shows "3/20".
        tv_question_count.setText(item.getUserQuesCount() + "/" + item.getQuesCount());
        helper.setText(R.id.tv_accuracy,"正确率:" + item.getAccuracy()+ "%");

    }
}
