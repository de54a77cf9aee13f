/*
 * Binds each recommended course into a card with a thumbnail loaded through GlideHelper, course
 * name, remark, sign-up count, a course-kind tag and a price.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class BasicMathRecommendAapter extends BaseQuickAdapter<HomeDynamicItemListBean, BaseViewHolder> {
    public BasicMathRecommendAapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDynamicItemListBean itemBean) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideHelper.getInstance().displaImageCircular(itemBean.getMin_thumb(), iv_head, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);
        TextView tv_is_show_data = holder.getView(R.id.tv_is_show_data);
        holder.setText(R.id.tv_title, itemBean.getCourse_name());
        holder.setText(R.id.tv_title_content, itemBean.getRemark());
        // The count is placed before the text 人已经报名, so 120 gives 120人已经报名.
        holder.setText(R.id.tv_number, itemBean.getBuy_number() + "人已经报名");
        int typesId = itemBean.getTypesId();
        // A nonzero setmeal always shows the 套餐 tag. Only when setmeal is 0 does typesId choose: 1
        // gives 直播, 2 gives 录播, and any other id empties and hides the tag. For example, setmeal 0
        // with typesId 3 shows no tag.
        if (itemBean.getSetmeal() == 0) {
            if (typesId == 1) {
                tv_is_show_data.setText("直播");
                tv_is_show_data.setVisibility(View.VISIBLE);
            } else if (typesId == 2) {
                tv_is_show_data.setText("录播");
                tv_is_show_data.setVisibility(View.VISIBLE);
            } else {
                tv_is_show_data.setText("");
                tv_is_show_data.setVisibility(View.GONE);
            }
        } else {
            tv_is_show_data.setText("套餐");
            tv_is_show_data.setVisibility(View.VISIBLE);
        }
        // A free value of 0 shows 免费. Any other value shows ￥ followed by special_price, so 99
        // becomes ￥99.
        if(itemBean.getFree()==0){
            holder.setText(R.id.tc_price, "免费");
        }else {
            holder.setText(R.id.tc_price, "￥"+itemBean.getSpecial_price());
        }



    }
}
