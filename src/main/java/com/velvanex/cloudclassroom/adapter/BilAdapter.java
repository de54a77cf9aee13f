/*
 * Renders each wallet bill entry with an event icon, title, time and amount, coloring the amount
 * by change type. It implements LoadMoreModule so the list can page in more entries.
 */
package com.velvanex.cloudclassroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BilAdapter extends BaseQuickAdapter<BillBean.listData, BaseViewHolder> implements LoadMoreModule {
    public BilAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable BillBean.listData item) {
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_money = holder.getView(R.id.tv_money);
        // changeType 1 colors the amount E0A506, and every other value uses black. Both branches
        // set the color, so reused rows are recolored.
        if (item.getChangeType() == 1) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.color_E0A506));
        } else {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        // With no default case, an event type outside 1 to 4 sets no icon, so the image view keeps
        // whatever a reused row showed before.
        switch (item.getEventType()) {
            //1.订单支付 2订单收益 3分销提现 4 智能题库
            case 1:
                iv_head.setImageResource(R.drawable.ic_course_bill);
                break;
            case 2:
                iv_head.setImageResource(R.drawable.ic_bill_lefet);
                break;
            case 3:
                iv_head.setImageResource(R.drawable.ic_share_money);
                break;
            case 4:
                iv_head.setImageResource(R.drawable.ic_quiz);
                break;
        }
        holder.setText(R.id.tv_title, item.getEventTitle());
        holder.setText(R.id.tv_time, item.getCreate_time());
        // The amount string is shown as given, with no sign or currency symbol added here.
        holder.setText(R.id.tv_money, item.getChangeMoney());
    }
}
