/*
 * Renders each answer option as a row whose whole option container is recoloured by state, with a
 * letter badge and a rich-text body. convert caches the holder and the option container in fields
 * and then calls initTYpe, which reads them, so the assignments must come first. Mode 1 styles by
 * the checked flag, and any other mode styles by the select-state id.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
public class OptionUpdateAdapter extends BaseQuickAdapter<QuestionsItemsBean.setIsOnclickItem, BaseViewHolder> {

    private BaseViewHolder mBaseViewHolder;
    private int mPatternType;
    /**
     * Option container whose background initTYpe replaces; convert reassigns it for each bound
     * row.
     */
    private LinearLayout mLlOption;
    private FrameLayout mFlBg;

    public OptionUpdateAdapter(int layoutResId, int mPatternType) {
        super(layoutResId);
        this.mPatternType = mPatternType;
    }

    public void setData(QuestionsItemsBean.questionsData questionsFlatList) {


    }

    private int mAdapterPosition;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionsItemsBean.setIsOnclickItem item) {
        this.mBaseViewHolder = helper;
        mAdapterPosition = mBaseViewHolder.getAdapterPosition();
        mLlOption = helper.getView(R.id.ll_option);
        FlexibleRichTextView mOption = helper.getView(R.id.math_the_title);
        LogUtil.i("当前Position" + mAdapterPosition);
        if (item.getName() != null) {
            // A period follows the letter, so answer A shows as "A."; rows with a null name keep
            // the letter text they already had.
            helper.setText(R.id.tv_option_letter, item.getQuestionAnswer() + ".");
        }
        mFlBg = helper.getView(R.id.fl);//圆角背景
        initTYpe(item);
        // A null name becomes an empty body inside the black color tags before ReplaceUtils
        // formats it.
        mOption.setText(ReplaceUtils.replaceOptionData("[color=black]" + (item.getName() != null ? item.getName() : "") + "[/color]"));
    }

    /**
     * 自定义的类型
     */
    private void initTYpe(QuestionsItemsBean.setIsOnclickItem data) {
        LogUtil.i(" data.getSelectStateId()" + data.getSelectStateId());
        LogUtil.i("当前的模式:" + mPatternType);
        // In mode 1 a checked item gets shape_color_e4ebff_7dp and an unchecked one gets
        // shape_color_e9e9e9_7dp.
        if (mPatternType == 1) {
            if (data.isChecked()) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e4ebff_7dp);
            } else {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e9e9e9_7dp);
            }
        } else {
            // States 1, 2 and 3 map to the caeed1, ffcecb and e4ebff drawables; any other id, such
            // as 0, gets the e9e9e9 one that unchecked items use in mode 1.
            int isSelect = data.getSelectStateId();
            LogUtil.i("当前的值:" + isSelect);
            if (isSelect == 1) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_caeed1_7dp);
            } else if (isSelect == 2) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_ffcecb_7dp);
            } else if (isSelect == 3) {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e4ebff_7dp);
            } else {
                mLlOption.setBackgroundResource(R.drawable.shape_color_e9e9e9_7dp);
            }
        }

    }
}
