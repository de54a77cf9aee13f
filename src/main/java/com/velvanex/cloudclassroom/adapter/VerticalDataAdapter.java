/*
 * Draws a withdrawal progress timeline of up to three steps, styling each row by its adapter
 * position and its progress status. Position 0 is the start node, position 1 the middle step and
 * position 2 the third step. The connector views above and below each icon are hidden or coloured
 * so that neighbouring rows join into one line. The constructor's outtatus value changes only the
 * start node's icon and size. convert stores the row's text views in fields and then calls
 * setTvColor or setTvUnColor, which colour those stored views.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VerticalDataAdapter extends BaseQuickAdapter<WithdrawDeposit.progress, BaseViewHolder> {


    /**
     * Overall status passed in by the caller; it is compared against 0 only when binding position
     * 0.
     */
    private int mOuttatus;
    /**
     * Text views of the row most recently bound. convert assigns them, and the two colouring
     * methods read them.
     */
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvTime;

    public VerticalDataAdapter(int layoutResId,  @org.jetbrains.annotations.Nullable List<WithdrawDeposit.progress> data,int outtatus) {
        super(layoutResId, data);
        mOuttatus = outtatus;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, @org.jetbrains.annotations.Nullable WithdrawDeposit.progress progress) {

        View viewTypeTop = helper.getView(R.id.view_type_top);
        View viewTypeBottom = helper.getView(R.id.view_type_bottom);
        ImageView iv = helper.getView(R.id.iv);
        View viewShow = helper.getView(R.id.view_show);
        mTvTitle = helper.getView(R.id.tv_title);
        mTvContent = helper.getView(R.id.tv_content);
        mTvTime = helper.getView(R.id.tv_time);
        // The step comes from the row's position in the adapter, not from the data, so the list
        // order decides how each entry is drawn. Rows past position 2 get their text but no
        // styling.
        int layoutPosition = helper.getAdapterPosition();
        int status = progress.getStatus();
        helper.setText(R.id.tv_title,progress.getStatusTitle());
        helper.setText(R.id.tv_content,progress.getStatusTitleTip());
        helper.setText(R.id.tv_time,progress.getUpdateTime());
        switch (layoutPosition) {
            // The first row has nothing above it, so the top connector and view_show are removed
            // and only the bottom connector is coloured green.
            case 0:
                viewTypeTop.setVisibility(View.GONE);
                viewShow.setVisibility(View.GONE);
                // An outtatus of 0 shows the ic_schedule_start icon at 60 by 60 pixels. Any other
                // value shows the 45 by 45 round theme shape instead.
                if (mOuttatus == 0) {
                    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                    layoutParams.width = 60;
                    layoutParams.height = 60;
                    iv.setLayoutParams(layoutParams);
                    iv.setBackgroundResource(R.drawable.ic_schedule_start);
                    viewTypeBottom.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
                } else {
                    ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                    layoutParams.width = 45;
                    layoutParams.height = 45;
                    iv.setLayoutParams(layoutParams);
                    iv.setBackgroundResource(R.drawable.shape_withdraw_round_theme);
                    viewTypeBottom.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
                }

                mTvTitle.setTextColor(getContext().getResources().getColor(R.color.appGreen));
        // The first row always gets the dark text colours, whatever its status.
        setTvColor();
                break;
            // The middle row colours both connectors so the line runs through it: green for status
            // 1, red for status 2. Other statuses leave the connectors and icon unchanged and only
            // grey the text.
            case 1:
                if (status==1){//审核成功
                    viewTypeTop.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
                    viewTypeBottom.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
                    mTvTitle.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                    iv.setBackgroundResource(R.drawable.shape_withdraw_round_theme);
                    setTvColor();
                }else if(status==2){//审核失败
                    viewTypeTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_DF2634));
                    viewTypeBottom.setBackgroundColor(getContext().getResources().getColor(R.color.color_DF2634));
                    mTvTitle.setTextColor(getContext().getResources().getColor(R.color.color_DF2634));
                    iv.setBackgroundResource(R.drawable.shape_withdraw_round_red);
                    setTvColor();
                }else {//灰色未到时间
                    setTvUnColor();
                }

                break;
            // The third row sizes its icon by status: 60 by 60 for the accomplish or error icon,
            // and 45 by 45 for the pending round shape.
            case 2:
                if (status==1){//审核成功
                    viewTypeTop.setBackgroundColor(getContext().getResources().getColor(R.color.appGreen));
                    iv.setBackgroundResource(R.drawable.ic_schedule_accomplish);
                    ViewGroup.LayoutParams layoutParams2 = iv.getLayoutParams();
                    layoutParams2.width = 60;
                    layoutParams2.height = 60;
                    iv.setLayoutParams(layoutParams2);
                    mTvTitle.setTextColor(getContext().getResources().getColor(R.color.appGreen));
                    setTvColor();
                }else if(status==2){//审核失败
                    viewTypeTop.setBackgroundColor(getContext().getResources().getColor(R.color.color_DF2634));
                    iv.setBackgroundResource(R.drawable.ic_schedule_error);
                    ViewGroup.LayoutParams layoutParams3 = iv.getLayoutParams();
                    layoutParams3.width = 60;
                    layoutParams3.height = 60;
                    iv.setLayoutParams(layoutParams3);
                    mTvTitle.setTextColor(getContext().getResources().getColor(R.color.color_DF2634));
                    setTvColor();
                }else {//灰色未到时间
                    ViewGroup.LayoutParams layoutParams4 = iv.getLayoutParams();
                    layoutParams4.width = 45;
                    layoutParams4.height = 45;
                    iv.setLayoutParams(layoutParams4);
                    iv.setBackgroundResource(R.drawable.shape_withdraw_round);
                    setTvUnColor();
                }
                // Runs after the status branch, so the bottom connector of the third row is always
                // set to color_FFFFFF, whatever its status.
                viewTypeBottom.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                break;

        }



    }

    /**
     * Gives the content and time views of the row last bound the Color_666666 colour. It must run
     * only after convert has assigned mTvContent and mTvTime.
     */
    public void setTvColor() {

        mTvContent.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
    }
    /**
     * Counterpart for steps not yet reached: it greys the same two stored views with color_B1B1B1
     * and leaves the title colour unchanged.
     */
    public void setTvUnColor() {

        mTvContent.setTextColor(getContext().getResources().getColor(R.color.color_B1B1B1));
        mTvTime.setTextColor(getContext().getResources().getColor(R.color.color_B1B1B1));
    }
}
