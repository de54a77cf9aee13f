/*
 * Shows each subject's name in a tile and switches the tile background between the selected and
 * unselected shapes using the item's onclick flag.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//选择学科
public class MajorAdapter extends BaseQuickAdapter<MajorBean, BaseViewHolder> {
    public MajorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable MajorBean item) {
            helper.setText(R.id.tv_name,item.getName());
            // Both branches set the background, so a recycled tile always matches the current
            // flag.
            if(item.isOnclick()){
                helper.setBackgroundResource(R.id.ll_sub,R.drawable.shape_select_subject_ok);

            }else {
                helper.setBackgroundResource(R.id.ll_sub,R.drawable.shape_select_subject_un);
            }
    }
}
