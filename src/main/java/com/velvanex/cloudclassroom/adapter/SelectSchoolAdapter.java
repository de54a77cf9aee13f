/*
 * Renders a paged list (LoadMoreModule) of colleges, each with a circular-cropped badge image, a
 * name, a type and attribute text. The badge URL is loaded through GlideHelper, passing 20 as the
 * last argument. Each text field is written only when its string is non-empty.
 */
package com.velvanex.cloudclassroom.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class SelectSchoolAdapter extends BaseQuickAdapter<CollegeListBean.list, BaseViewHolder> implements LoadMoreModule {
    public SelectSchoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable CollegeListBean.list list) {
        ImageView iv_school = baseViewHolder.getView(R.id.iv_school);
        TextView tv_school_name = baseViewHolder.getView(R.id.tv_school_name);
        TextView tv_school_type = baseViewHolder.getView(R.id.tv_school_type);
        TextView tv_describe = baseViewHolder.getView(R.id.tv_describe);
        GlideHelper.getInstance().displaImageCircular(list.getSchoolBadgeUrl(), iv_school, 20);
        // TextUtils.isEmpty treats null and "" alike, so a missing field leaves the view's
        // existing text in place.
        if (!TextUtils.isEmpty(list.getCollegeName())) {
            tv_school_name.setText(list.getCollegeName());
        }
        if (!TextUtils.isEmpty(list.getCollegeType())) {
            tv_school_type.setText(list.getCollegeType());
        }
        if (!TextUtils.isEmpty(list.getAttr())) {
            tv_describe.setText(list.getAttr());
        }
    }
}
