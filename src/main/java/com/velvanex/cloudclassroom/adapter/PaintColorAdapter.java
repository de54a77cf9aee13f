/*
 * Shows a palette of paint colours: each row's inner block is filled with the item's colour, and
 * its outer ring marks whether that colour is the current pick.
 */
package com.velvanex.cloudclassroom.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.paintcolor.PaintColorBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaintColorAdapter extends BaseQuickAdapter<PaintColorBean, BaseViewHolder> {
    public PaintColorAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable PaintColorBean item) {

        LinearLayout mLlout = helper.getView(R.id.ll_out);
        LinearLayout mLlBg = helper.getView(R.id.ll_bg);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        mLlBg.setBackgroundColor(Color.parseColor(item.getColor()));
        // A clicked item gets the shape_bg_paint_select ring, and any other item gets the white
        // variant.
        if (item.isOnclick()){
            mLlout.setBackgroundResource(R.drawable.shape_bg_paint_select);
        }else {
            mLlout.setBackgroundResource(R.drawable.shape_bg_paint_select_white);
        }

    }
}
