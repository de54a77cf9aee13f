package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.support.GlideHelper;
import com.velvanex.cloudclassroom.widget.chat_view.ChatView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Binds notification rows. A tap on the chat view calls the registered getOnclickItem callback
 * with the item's own id and position.
 */
public class NotificationSecondAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public getOnclickItem getOnclickItem;

    public NotificationSecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Register the callback before rows can be tapped. The click handler calls it directly, with
     * no check.
     */
    public void getOnclickItem(NotificationSecondAdapter.getOnclickItem getOnclickItem){
        this.getOnclickItem = getOnclickItem;
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable NotificationBean item) {
        ChatView chatView = helper.getView(R.id.mChat);
        LinearLayout mLL_is_Read =  helper.getView(R.id.ll_is_read);
        View mViewPlacek =  helper.getView(R.id.view_state_placeholder);
        // Title, time and content are set only when non-null. A null leaves the view's previous
        // text in place.
        if (item.getTitle()!=null){
            helper.setText(R.id.tv_title, item.getTitle());
        }
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_time, item.getCreateTime());
        }

        ImageView mIvHead =  helper.getView(R.id.iv_head);
        GlideHelper.getInstance().displaImage(item.getIcon(), mIvHead);

        LinearLayout mLSState = helper.getView(R.id.ll_state);
        TextView mTvState = helper.getView(R.id.tv_state);
        // Types 1, 2 and 3 show the state badge and its placeholder, and any other value hides
        // both. Only types 1 and 3 set the badge text.
        if (item.getVideoType() == 1){
            mTvState.setText("直播");
            mLSState.setVisibility(View.VISIBLE);
            mViewPlacek.setVisibility(View.VISIBLE);
        }else if (item.getVideoType() == 2){
            mLSState.setVisibility(View.VISIBLE);
            mViewPlacek.setVisibility(View.VISIBLE);
        }else if (item.getVideoType() == 3){
            mTvState.setText("面授");
            mLSState.setVisibility(View.VISIBLE);
            mViewPlacek.setVisibility(View.VISIBLE);
        }else {
            mLSState.setVisibility(View.GONE);
            mViewPlacek.setVisibility(View.GONE);
        }


        if (item.getContent()!=null){
            helper.setText(R.id.tv_content, item.getContent());
        }

        // An isRead value of 0 shows the unread marker. Any other value hides it.
        if (item.getIsRead() == 0){
            mLL_is_Read.setVisibility(View.VISIBLE);
        }else {
            mLL_is_Read.setVisibility(View.GONE);
        }
        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position passed on comes from the bean, not from the holder's adapter
               // position.
               NotificationSecondAdapter.this.getOnclickItem.getOnclick(item.getId(),item.getPosition());
            }
        });
    }
    public interface getOnclickItem {
        void getOnclick(int mId, int mPosition);
    }
}
