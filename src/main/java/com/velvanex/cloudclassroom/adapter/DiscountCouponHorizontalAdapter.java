/*
 * Shows claimable coupons with a claim-progress bar, price, name, remark and a label showing
 * whether the coupon is claimed. The views are kept in fields but used only within the convert
 * call that fetched them.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiscountCouponHorizontalAdapter extends BaseQuickAdapter<CouponBean.coupon, BaseViewHolder> {

    /**
     * Reassigned on every bind, so these always refer to the row bound last.
     */
    private ProgressBar mPb;
    private TextView mTvStatusType;
    private ImageView mIvUser;

    public DiscountCouponHorizontalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable CouponBean.coupon coupon) {
        mPb = baseViewHolder.getView(R.id.pb);
        mTvStatusType = baseViewHolder.getView(R.id.tv_status_type);
        mIvUser = baseViewHolder.getView(R.id.iv_user);
        // The maximum is fixed at 100, so the claimed percentage maps directly onto the bar.
        mPb.setMax(100);
        // The int cast drops any fraction: 37.8 fills 37 of 100, while the text below shows
        // 已抢37.8%.
        mPb.setProgress((int) coupon.getPercentage());//粗处理
        baseViewHolder.setText(R.id.tv_content, "已抢"+coupon.getPercentage()+"%");
        baseViewHolder.setText(R.id.tv_price, coupon.getFavorablePrice() + "");
        baseViewHolder.setText(R.id.tv_use, coupon.getName());
        baseViewHolder.setText(R.id.tv_remark, coupon.getRemark());
        // A claimed coupon shows "已领取" and the iv_user mark; an unclaimed one shows "领取" and hides
        // the mark.
        if (coupon.isReceiveStatus()){
            mTvStatusType.setText("已领取");
            mIvUser.setVisibility(View.VISIBLE);
        }else {
            mTvStatusType.setText("领取");
            mIvUser.setVisibility(View.GONE);
        }

    }

}
