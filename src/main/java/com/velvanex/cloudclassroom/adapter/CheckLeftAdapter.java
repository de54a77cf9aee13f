/*
 * Draws the left-hand list of classes, marking the entry whose id matches the value stored under
 * left_campus.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CheckLeftAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    public CheckLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable ClassBean item) {
        // The stored choice is read on every bind and defaults to 1, so with nothing saved the
        // item with id 1 is highlighted. Changing the value alone repaints nothing until rows
        // rebind.
        int param = (int) SpUtils.getParam(getContext(), "left_campus", 1);
        TextView tv_name = holder.getView(R.id.tv_name);
        // For example, a stored 3 and an item id of 3 give an F5F5F5 background with theme_color
        // text. Every other row gets a white background with black text.
        if (param == item.getId()) {
            tv_name.setBackgroundResource(R.color.color_F5F5F5);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        } else {
            tv_name.setBackgroundResource(R.color.white);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        tv_name.setText(item.getName());
    }

}
