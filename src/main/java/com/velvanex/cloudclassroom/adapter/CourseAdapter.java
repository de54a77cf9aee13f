/*
 * Shows a pageable list of course entries, with load more enabled. Each row has the teacher name,
 * a round avatar, a title, a state label, and either watch progress or a remark. The type given to
 * the constructor controls the rl_kao_yan block: 2 hides it, 1 shows it, and any other value
 * leaves the layout default. convert reads only the bound item and that fixed type.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.Utils;

public class CourseAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Fixed at construction and read on every bind.
     */
    private int type;

    private LayoutInflater mInflater;

    public CourseAdapter(int layoutResId, int Type, Context context) {
        super(layoutResId);
        this.type = Type;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDynamicItemListBean item) {
        int typesId = item.getTypesId();
        TextView mTvState = baseViewHolder.getView(R.id.tv_state);
        View vHorizontal = baseViewHolder.getView(R.id.view_horizontal);
        // Only the first row hides its divider, so the list starts without a leading line.
        if (baseViewHolder.getAdapterPosition() == 0) {
            vHorizontal.setVisibility(View.GONE);
        } else {
            vHorizontal.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_teacher_name, item.getTeacher_name());
        ImageView mHead = baseViewHolder.getView(R.id.iv_head);
        RelativeLayout mSeek = baseViewHolder.getView(R.id.rl_kao_yan);
        GlideHelper.getInstance().displaImageCircular(item.getMin_thumb(), mHead, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        TextView mTvTitleContent = baseViewHolder.getView(R.id.tv_title_content);
        if (type == 2) {
            mSeek.setVisibility(View.GONE);
        } else if (type == 1) {
            mSeek.setVisibility(View.VISIBLE);
        }

        // A null course name leaves the recycled row's previous title in place.
        if (item.getCourse_name() != null) {
            baseViewHolder.setText(R.id.tv_title, item.getCourse_name());
        }
        // setmeal 0 takes its label from typesId, where 1 is hot live and 2 is the other string;
        // other typesId values clear the label. Any non-zero setmeal shows the package
        // label.
        if (item.getSetmeal() == 0) {//普通
            if (typesId == 1) {//热门短视频直播
                mTvState.setText(getContext().getResources().getString(R.string.hot_live));
            } else if (typesId == 2) {
                mTvState.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                mTvState.setText("");
            }
        } else {//套餐
            mTvState.setText(getContext().getResources().getString(R.string.set_meal));
        }
        String time = Utils.getTime(item.getPlay_times());
        // Only setmeal 1 shows the remark, with no watch progress. Every other value, including
        // non-zero ones that got the package label above, shows watch progress.
        if (item.getSetmeal() != 1) {//不是套餐
            // Exactly "00:00" from Utils.getTime counts as never watched: the subtitle is cleared
            // and the row shows "未学习". Any other result shows the lesson title and "上次观看至:"
            // followed by that time.
            if (!time.equals("00:00")) {
                // A null title leaves the recycled row's previous subtitle in place.
                if (item.getTitle() != null) {
                    mTvTitleContent.setText(item.getTitle());
                }
                baseViewHolder.setText(R.id.tc_price, "上次观看至:" + time);
            } else {
                mTvTitleContent.setText("");
                baseViewHolder.setText(R.id.tc_price, "未学习");
            }

        } else {
            mTvTitleContent.setText(item.getRemark());
            baseViewHolder.setText(R.id.tc_price, "");
        }
    }
}
