/*
 * Binds redeemed-code records as rows of labelled text: the code, the course it was redeemed for,
 * the time it was used and the course end time.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RedeemCodeAdapter extends BaseQuickAdapter<RedeemCodeListBean, BaseViewHolder> {

    public RedeemCodeAdapter(int layoutResId) {
        super(layoutResId);
        // Registering llGoCourse lets the caller's child-click listener receive taps on it,
        // together with the tapped row's position.
        addChildClickViewIds(R.id.llGoCourse);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable RedeemCodeListBean item) {
        helper.setText(R.id.tv_redeem_code, "兑换码: " + item.getCode());
        helper.setText(R.id.tv_change_course, "兑换课程: " + item.getCourseName());
        helper.setText(R.id.tv_change_time, "兑换时间: " + item.getUseTime());
        helper.setText(R.id.deadlinetime, "课程截止时间: " + item.getListsEffectiveTime());
    }
}
