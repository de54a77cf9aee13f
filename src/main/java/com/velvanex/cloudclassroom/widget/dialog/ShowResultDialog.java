/*
 * Shows a result dialog with the coin count given to the constructor as a label with a plus sign,
 * so 5 appears as "+5". The constructor saves the count and initView writes it to mTvMoney.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.base.BaseAlertDialog;

import pl.droidsonroids.gif.GifDrawable;

public class ShowResultDialog extends BaseAlertDialog {
    /**
     * Per instance, so initView shows the coins passed to this dialog's constructor.
     */
    private int rewardCoin;
    private GifDrawable gifFromAssets = null;

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_show_gif)
    ImageView ivShowGif;

    /**
     * coins can be any int and is shown as it is, with no formatting.
     */
    public ShowResultDialog(@NonNull Activity activity, int coins) {
        super(activity);
        rewardCoin = coins;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_show_result;
    }

    @Override
    protected void initView() {

        mTvMoney.setText("+" + rewardCoin);
    }

    @Override
    protected void initData() {

    }
}
