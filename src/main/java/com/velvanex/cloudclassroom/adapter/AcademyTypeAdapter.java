/*
 * Binds each college type item into a row, writing its name and switching between selected and
 * unselected styling according to the item's select flag.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;

public class AcademyTypeAdapter extends BaseQuickAdapter<CollegeTypeBean, BaseViewHolder> {

    public AcademyTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable CollegeTypeBean item) {
        TextView name = holder.getView(R.id.tv_name);
        LinearLayout ll_view = holder.getView(R.id.ll_view);
        // When the name is empty, nothing is written, and the reused view keeps the text it had
        // before.
        if (!item.getName().isEmpty()){
            name.setText(item.getName());
        }
        // Each branch resets both the text color and the row background, green with the 31ac7d
        // shape when selected and dark with the ececec shape otherwise, so a recycled row shows
        // the right state.
        if(item.isSelect()){
            name.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_31ac7d_10dp));
        }else {
            name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_ececec));
        }

    }
}
