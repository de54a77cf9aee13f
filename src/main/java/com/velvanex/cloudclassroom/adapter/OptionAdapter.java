/*
 * Renders each answer option of a question as a row with a letter badge, a rounded background
 * frame and a rich-text body. convert stores the row's holder and background frame in fields and
 * then calls initTYpe, which reads those fields to pick the drawable and letter colour, so both
 * must be assigned before that call. The mode given to the constructor picks the rule: mode 2
 * styles by the item's checked flag, and every other mode styles by its select-state id.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 选项的Adapter
 */
public class OptionAdapter extends BaseQuickAdapter<QuestionsItemsBean.setIsOnclickItem, BaseViewHolder> {

    /**
     * Holder of the row being bound; convert sets it first and initTYpe uses it to recolour the
     * letter.
     */
    private BaseViewHolder mBaseViewHolder;
    private FrameLayout mFlBg;
    /**
     * Styling mode fixed at construction; 2 chooses the checked-flag branch in initTYpe, and any
     * other value chooses the select-state branch.
     */
    private int type;

    public OptionAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    public void setData(QuestionsItemsBean.questionsData questionsFlatList) {


    }

    private int mAdapterPosition;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionsItemsBean.setIsOnclickItem item) {
        this.mBaseViewHolder = helper;
        mAdapterPosition = mBaseViewHolder.getAdapterPosition();
        FlexibleRichTextView mOption = helper.getView(R.id.math_the_title);
        LogUtil.i("当前Position" + mAdapterPosition);
        // The letter is written only when the option has a name; otherwise a recycled row keeps
        // its previous letter.
        if (item.getName() != null) {
            helper.setText(R.id.tv_option_letter, item.getQuestionAnswer());
        }
        mFlBg = (FrameLayout) helper.getView(R.id.fl);//圆角背景
        initTYpe(item);
        // The name is wrapped in black color tags and passed through
        // ReplaceUtils.replaceOptionData; a null name leaves an empty body between the tags.
        mOption.setText(ReplaceUtils.replaceOptionData("[color=black]" + (item.getName() != null ? item.getName() : "") + "[/color]"));
    }

    /**
     * 自定义的类型
     */
    private void initTYpe(QuestionsItemsBean.setIsOnclickItem data) {
        LogUtil.i(" data.getSelectStateId()" + data.getSelectStateId());
        LogUtil.i("当前的模式:" + type);
        if (type == 2) {
            if (data.isChecked()) {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_5a5a);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.white);
            } else {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_errors);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.black);
            }
        } else {
            // States 1, 2 and 3 each get their own drawable with a white letter; any other id,
            // such as 0, falls to shape_circle_errors with a black letter.
            int isSelect = data.getSelectStateId();
            LogUtil.i("当前的值:" + isSelect);
            if (isSelect == 1) {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_errors_select);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.white);
            } else if (isSelect == 2) {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_errors_sat);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.white);
            } else if (isSelect == 3) {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_5a5a);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.white);
            } else {
                mFlBg.setBackgroundResource(R.drawable.shape_circle_errors);
                mBaseViewHolder.setTextColorRes(R.id.tv_option_letter, R.color.black);
            }
        }

    }

}
