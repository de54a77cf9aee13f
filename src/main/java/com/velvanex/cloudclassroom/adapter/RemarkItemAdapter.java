/*
 * Draws one inner remark row of RemarkAdapter's nested list and picks what is visible from the
 * row's layout position. The underlined tv_more label appears only at position 2, the last of the
 * three rows RemarkAdapter supplies, and there the name and content views are hidden.
 */
package com.velvanex.cloudclassroom.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.find.RemarkBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemarkItemAdapter extends BaseQuickAdapter<RemarkBean, BaseViewHolder> {
    public RemarkItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable RemarkBean remarkBean) {
        final TextView tv_more = baseViewHolder.getView(R.id.tv_more);
        final TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        final TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        // setFlags replaces every paint flag with UNDERLINE_TEXT_FLAG alone, which is why
        // antialiasing has to be switched back on in the next line.
        tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_more.getPaint().setAntiAlias(true);//抗锯齿
        // Position 2 is the third row. The else branch changes only tv_more, leaving tv_name and
        // tv_content at the visibility the view already has.
        if (baseViewHolder.getLayoutPosition() == 2) {
            tv_more.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
    }
}
