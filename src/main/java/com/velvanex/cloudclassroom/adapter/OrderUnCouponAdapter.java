/*
 * Binds unusable coupons into rows that show the coupon kind, rule text, discount amount, name and
 * validity range. The constructor's display mode toggles the use button and selection icon for
 * every row. Unlike the usable-coupon list, this adapter never sets the selection icon's drawable.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderUnCouponAdapter extends BaseQuickAdapter<OderCouponBean.disable, BaseViewHolder> {
    public OrderUnCouponAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;

    }

    private int type;

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable OderCouponBean.disable item) {
        TextView mTypecourse = helper.getView(R.id.tv_type_course);
        TextView mTvUseAt = helper.getView(R.id.tv_go_use);
        ImageView mIvSelect = helper.getView(R.id.iv_select);

        // Mode 1 shows only the use button, mode 2 only the selection icon, and mode 3 neither;
        // other values leave visibility unchanged.
        if (type==1){
            mTvUseAt.setVisibility(View.VISIBLE);
            mIvSelect.setVisibility(View.GONE);
        }else if (type==2){
            mTvUseAt.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.VISIBLE);
        }else if (type==3){
            mTvUseAt.setVisibility(View.GONE);
            mIvSelect.setVisibility(View.GONE);
        }

        //1课程2教材
        if (item.getType()==1){
            mTypecourse.setText("课程优惠券");//优惠券类型
        }else if (item.getType()==2){
            // Types other than 1 and 2 set no label, so a recycled row keeps its earlier text.
            mTypecourse.setText("教材优惠券");
        }
        helper.setText(R.id.tv_type_content,item.getRemark());//满减类型
        // The empty-string prefix turns the amount into text before it is handed to setText.
        helper.setText(R.id.tv_price,""+item.getFavorablePrice());//优惠金额
        helper.setText(R.id.tv_use,item.getName());
        helper.setText(R.id.tv_time,"有效期:"+item.getUseStartTime()+"-"+item.getUseEndTime());

    }
}
