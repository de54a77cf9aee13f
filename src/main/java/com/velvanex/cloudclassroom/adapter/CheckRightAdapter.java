/*
 * Draws the right-hand sub-list of a class, coloring the entry whose id equals the value saved
 * under right_campus.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CheckRightAdapter extends BaseQuickAdapter<ClassBean.sublist, BaseViewHolder> {
    public CheckRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable ClassBean.sublist item) {
        // Defaults to -1, so until a choice is saved no entry is highlighted unless one has id -1.
        // The value is read and logged on each bind.
        int param = (int) SpUtils.getParam(getContext(), "right_campus", -1);
        LogUtil.i("param" + param);
        TextView tv_name = holder.getView(R.id.tv_name);
        // Only the text color changes: theme_color for the match and 676767 otherwise. The
        // background is left as the layout defines it.
        if (param == item.getId()) {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        } else {
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_676767));
        }
        holder.setText(R.id.tv_name, item.getName());
    }
}
