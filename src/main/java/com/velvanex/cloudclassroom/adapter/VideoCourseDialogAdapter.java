/*
 * Binds video course entries for a dialog list: the course name, the video name, a count of
 * viewers who finished, and a rounded thumbnail. Each bind applies the same visibility setup: it
 * hides the circular personal head and shows the rl_square and rl_kao_yan blocks along with the
 * finished count.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoCourseDialogAdapter extends BaseQuickAdapter<VideoCourseBean, BaseViewHolder> {

    public VideoCourseDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable VideoCourseBean videoCourseBean) {
        RelativeLayout rlSquare = helper.getView(R.id.rl_square);
        RelativeLayout rlKaoYan = helper.getView(R.id.rl_kao_yan);
        ImageView ivHead = helper.getView(R.id.iv_head);
        CircleImageView civPersonalHead = helper.getView(R.id.civ_personal_head);
        // Visibility is set on every bind rather than left to the layout, so every row ends in
        // this one fixed state.
        helper.setVisible(R.id.tv_see_out, true);
        civPersonalHead.setVisibility(View.GONE);
        rlSquare.setVisibility(View.VISIBLE);
        rlKaoYan.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_title, videoCourseBean.getCourseName());
        helper.setText(R.id.tv_title_content, videoCourseBean.getVideoName());
        // The buy number is followed by a Chinese suffix saying that many people finished
        // watching; a count of 12 reads "12人已经看完".
        helper.setText(R.id.tv_see_out, videoCourseBean.getBuyNumber() + "人已经看完");
        // Loads the small thumb with 20 as the third argument and ic_zhanwei_error for both of the
        // last two drawable arguments.
        GlideHelper.getInstance().displaImageCircular(videoCourseBean.getMinThumb(), ivHead, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);

    }
}
