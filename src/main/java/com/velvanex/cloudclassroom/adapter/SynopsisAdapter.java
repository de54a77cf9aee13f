/*
 * Lists handouts by name, each with an icon picked from the handout's file type and loaded through
 * GlideHelper. A switch chooses the drawable id and stores it in a field, which is then passed to
 * displaImage for the same row.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.HandoutBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SynopsisAdapter extends BaseQuickAdapter<HandoutBean, BaseViewHolder> {
    /**
     * Drawable id for the row being bound. It is rewritten on every convert call, so it carries
     * nothing from one row to the next.
     */
    private int bgImgView;
    public SynopsisAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable HandoutBean handoutBean) {
        helper.setText(R.id.tv_content, handoutBean.getHandout_name());
        ImageView iv = helper.getView(R.id.iv);
        int file_type = handoutBean.getFile_type();
        // 1 is PDF, 2 is Word and 3 is PPT. Any other type gets 0, which loads nothing, so Glide
        // shows the placeholder.
        switch (file_type) {
            case 1:
                bgImgView = R.drawable.ic_pdf;
                break;
            case 2:
                bgImgView = R.drawable.ic_word;
                break;
            case 3:
                bgImgView = R.drawable.ic_ppt;
                break;
            default:
                bgImgView = 0;
                break;
        }
        // Passes a drawable resource id rather than an image address; for example, file_type 2
        // sends the ic_word id.
        GlideHelper.getInstance().displaImage(bgImgView, iv);
    }
}
