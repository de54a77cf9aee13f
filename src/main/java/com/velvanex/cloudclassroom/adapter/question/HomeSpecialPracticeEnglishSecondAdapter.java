/*
 * Binds the same KnowledgeBean row as HomeSpecialPracticeEnglishAdapter, but without a type
 * switch, so the mastery badge is worked out for every row. The row shows title, answered/total
 * count, accuracy, a progress bar, and a colored badge from getGrasp().
 */
package com.velvanex.cloudclassroom.adapter.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSpecialPracticeEnglishSecondAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    public HomeSpecialPracticeEnglishSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable KnowledgeBean item) {
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tv_is_grasp = helper.getView(R.id.tv_is_grasp);
        LinearLayout ll_is_grasp = helper.getView(R.id.ll_is_grasp);
        LinearLayout ll_show_state = helper.getView(R.id.ll_show_state);

        pb.setProgress(item.getProgress());
        // 1, 2 and 3 pick the green, blue and red badges with their labels; any other value, e.g.
        // 0, hides ll_is_grasp.
        if (item.getGrasp() == 1) {
            tv_is_grasp.setText("已掌握");
            ll_is_grasp.setVisibility(View.VISIBLE);
            ll_show_state.setBackgroundResource(R.drawable.shape_5dc471_5dp);
        } else if (item.getGrasp() == 2) {
            tv_is_grasp.setText("待掌握");
            ll_is_grasp.setVisibility(View.VISIBLE);
            ll_show_state.setBackgroundResource(R.drawable.shape_3e6beb_5dp);
        } else if (item.getGrasp() == 3) {
            tv_is_grasp.setText("未掌握");
            ll_is_grasp.setVisibility(View.VISIBLE);
            ll_show_state.setBackgroundResource(R.drawable.shape_fc3c33_5dp);
        } else {
            ll_is_grasp.setVisibility(View.GONE);
        }
        // Progress is applied again once max is 100, so 45 means a bar 45% full.
        pb.setMax(100);
        pb.setProgress(item.getProgress());

        if (item != null) {
            helper.setText(R.id.tv_title, item.getName());
            // Answered over total, e.g. 4 of 12 shows "4/12".
            helper.setText(R.id.tv_question_count, item.getUserQuesCount() + "/" + item.getQuesCount());
            helper.setText(R.id.tv_accuracy_rate, "正确率:" + item.getAccuracy() + "%");
        }
    }

}
