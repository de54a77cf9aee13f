/*
 * Renders question-bank papers in a paged list (LoadMoreModule), each row showing a title, an
 * icon, the participant count and the user's last progress. The icon depends on AcacheData.getId
 * and the paper's category id. Progress comes from a JSON PlanTime string cached per paper id and
 * read through AcacheData.getPlan. An empty string means no attempt yet, which gives a dash date
 * and an empty bar out of 100. Otherwise the bar runs from completed questions up to total
 * questions.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.PlanTime;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.utils.DateUtil;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.utils.GsonUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SatListAdapter extends BaseQuickAdapter<QuestionBankBean, BaseViewHolder> implements LoadMoreModule {


    public SatListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable QuestionBankBean questionBankBean) {
        baseViewHolder.setText(R.id.tv_title, questionBankBean.getPaperName());
        final ProgressBar pb = baseViewHolder.getView(R.id.pb);
        // When getId returns 1, category 54 gets ic_sat and any other category gets
        // ic_sat_english. Any other id gets ic_test_zhiye, whatever the category.
        if (AcacheData.getId(getContext()) == 1) {
            if (questionBankBean.getCategoryId() == 54) {
                baseViewHolder.setBackgroundResource(R.id.iv_logo, R.drawable.ic_sat);
            } else {
                baseViewHolder.setBackgroundResource(R.id.iv_logo, R.drawable.ic_sat_english);
            }
        } else {
            baseViewHolder.setBackgroundResource(R.id.iv_logo, R.drawable.ic_test_zhiye);
        }
        baseViewHolder.setText(R.id.tv_number, "答题人数: " + questionBankBean.getNumber());
        String time = AcacheData.getPlan(getContext(), questionBankBean.getId());
        if (time.isEmpty()) {
            baseViewHolder.setText(R.id.tv_last_number, "上次答题: - -");
            pb.setProgress(0);
            pb.setMax(100);
        } else {
            // For example, a cached PlanTime with allNumber 40 and completeNumber 10 sets max to
            // 40 and then progress to 10, a quarter-filled bar. Setting max first matters because
            // ProgressBar clamps progress to the current max.
            PlanTime planTime = GsonUtil.fromJson(time, PlanTime.class);
            LogUtil.i("当前的值:" + planTime.getTime()+"数量"+planTime.getAllNumber());
            baseViewHolder.setText(R.id.tv_last_number, "上次答题: " + DateUtil.timeStamp2Date(planTime.getTime(), "yyyy-MM-dd"));
            pb.setMax(planTime.getAllNumber());
            pb.setProgress(planTime.getCompleteNumber());
        }

    }
}
