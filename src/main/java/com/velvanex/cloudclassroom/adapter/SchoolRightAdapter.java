/*
 * Renders the right-hand list of colleges in a region, marking the 211 and 985 badges and the
 * checked state. For each item, the nature string list decides which badge images are visible.
 * isOnclickItem switches the check icon and the name color between appGreen and black.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SchoolRightAdapter extends BaseQuickAdapter<SchoolBean.colleges, BaseViewHolder> {

    /**
     * tvContent and ivOnclick are reassigned on every bind, so they point at the views of the row
     * bound last, not at any particular item.
     */
    private TextView tvContent;
    private ImageView ivOnclick;

    public SchoolRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable SchoolBean.colleges item) {
        ImageView iv_school_211 = baseViewHolder.getView(R.id.iv_school_211);
        ImageView iv_shcool_985 = baseViewHolder.getView(R.id.iv_shcool_985);
        tvContent = baseViewHolder.getView(R.id.tv_content);
        ivOnclick = baseViewHolder.getView(R.id.iv_onclick);
        // Badges match whole list entries. A nature list of "211" and "985" shows both images,
        // while a list without those exact strings hides both.
        List<String> nature = item.getNature();
        if (nature.contains("211")) {
            iv_school_211.setVisibility(View.VISIBLE);
        } else {
            iv_school_211.setVisibility(View.GONE);
        }
        if (nature.contains("985")) {
            iv_shcool_985.setVisibility(View.VISIBLE);
        } else {
            iv_shcool_985.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_content, item.getName());
        // Each branch sets both the icon and the color, so recycled rows don't carry over a
        // previous selection.
        if (item.isOnclickItem()) {
            ivOnclick.setBackgroundResource(R.drawable.ic_checkout);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.appGreen));
        } else {
            ivOnclick.setBackgroundResource(R.drawable.ic_checjout_un);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.black));
        }

    }


}
