/*
 * Binds each province item as a selectable row, with its name and green or gray styling taken from
 * the item's select flag.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;

public class AreaAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @Nullable ProvinceBean item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout ll_view = holder.getView(R.id.ll_view);
        // Styling runs before the name here. Selected gets appGreen text and the 31ac7d shape, and
        // unselected gets dark text and the ececec shape, always setting both so recycled rows are
        // reset.
        if(item.isSelect()){
            tv_name.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_31ac7d_10dp));
        }else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.Color_050505));
            ll_view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_color_ececec));
        }
        // An empty name is not written, leaving the previous text of a reused row in place.
        if (!item.getName().isEmpty()){
            tv_name.setText(item.getName());
        }
    }
}
