/*
 * Binds each HomeDynamicItemListBean to a row using the type and typemold fixed at construction.
 * Common text, thumbnail, price and status badge are written first, then panel visibility. For
 * typemold 3, a round avatar with the item's name and content then takes the place of the square
 * thumbnail and course text. Unlike the other home adapters shown, it clears the badge text
 * instead of hiding it, always writes the price, and does not implement LoadMoreModule. Keyword
 * tags are rebuilt on every bind.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * des  综合和小程序列表适配器
 */
public class HomeVerticallCombinationAdapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> {
    /**
     * Both 1 and 2 show rl_kao_yan; any other value leaves it as the layout or an earlier bind set
     * it.
     */
    private int type;
    /**
     * Only 3 changes the row, switching it to the avatar, name and content form.
     */
    private int typemold;
    private LayoutInflater mInflater;


    public HomeVerticallCombinationAdapter(int layoutResId, int type, Context context, int typemold) {
        super(layoutResId);
        this.type = type;
        this.typemold = typemold;
        // Used by the TagAdapter created in each convert to inflate tag views.
        mInflater=LayoutInflater.from(context);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDynamicItemListBean item) {
        TextView tvState = holder.getView(R.id.tv_state);
        CircleImageView civ_personal_head=holder.getView(R.id.civ_personal_head);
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
        ImageView ivHead = holder.getView(R.id.iv_head);
        TagFlowLayout tfl = holder.getView(R.id.tfl);

        RelativeLayout rl_kao_yan = holder.getView(R.id.rl_kao_yan);
        GlideHelper.getInstance().displaImageCircular(item.getMin_thumb(), ivHead, 20,
                R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        // free 0 shows "免费"; any other value shows "￥" followed by special_price.
        if (item.getFree()==0) {

            holder.setText(R.id.tc_price, "免费");

        } else {
            holder.setText(R.id.tc_price, "￥" + item.getSpecial_price());
        }

        if (item.getCourse_name() != null) {
            holder.setText(R.id.tv_title, item.getCourse_name());
        }
        int typesId = item.getTypesId();
        // typesId values other than 1 and 2 leave tvState empty. A set
        // meal always shows set_meal.
        if (item.getSetmeal()==0){
            if (typesId == 1) {
                tvState.setText(getContext().getResources().getString(R.string.hot_live));
            } else if (typesId == 2) {
                tvState.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                tvState.setText("");
            }
        }else {
            tvState.setText(getContext().getResources().getString(R.string.set_meal));
        }




        // The typemold 3 block below hides rl_kao_yan again, so this only takes effect for other
        // typemold values.
        if (type == 2) {
            rl_kao_yan.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            rl_kao_yan.setVisibility(View.VISIBLE);
        }

        if (typemold==3){
            rl_square.setVisibility(View.GONE);
            rl_kao_yan.setVisibility(View.GONE);
            civ_personal_head.setVisibility(View.VISIBLE);

            holder.setVisible(R.id.iv_head,false);

             // Unlike the course-name line above, name and content are written without a null
             // check.
             holder.setText(R.id.tv_title,item.getName());
             holder.setText(R.id.tv_title_content,item.getContent());
             // Passes 20 as the third argument here, where the other home adapters pass 5 for the
             // avatar.
             GlideHelper.getInstance().displaImageCircular(item.getImage(),civ_personal_head,20);
            LogUtil.i("小程序:"+item.getName()+"content"+item.getContent());


        }else {
            civ_personal_head.setVisibility(View.GONE);
            rl_square.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_head,true);

        }



        List<String> hotKeywords = item.getKeywords();
        // Each layout_tv view is inflated with tfl as parent but not attached, so TagFlowLayout
        // adds it itself.
        tfl.setAdapter(new TagAdapter<String>(hotKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView)mInflater.inflate(R.layout.layout_tv, tfl, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
