/*
 * Shows the coupon amount in yuan passed to the constructor. When the confirming area is tapped,
 * it closes and then calls the optional listener. The text view and the click handler are
 * connected through ButterKnife annotations, not findViewById.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

/**
 * Tells the user a redeemed code gave them a coupon worth favorablePrice yuan; the confirming
 * button closes it.
 */
public class CouponDialog extends BaseAlertDialog {

    public interface onClickItem {
        void OnclickItem();
    }

    /**
     * Set by ButterKnife from the dialog layout; it is null until binding has run.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    private final int mFavorablePrice;
    private onClickItem mOnClickItem;

    public CouponDialog(@NonNull Activity activity, int favorablePrice) {
        super(activity);
        mFavorablePrice = favorablePrice;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_coupon;
    }

    public void setOnClickItem(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    @OnClick(R.id.ll_ok)
    public void Onclick(View view) {
        // Dismissing first means the listener runs after the dialog has started closing.
        dismiss();
        if (mOnClickItem != null) {
            mOnClickItem.OnclickItem();
        }
    }

    @Override
    protected void initView() {
        // Builds the text by putting the whole-yuan amount in front of the coupon suffix.
        tvContent.setText(mFavorablePrice + "元优惠券");
    }

    @Override
    protected void initData() {

    }
}
