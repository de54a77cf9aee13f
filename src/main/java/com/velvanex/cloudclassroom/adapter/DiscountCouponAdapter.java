/*
 * Lists the user's coupons, filling the type label, remark, price, name and expiry date of each
 * CouponBean.myCoupon.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiscountCouponAdapter extends BaseQuickAdapter<CouponBean.myCoupon, BaseViewHolder> {
    public DiscountCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable CouponBean.myCoupon myCoupon) {
        TextView mTvType = baseViewHolder.getView(R.id.tv_type_course);
        // Type 1 is a course coupon and 2 a textbook coupon; any other type leaves the recycled
        // label text unchanged.
        if (myCoupon.getType() == 1) {//优惠券
            mTvType.setText("课程优惠券");
        } else if (myCoupon.getType() == 2) {
            mTvType.setText("教材优惠券");

        }
        baseViewHolder.setText(R.id.tv_type_content, myCoupon.getRemark());
        // Appending "" turns the price into a String, so the CharSequence overload of setText is
        // used for it.
        baseViewHolder.setText(R.id.tv_price, myCoupon.getFavorablePrice() + "");
        baseViewHolder.setText(R.id.tv_use, myCoupon.getName());
        // The end date is shown as the server gives it, after a "valid until" prefix.
        baseViewHolder.setText(R.id.tv_time, "有效期至:" + myCoupon.getUseEndTime());

    }
}
