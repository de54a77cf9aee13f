/*
 * Binds a list of label strings to a layout with an icon and a text. The icon for each row comes
 * from the resource ids given to the constructor, matched by position.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeTypeFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int[] ivData;

    public HomeTypeFirstAdapter(int layoutResId, int... ivData) {
        super(layoutResId);
        this.ivData = ivData;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable String items) {
        // The icon is chosen by layout position, so ivData must have at least as many entries as
        // the data list. For example, row 2 shows ivData[2].
        helper.setImageResource(R.id.iv, ivData[helper.getLayoutPosition()]);
        helper.setText(R.id.tv_content, items);


    }
}
