/*
 * Renders selectable major rows as code-prefixed names inside a rounded background; a code 0801
 * with name X reads 【0801】X. isOnclickThree switches the row between appGreen text on
 * shape_color_31ac7d_10dp and Color_050505 text on shape_f2f2f2_10dp.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;

public class SelectMajorTwoListAdapter extends BaseQuickAdapter<CommSelectBean, BaseViewHolder> {
    public SelectMajorTwoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable CommSelectBean commSelectBean) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        LinearLayout ll_view = baseViewHolder.getView(R.id.ll_view);
        // An empty name skips setText, leaving whatever text the view already holds.
        if (!commSelectBean.getName().isEmpty()) {
            tv_name.setText("【" + commSelectBean.getCode() + "】" + commSelectBean.getName());
        }
        // Both branches set the text color and the background together, so a recycled row always
        // matches its own selection flag.
        if (commSelectBean.isOnclickThree()) {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_31ac7d_10dp));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f2f2f2_10dp));
        }
    }
}
