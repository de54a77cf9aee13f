/*
 * Binds each course included in a combination into a vertical list row with a thumbnail, name,
 * remark, sign-up count, price and a state tag drawn from string resources.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.InclusionBean;
import com.velvanex.cloudclassroom.support.GlideHelper;

public class CbAdapterVerticallAdapter extends BaseQuickAdapter<InclusionBean, BaseViewHolder> {

    public CbAdapterVerticallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, InclusionBean inclusionBean) {
        TextView tv_state = holder.getView(R.id.tv_state);
        int typesId = inclusionBean.getTypesId(); //类型:1=直播课程,2=录播课程
        holder.setText(R.id.tv_title, inclusionBean.getCourse_name());
        holder.setText(R.id.tv_title_content, inclusionBean.getRemark());
        // The count and suffix are joined, so 35 becomes 35人已报名.
        holder.setText(R.id.tv_number, inclusionBean.getBuy_number() + "人已报名");
        // A free value of 0 shows 免费. Otherwise the price reads ￥ plus special_price, for example
        // ￥199 for 199.
        if(inclusionBean.getFree()==0){
            holder.setText(R.id.tc_price, "免费");
        }else {
            holder.setText(R.id.tc_price, "￥"+inclusionBean.getSpecial_price());
        }
        ImageView iv_head = holder.getView(R.id.iv_head);
        GlideHelper.getInstance().displaImageCircular(inclusionBean.getMin_thumb(), iv_head, 20, R.drawable.ic_zhanwei_error, R.drawable.ic_zhanwei_error);

        if (inclusionBean.getCourse_name() != null) {
            holder.setText(R.id.tv_title, inclusionBean.getCourse_name());
        }
        // Nonzero setmeal shows the set meal string. Otherwise typesId 1 shows hot live and 2
        // bunch planting. Any other id clears the label.
        if (inclusionBean.getSetmeal() == 0) {
            if (typesId == 1) {
                tv_state.setText(getContext().getResources().getString(R.string.hot_live));
            } else if (typesId == 2) {
                tv_state.setText(getContext().getResources().getString(R.string.bunch_planting));
            } else {
                // Unlike the recommend card, an unknown type only clears the tag text here. The
                // view's visibility is never changed, so it stays as the layout set it.
                tv_state.setText("");
            }
        } else {
            tv_state.setText(getContext().getResources().getString(R.string.set_meal));
        }


    }
}
