/*
 * Binds each college attribute item into a row of the given layout, writing its name and painting
 * the row as selected or unselected from the item's select flag.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;

public class AcademyCharacterAdapter extends BaseQuickAdapter<CollegeAttrsBean, BaseViewHolder> {

    public AcademyCharacterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable CollegeAttrsBean item) {
        TextView name = holder.getView(R.id.tv_name);
        LinearLayout ll_view = holder.getView(R.id.ll_view);
        // An empty name skips setText, so a reused row keeps whatever text it showed before.
        if (!item.getName().isEmpty()){
            name.setText(item.getName());
        }
        // Selected rows get appGreen text on the 31ac7d shape drawable, and all others get dark
        // text on the ececec shape. Both branches set both the text color and the background, so a
        // reused row never carries over the other state.
        if(item.isSelect()){
            name.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_31ac7d_10dp));
        }else {
            name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_ececec));
        }

    }
}
