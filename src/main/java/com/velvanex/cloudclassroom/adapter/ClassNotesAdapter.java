/*
 * Binds one class-note entry per row: an image loaded through GlideHelper, a minute-formatted time
 * taken from the play position, an optional creation time and optional text. Taps on the delete
 * and play areas are registered as child clicks, so the hosting screen handles them through the
 * adapter's child click listener together with the row's item.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.video.ClassNotesBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClassNotesAdapter extends BaseQuickAdapter<ClassNotesBean, BaseViewHolder> {

    public ClassNotesAdapter(int layoutResId) {
        super(layoutResId);
        // Registering both ids makes the library report taps on these views to the child click
        // listener instead of the row click listener.
        addChildClickViewIds(R.id.ll_delete);
        addChildClickViewIds(R.id.ll_play);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable ClassNotesBean item) {
        ImageView iv_content = helper.getView(R.id.iv_content);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        ImageView iv_share = helper.getView(R.id.iv_share);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_create_time = helper.getView(R.id.tv_create_time);

        if (item.getCreateTime() != null) {
            tv_create_time.setText(getContext().getResources().getString(R.string.founded_in) + " " + item.getCreateTime());
        }
        GlideHelper.getInstance().displaImage(item.getImage(), iv_content);
        tv_time.setText(Utils.getTimeMinute(item.getPlay_percent()));

        // Null text hides the view so the note takes no space; any non-null text, even an empty
        // one, shows it.
        if (item.getContent() != null) {
            tv_content.setText(item.getContent());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }

}
