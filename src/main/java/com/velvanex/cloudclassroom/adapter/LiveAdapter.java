/*
 * Renders one row per live-course item in a timeline-style list. The connector line above each row
 * is coloured by the row's position, and the line below by a flag on the item. Text fields are
 * filled from the item, and a status badge is styled from the live status code. Each row is bound
 * on its own by convert, and no state is kept between rows.
 */
package com.velvanex.cloudclassroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 *
 * @function  直播适配器
 */
public class LiveAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> {


    public LiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable HomeDynamicItemListBean item) {
        TextView tvLiveState = helper.getView(R.id.tv_live_state);
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);


        // The first row's top connector is painted white so the timeline starts at that row. Every
        // later row gets the grey line that joins it to the row above.
        if (helper.getAdapterPosition() == 0) {
            view_top.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            view_top.setBackgroundColor(getContext().getResources().getColor(R.color.Color_D5D5D5));
        }

        // The bottom connector follows a flag carried by the item rather than its position, so the
        // code that fills the list decides where the line ends.
        if (item.isBotView()) {
            view_bottom.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            view_bottom.setBackgroundColor(getContext().getResources().getColor(R.color.Color_D5D5D5));
        }

        // The date, time, title and description are set only when non-empty, so an empty value
        // keeps whatever text the recycled view last held.
        if (!TextUtils.isEmpty(item.getLive_time())) {
//2、获取年  月 时
            helper.setText(R.id.tv_year_month, item.getLive_time());

        }
        if (!TextUtils.isEmpty(item.getLive_time_interval())) {
//4、获取直播时间
            helper.setText(R.id.tv_time, item.getLive_time_interval());
        }
//3、图片
        CircleImageView civPersonalHead = helper.getView(R.id.civ_personal_head);
        // The head image is loaded for every row, whether or not the text fields are present.
        GlideHelper.getInstance().displaImage(item.getLive_image(), civPersonalHead);

//1、课程标题
        if (!TextUtils.isEmpty(item.getCourse_name())) {
            helper.setText(R.id.tv_title, item.getCourse_name());
        }

        if (!TextUtils.isEmpty(item.getVideoName())) {
//5、课程描述
            helper.setText(R.id.tv_describe, item.getVideoName());
        }
        // Codes 0, 1 and 2 each set the label text, background shape and text colour together.
        // Codes 1 and 2 share the green text and differ only in label and background. Any other
        // code falls to default and leaves the badge as the recycled view last had it.
        switch (item.getLive_status()) {
//                1： 直播中
            case 1: {
                helper.setText(R.id.tv_live_state, "正在直播");
                tvLiveState.setBackgroundResource(R.drawable.shape_gray);
                tvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            }
            break;

//                2： 直播结束  回放
            case 2: {
                helper.setText(R.id.tv_live_state, "课程回放");
                tvLiveState.setBackgroundResource(R.drawable.shape_course_playback_second);
                tvLiveState.setTextColor(getContext().getResources().getColor(R.color.appGreen));
            }
            break;
//                0： 未开始  即将直播
            case 0: {
                helper.setText(R.id.tv_live_state, "即将直播");
                tvLiveState.setBackgroundResource(R.drawable.shape_color_f1f1f1);
                tvLiveState.setTextColor(getContext().getResources().getColor(R.color.Color_9A9A9A));
            }
            break;
            default:
                break;

        }

    }
}
