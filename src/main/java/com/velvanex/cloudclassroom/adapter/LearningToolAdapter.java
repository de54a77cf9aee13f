/*
 * Binds each learning-tool entry to a list row, loading its icon through the shared image helper
 * and putting its name and content into the title and content text views.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class LearningToolAdapter extends BaseQuickAdapter<LearnToolsBean, BaseViewHolder> {
    public LearningToolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable LearnToolsBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);

        // Each field is checked on its own, so a null icon, name or content leaves that view as
        // the recycled row last showed it.
        if (item.getIcon() != null) {
            GlideHelper.getInstance().displaImage(item.getIcon(), ivHead);
        }
        if (item.getName() != null) {
            tvTitle.setText(item.getName());
        }
        if (item.getContent() != null) {
            tvContent.setText(item.getContent());
        }
    }
}
