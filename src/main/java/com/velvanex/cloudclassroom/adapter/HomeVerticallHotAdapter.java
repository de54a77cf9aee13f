/*
 * Binds HomeDynamicItemListBean items into rows of a load-more list, with the mode values type and
 * typemold fixed at construction. convert hides the top divider for the item whose own mPosition
 * is 0, then writes text, thumbnail, status badge and price. It then sets rl_kao_yan from type
 * and, for typemold 3, swaps the square thumbnail for a round avatar showing the item's name and
 * content. Keyword tags are rebuilt from the item on every bind, but tfl's own visibility is never
 * changed here.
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
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.tag_text_view.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * des   热播和课程
 */
public class HomeVerticallHotAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 2 hides rl_kao_yan and 1 shows it; other values leave it unchanged.
     */
    private int type;
    /**
     * Only 3 changes the row, switching it to the avatar layout.
     */
    private int typemold;
    private LayoutInflater mInflater;


    public HomeVerticallHotAdapter(int layoutResId, int type, Context context, int typemold) {
        super(layoutResId);
        this.type = type;
        this.typemold = typemold;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDynamicItemListBean item) {
      int typesId = item.getTypesId();
        TextView tvState = holder.getView(R.id.tv_state);

       View viewHorizontal = holder.getView(R.id.view_horizontal);
        LogUtil.i("position:" +holder.getAdapterPosition() );

        // The divider depends on the position stored in the item, not on the holder's adapter
        // position logged above, so the data must carry 0 for whichever row should have no
        // divider.
        if (item.getmPosition() == 0) {
           viewHorizontal.setVisibility(View.GONE);
        } else {
            viewHorizontal.setVisibility(View.VISIBLE);
        }
        CircleImageView civ_personal_head = holder.getView(R.id.civ_personal_head);
        TextView tv_is_show_data=holder.getView(R.id.tv_is_show_data);
        TagTextView tagTextView=holder.getView(R.id.tag);
        RelativeLayout rl_square = holder.getView(R.id.rl_square);
        // Remark and teacher name are written directly, without the null checks the other home
        // adapters use.
        holder.setText(R.id.tv_title_content, item.getRemark());
        holder.setText(R.id.tv_teacher_name, item.getTeacher_name());
        holder.setText(R.id.tv_number, item.getBuy_number() + "人已经报名");
        ImageView ivHead = holder.getView(R.id.iv_head);
        TagFlowLayout tfl = holder.getView(R.id.tfl);
        RelativeLayout rl_kao_yan = holder.getView(R.id.rl_kao_yan);
        GlideHelper.getInstance().displaImageCircular(item.getMin_thumb(), ivHead, 20,
                R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        if (item.getCourse_name() != null) {
            holder.setText(R.id.tv_title, item.getCourse_name());
        }

        // typesId values other than 1 and 2 clear tvState. Set meals always show
        // set_meal.
        if (item.getSetmeal() == 0) {
            if (typesId == 1) {
                tvState.setText(getContext().getResources().getString(R.string.hot_live));
            } else if (typesId == 2) {
                tvState.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                tvState.setText("");
            }
        } else {
            tvState.setText(getContext().getResources().getString(R.string.set_meal));
        }

        // free 0 shows "免费"; any other value shows "￥" followed by special_price.
        if (item.getFree()==0) {

            holder.setText(R.id.tc_price, "免费");

        } else {
            holder.setText(R.id.tc_price, "￥" + item.getSpecial_price());
        }
        LogUtil.i("当前type:" + type);
        if (type == 2) {
            rl_kao_yan.setVisibility(View.GONE);
        } else if (type == 1) {
            rl_kao_yan.setVisibility(View.VISIBLE);
        }
        // Comes after the type block, so rl_kao_yan ends hidden for typemold 3 whatever type is.
        if (typemold == 3) {

            rl_square.setVisibility(View.GONE);
            rl_kao_yan.setVisibility(View.GONE);
            civ_personal_head.setVisibility(View.VISIBLE);

            holder.setVisible(R.id.iv_head, false);

            holder.setText(R.id.tv_title, item.getName());
            holder.setText(R.id.tv_title_content, item.getContent());
            // The avatar gets 5 as third argument, as in HomeVerticalAdapter.
            GlideHelper.getInstance().displaImageCircular(item.getImage(), civ_personal_head, 5);
            LogUtil.i("小程序:" + item.getName() + "content" + item.getContent());


        } else {
            civ_personal_head.setVisibility(View.GONE);
            rl_square.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_head, true);

        }

        List<String> hotKeywords = item.getKeywords();
        // A new TagAdapter replaces the old one on each bind; each tag view is inflated from
        // layout_tv against tfl without being attached.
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
