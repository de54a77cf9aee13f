package com.velvanex.cloudclassroom.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.widget.shadow.ShadowDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public NotificationAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable NotificationBean item) {

        if (item.getTitle() != null) {
            //标题
            helper.setText(R.id.tv_title,item.getTitle());
        }
        if (item.getCreateTime() != null) {
            //时间
            helper.setText(R.id.tv_time,item.getCreateTime());
        }

        LinearLayout lLayout = (LinearLayout)helper.getView(R.id.ll_notification_view);
        ShadowDrawable.setShadowDrawable(lLayout, Color.parseColor("#FFFFFFFF"),dpToPx(8),Color.parseColor("#1C2C318C"),dpToPx(6), 0, 0);

        //头像
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideHelper.getInstance().displaImage(item.getIcon(), iv_head);

        LinearLayout ll_red_not = ( LinearLayout) helper.getView(R.id.ll_red_not);
        //未读消息数量
        TextView tv_msg_count = helper.getView(R.id.tv_msg_count);
        // Zero hides the unread badge; any other count is shown as text.
        if (item.getUnreadCount() == 0) {
           ll_red_not.setVisibility(View.GONE);
        }else {
            ll_red_not.setVisibility(View.VISIBLE);
            tv_msg_count.setText(""+item.getUnreadCount());
        }

        LinearLayout ll_state = helper.getView(R.id.ll_state);
        TextView tv_state = helper.getView(R.id.tv_state);
        // Types 1, 2 and 3 show the live, recorded and face-to-face labels.
        if (item.getVideoType() == 1) {
            tv_state.setText("直播");
            ll_state.setVisibility(View.VISIBLE);
        }else  if (item.getVideoType() == 2) {
            ll_state.setVisibility(View.VISIBLE);
            tv_state.setText("录播");
        }else  if (item.getVideoType() == 3) {
            tv_state.setText("面授");
            ll_state.setVisibility(View.VISIBLE);
        }
        //消息内容
        if (item.getContent() != null) {
            helper.setText(R.id.tv_content,item.getContent());
        }

    }

    private int dpToPx(int dp) {
        // Uses the system display density and rounds to nearest. For example, 3dp at density 1.5
        // gives 4.5 + 0.5, which becomes 5.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return  (int) (dp * scale + 0.5f);
    }

}
