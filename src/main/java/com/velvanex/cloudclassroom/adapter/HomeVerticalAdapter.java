/*
 * Fills each home-list row from a HomeDynamicItemListBean, choosing which panels show from two
 * modes fixed at construction (type and typeMold) and from the item's setmeal, typesId and free
 * fields. convert writes the shared text and thumbnail first, then the status badge, then the
 * type-based visibility. Next comes the typeMold branch: 3 swaps the square thumbnail for a round
 * avatar, and 100 replaces the price with playback progress. It ends by rebuilding the keyword
 * tags with the inflater kept from the constructor.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeVerticalAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Row mode: 2 hides the status badge and rl_kao_yan and shows the keyword tags; 1 shows
     * rl_kao_yan and hides the tags; any other value leaves both as the layout or an earlier bind
     * set them.
     */
    private int type;
    /**
     * 3 switches rows to avatar, name and content; 100 shows rl_my_course with playback text
     * instead of writing tc_price.
     */
    private int typeMold;
    private LayoutInflater mInflater;

    public HomeVerticalAdapter(int layoutResId, int type, Context context, int typemold) {
        super(layoutResId);
        this.type = type;
        this.typeMold = typemold;
        // Kept for the TagAdapter built in each convert, which inflates one layout_tv view per
        // keyword.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Later blocks override earlier ones. A null remark or teacher name clears its view; other null
     * fields are skipped, so those views keep the text they had from their last bind.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeDynamicItemListBean item) {
        LinearLayout llDemand = holder.getView(R.id.ll_demand);
        TextView tvState = holder.getView(R.id.tv_state);
        RelativeLayout rl_my_course = holder.getView(R.id.rl_my_course);
        RelativeLayout rl_kao_yan = holder.getView(R.id.rl_kao_yan);
        ImageView ivHead = holder.getView(R.id.iv_head);
        TagFlowLayout tfl = holder.getView(R.id.tfl);
        int typesId = item.getTypesId();
        CircleImageView civ_personal_head = holder.getView(R.id.civ_personal_head);
        RelativeLayout rl_square = holder.getView(R.id.rl_square);
        if (item.getRemark() != null) {
            holder.setText(R.id.tv_title_content, item.getRemark());
        } else {
            holder.setText(R.id.tv_title_content, "");
        }
        if (item.getTeacher_name() != null) {
            holder.setText(R.id.tv_teacher_name, item.getTeacher_name());
        } else {
            holder.setText(R.id.tv_teacher_name, "");
        }
        holder.setText(R.id.tv_number, item.getBuy_number() + "人已报名");

        GlideHelper.getInstance().displaImageCircular(item.getMin_thumb(), ivHead, 20,
                R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        if (item.getCourse_name() != null) {
            holder.setText(R.id.tv_title, item.getCourse_name());
        }

        // Reset to visible first, since a recycled row may still be GONE from an earlier item; the
        // branches below hide it again when needed.
        llDemand.setVisibility(View.VISIBLE);
        // Example: setmeal 0 with typesId 3 hides the badge, while setmeal 1 shows set_meal
        // whatever typesId is.
        if (item.getSetmeal() == 0) {
            if (typesId == 1) {
                tvState.setText(getContext().getResources().getString(R.string.hot_live));
            } else if (typesId == 2) {
                tvState.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                llDemand.setVisibility(View.GONE);
            }
        } else {
            tvState.setText(getContext().getResources().getString(R.string.set_meal));
        }
        if (type == 2) {
            llDemand.setVisibility(View.GONE);
        }
        LogUtil.i("当前type:" + type);
        if (type == 2) {
            rl_kao_yan.setVisibility(View.GONE);
            tfl.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            rl_kao_yan.setVisibility(View.VISIBLE);
            tfl.setVisibility(View.GONE);
        }

        // Runs after the type block, so rl_kao_yan ends hidden here even when type is 1; name and
        // content replace course name and remark only when non-null.
        if (typeMold == 3) {
            rl_square.setVisibility(View.GONE);
            rl_kao_yan.setVisibility(View.GONE);
            civ_personal_head.setVisibility(View.VISIBLE);

            holder.setVisible(R.id.iv_head,false);

            if (item.getName() != null) {
                holder.setText(R.id.tv_title, item.getName());
            }
            if (item.getContent() != null) {
                holder.setText(R.id.tv_title_content, item.getContent());
            }

            GlideHelper.getInstance().displaImageCircular(item.getImage(), civ_personal_head, 5);

        } else {
            civ_personal_head.setVisibility(View.GONE);
            rl_square.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_head,true);

        }

        // Nothing in this adapter hides rl_my_course, so for other typeMold values it keeps the
        // layout's own visibility.
        if (typeMold == 100) {
            rl_my_course.setVisibility(View.VISIBLE);
            rl_kao_yan.setVisibility(View.GONE);
            // Utils.getTime formats play_times; exactly "00:00" counts as never watched, giving
            // "未学习" instead of "上次观看至:" plus the time.
            String time = Utils.getTime(item.getPlay_times());

            // Set-meal rows (setmeal 1) show no playback text in tv_my_course_price.
            if (item.getSetmeal() != 1) {
                if (!time.equals("00:00")) {

                    holder.setText(R.id.tv_my_course_price, "上次观看至:" + time);

                } else {
                    holder.setText(R.id.tv_my_course_price, "未学习");

                }
            } else {
                holder.setText(R.id.tv_my_course_price, "");
            }

        } else {
            // tc_price is written only outside mode 100: free 0 shows "免费", any other value shows
            // "￥" followed by special_price.
            if (item.getFree() == 0) {

                holder.setText(R.id.tc_price, "免费");

            } else {
                holder.setText(R.id.tc_price, "￥" + item.getSpecial_price());
            }
        }

        List<String> hotKeywords = item.getKeywords();
        // A new TagAdapter is set on every bind so the tags match this item; each layout_tv view
        // is inflated against tfl without attaching, leaving the flow layout to add it.
        tfl.setAdapter(new TagAdapter<String>(hotKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_tv, tfl, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
