/*
 * Shows each ErrorSatBean as a line with its name and an icon marking whether it is selected:
 * ic_error_sat when getIsOnclick is true, ic_error_sat_un otherwise.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.error.ErrorSatBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ErrorAdapter extends BaseQuickAdapter<ErrorSatBean, BaseViewHolder> {
    public ErrorAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable ErrorSatBean item) {

        ImageView iv_onclick = holder.getView(R.id.iv_onclick);
        holder.setText(R.id.tv_content,item.getName());
        // The flag is read on every bind, so changing it on the bean and notifying the adapter is
        // enough to update the icon.
        boolean isOnclick = item.getIsOnclick();

        iv_onclick.setBackgroundResource(isOnclick?R.drawable.ic_error_sat:R.drawable.ic_error_sat_un);
    }
}
