/*
 * Binds a flat list of KnowledgeBean rows with title, answered/total count, accuracy text and a
 * progress bar. When the constructor's type is 2, each row also gets a colored mastery badge
 * chosen from getGrasp().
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

public class HomeSpecialPracticeEnglishAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {


    /**
     * Only 2 runs the badge logic; with any other value this adapter never touches ll_is_grasp.
     */
    private int type;

    public HomeSpecialPracticeEnglishAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable KnowledgeBean item) {
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tv_is_grasp = helper.getView(R.id.tv_is_grasp);
        LinearLayout ll_is_grasp = helper.getView(R.id.ll_is_grasp);
        LinearLayout ll_show_state = helper.getView(R.id.ll_show_state);

        // ProgressBar's default max is already 100, so setting progress before setMax(100) still
        // reads as a percentage.
        pb.setProgress(item.getProgress());
        if (type == 2) {
            // 1 gives green "已掌握", 2 blue "待掌握" and 3 red "未掌握"; any other value hides the badge,
            // while CutSelectAdapter shows red for unknown values.
            if (item.getGrasp() == 1) {
                tv_is_grasp.setText("已掌握");
                ll_show_state.setBackgroundResource(R.drawable.shape_5dc471_5dp);
                ll_is_grasp.setVisibility(View.VISIBLE);
            } else if (item.getGrasp() == 2) {
                tv_is_grasp.setText("待掌握");
                ll_show_state.setBackgroundResource(R.drawable.shape_3e6beb_5dp);
                ll_is_grasp.setVisibility(View.VISIBLE);
            } else if (item.getGrasp() == 3) {
                tv_is_grasp.setText("未掌握");
                ll_show_state.setBackgroundResource(R.drawable.shape_fc3c33_5dp);
                ll_is_grasp.setVisibility(View.VISIBLE);
            } else {
                ll_is_grasp.setVisibility(View.GONE);
            }
        }
        pb.setMax(100);

        if (item != null) {
            helper.setText(R.id.tv_title, item.getName());
            // Answered over total, e.g. 7 of 20 gives "7/20"; accuracy 85 gives "正确率:85%".
            helper.setText(R.id.tv_question_count, item.getUserQuesCount() + "/" + item.getQuesCount());
            helper.setText(R.id.tv_accuracy_rate, "正确率:" + item.getAccuracy() + "%");
        }
    }

}
