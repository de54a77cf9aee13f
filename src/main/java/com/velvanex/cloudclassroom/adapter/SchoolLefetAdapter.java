/*
 * Renders the left-hand list of region names for school selection and highlights the selected one.
 * When a SchoolBean's isOnlcikItem flag is true, the name shows as white text on appGreen. When it
 * is false, it shows as black text on color_F5F5F5. Both branches set both colors, so a recycled
 * row never keeps the previous row's highlight.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SchoolLefetAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> {

    public SchoolLefetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SchoolBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getRegionName());
        TextView  tv_name=baseViewHolder.getView(R.id.tv_name);
        if (item.isOnlcikItem()) {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_name.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_name.setBackgroundColor(getContext().getResources().getColor(R.color.color_F5F5F5));
        }
    }
}
