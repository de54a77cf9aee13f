/*
 * Renders share options, pairing each string label by its position with a fixed icon from shareIv.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CourseShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Five icons in display order. The label list must follow the same order and hold at most five
     * entries, because the row position indexes this array directly.
     */
    private int[] shareIv = new int[]{R.drawable.ic_share_socialize_wechat, R.drawable.ic_share_socialize_wxcircle,
            R.drawable.ic_company_wechat, R.drawable.ic_poster,R.drawable.ic_code_new};

    public CourseShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable String s) {
        int position = baseViewHolder.getAdapterPosition();
        ImageView mCouponIv = baseViewHolder.getView(R.id.iv_share);
        TextView mContent = baseViewHolder.getView(R.id.tv_content);
        // The icon goes on the background, not on the image drawable.
        mCouponIv.setBackgroundResource(shareIv[position]);
        mContent.setText(s);

    }
}
