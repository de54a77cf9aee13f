/*
 * Lists comments with the author's name, time, text, like count and avatar, and supports the
 * library's load-more paging through LoadMoreModule. Taps on the like area go to the child click
 * listener, and the like icon is chosen from the item's like flag.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.comment.CommentListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> implements LoadMoreModule {

    public CommentDetailsAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_like);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable CommentListBean item) {
        helper.setText(R.id.tv_title, item.getUsername());
        helper.setText(R.id.tv_time, item.getCreatetime());
        helper.setText(R.id.tv_content, item.getContent());
        // Concatenating an empty string sends the count as text, not as a string resource id.
        helper.setText(R.id.tv_number, item.getLikes() + "");
        // Only a flag of 0 shows the unliked icon; any other value counts as liked.
        if (item.getIs_like() == 0) {
            helper.setBackgroundResource(R.id.iv_like, R.drawable.ic_good_un);
        } else {
            helper.setBackgroundResource(R.id.iv_like, R.drawable.ic_good);
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideHelper.getInstance().displaImage(item.getHeadimgurl(), ivHead);
    }
}
