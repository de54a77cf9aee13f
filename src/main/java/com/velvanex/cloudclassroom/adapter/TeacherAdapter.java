/*
 * Fills one row per course teacher with the teacher's name, introduction text and a head image
 * that GlideHelper loads from the teacher's thumb value.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.DetailsBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TeacherAdapter extends BaseQuickAdapter<DetailsBean.Course.Teachers, BaseViewHolder> {
    public TeacherAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable DetailsBean.Course.Teachers teachers) {
        helper.setText(R.id.tv_teacher_name, teachers.getTeacher_name());
        helper.setText(R.id.tv_teacher_content, teachers.getIn_word());
        ImageView iv = helper.getView(R.id.iv_head);
        // The name and text go through the holder's setText helpers. The image view is fetched
        // directly because displaImage needs the ImageView itself.
        GlideHelper.getInstance().displaImage(teachers.getThumb(), iv);
    }
}
