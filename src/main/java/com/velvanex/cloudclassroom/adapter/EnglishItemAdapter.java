/*
 * Renders a set of question-number badges for a scored paper, one per QuestionsItemsBean. Each
 * badge shows the topic index, the full score, and either the user's score or a prompt to enter
 * one. Its background shows whether it is the current question and whether the answer was marked
 * right. Tapping the badge frame passes the item's id and quest type to the listener set through
 * getOnclickItem, which must be set before any tap.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

public class EnglishItemAdapter extends BaseQuickAdapter<QuestionsItemsBean, BaseViewHolder> {
    private int position;
    public onClickItem onClickItem;

    public void getOnclickItem(EnglishItemAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
    public EnglishItemAdapter(int layoutResId, List<QuestionsItemsBean> data, int position) {
        super(layoutResId, data);
        this.position = position;
        // tv_answer_contrast is registered for child clicks, which the library reports to an
        // item-child click listener on this adapter. The badge tap goes through the separate
        // listener attached in initView.
        addChildClickViewIds(R.id.tv_answer_contrast);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsItemsBean item) {

        initView(item, holder);


        }



    private void initView(QuestionsItemsBean item, BaseViewHolder holder) {


        FrameLayout fl_item_question_menu = holder.getView(R.id.fl_item_question_menu);
        holder.setVisible(R.id.fl_item_question_menu, true);

        holder.setText(R.id.tv_item_question_menu, item.getTopicIndex() + "");

        TextView tvSetUserScore = holder.getView(R.id.tv_set_user_score);
        // The full-score label is built by string concatenation, so a score of 4 reads as "| 满分4".
        holder.setText(R.id.tv_score, "| 满分" + item.getScore() + "");

        // Score text priority: a null or empty user answer shows 0分 in theme_color. A non-empty
        // answer shows the set score in theme_color if isSetScore is true, otherwise the input
        // prompt. A non-null userScoreNew then overrides the text from any branch. For example,
        // answer "B" with isSetScore false and userScoreNew 3 ends as 3分.
        if (item.getUseranswer()!=null){
            if (item.getUseranswer().isEmpty() && item.getUseranswer().equals("")){
                tvSetUserScore.setText("0分");
                tvSetUserScore.setTextColor(getContext().getResources().getColor(R.color.theme_color));
            }else {
                if (item.isSetScore()) {
                    holder.setText(R.id.tv_set_user_score, item.getSetSocre() + "分");
                    tvSetUserScore.setTextColor(getContext().getResources().getColor(R.color.theme_color));

                } else {
                    tvSetUserScore.setText("输入分值");
                }
            }
        }else {
            tvSetUserScore.setText("0分");
            tvSetUserScore.setTextColor(getContext().getResources().getColor(R.color.theme_color));

        }



        if (item.getUserScoreNew() != null) {
            holder.setText(R.id.tv_set_user_score, item.getUserScoreNew() + "分");
        }




        // A new listener is attached on every bind so that it captures the current item.
        // onClickItem must be non-null by the time of a tap, or the call throws
        // NullPointerException.
        fl_item_question_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("item.getId():"+item.getId()+"item.getQuestType():"+item.getQuestType());
                onClickItem.onClickItem(item.getId(),item.getQuestType());
            }
        });

        //展示题目分类下标
        holder.setText(R.id.tv_item_question_menu,item.getTopicIndex()+"");

        //判断是否是当前显示菜单
        boolean isOnclick = item.isOnclick();
        // isRight is an int. On the current badge, 1 selects shape_circle_errors_select and any
        // other value selects shape_circle_errors_sat. Badges that are not current get
        // shape_circle_errors whatever their result.
        int right = item.isRight();
        if (isOnclick){

            LogUtil.i("当前对和错:"+right);
            if (right == 1){
                holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors_select);
            }else {
                holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors_sat);
            }
        }else {
            holder.setBackgroundResource(R.id.fl_item_question_menu,R.drawable.shape_circle_errors);
        }



    }

    /**
     * Receives the tapped question's id and quest type.
     */
    public interface onClickItem{
         void onClickItem(int id, int questType);
    }
}
