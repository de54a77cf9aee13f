/*
 * Binds each sign-in day entry to a row: the reward with a leading plus, the date when one is
 * present, and a highlighted or greyed style chosen by the entry's status. BaseQuickAdapter calls
 * convert for each row it shows. Both status branches set the background, the icon and the reward
 * text colour, so a reused row always gets all three for its new entry.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignDataAdapter extends BaseQuickAdapter<SignListBean.signList, BaseViewHolder> {
    public SignDataAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SignListBean.signList item) {
        LinearLayout llBgView = helper.getView(R.id.ll_bg_view);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ImageView ivMoney = helper.getView(R.id.iv_money);
        TextView tvData = helper.getView(R.id.tv_data);
        // A reward of 5 shows as "+5"; the string concatenation turns the value into text.
        tvMoney.setText("+" + item.getReward());
        // With a null date the text view is not written at all.
        if (item.getDate() != null) {
            tvData.setText(item.getDate());
        }
        // Status 1 selects the highlighted look. Every other value, including 0, falls to the grey
        // branch.
        if (item.getStatus() == 1) {
            llBgView.setBackgroundResource(R.drawable.shape_color_f7c30b);
            ivMoney.setBackground(getContext().getResources().getDrawable(R.drawable.ic_song_bi));
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.Color_9C9C9C));
            llBgView.setBackgroundResource(R.drawable.shape_color_f9f5f9);
            ivMoney.setBackground(getContext().getResources().getDrawable(R.drawable.ic_song_bi_un));

        }

    }


}
