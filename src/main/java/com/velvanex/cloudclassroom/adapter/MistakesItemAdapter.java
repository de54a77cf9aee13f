/*
 * Binds one question-number cell in a mistakes grid. It shows the topic index and picks a
 * background from three things: the pattern type, the item's selected flag and, outside pattern 1,
 * whether the answer was right.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;

import java.util.List;

public class MistakesItemAdapter extends BaseQuickAdapter<QuestionsItemsBean, BaseViewHolder> {

    private int position;

    private int mPatternType;
    public MistakesItemAdapter(int layoutResId, List<QuestionsItemsBean> data, int position,int patternType) {
        super(layoutResId, data);
        this.position = position;
        mPatternType = patternType;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsItemsBean item) {

        initView(helper,item);
    }

    private void initView(BaseViewHolder holder, QuestionsItemsBean questionsItemsBean) {

        holder.setVisible(R.id.fl_item_question_menu,true);

        // In pattern 1 the schedule icon follows the item's query flag. In other patterns its
        // visibility is not touched.
        if (mPatternType == 1) {
            holder.setVisible(R.id.iv_schedule,questionsItemsBean.isiSQuery());
        }

        holder.setText(R.id.tv_item_question_menu,""+questionsItemsBean.getTopicIndex());

        //题目是否选中
        boolean onclick = questionsItemsBean.isOnclick();

        //是否正确
        int right = questionsItemsBean.isRight();


        // Pattern 1 ignores correctness: selected cells get the e6e6e6 circle and the rest the
        // error circle. In other patterns, a selected cell with right equal to 1 gets the select
        // shape, any other value the sat shape, and unselected cells the error circle.
        if (mPatternType==1){
            if (onclick) {//选中的显示灰色

                holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_color_e6e6e6);

            } else { //未选中的

                holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors);

            }
        }else {
            if (onclick) {
                if(right==1){
                    holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors_select);
                }else {
                    holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors_sat);
                }

            } else { //未选中的

                holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors);

            }
        }

    }
}
