/*
 * Binds the second-level rows of the download selection list, one per CatalogueRootBean.Videos,
 * and lets the user toggle each row's selection. convert shows a row only for a non-live video or
 * a live one whose live_status is 2, then hides it again when polyv_vid is null or empty; visible
 * rows are filled by setData. Items flagged choosable are drawn as already in the download list
 * and answer a tap with a toast. Other items flip their onclick flag on a tap, repaint the check
 * icon and text colours, and make the hosting DowloadListNewActivity recount through setnumber.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.ui.activity.dowload.DowloadListNewActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DowloadSecondAdapter extends BaseNodeProvider {

    /**
     * setData and onChildClick refresh these views on every call, so at any time they point at the
     * row bound or clicked last and hold no per-row state.
     */
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView tvTime;
    private TextView tvTitle;
    private OnclickItem onclickItem;


    public void getOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public DowloadSecondAdapter() {
        // Registering ll_item_onclick as a child-click view is what routes taps on that layout to
        // onChildClick.
        addChildClickViewIds(R.id.ll_item_onclick);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        // The cast requires that only Videos nodes of view type 2 reach this provider.
        CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) baseNode;
        LinearLayout llItemOnclick = (LinearLayout) baseViewHolder.getView(R.id.ll_item_onclick);
        //判断是否是直播
        if (videos.getIs_live() == 0) {
            setData(baseViewHolder,videos,llItemOnclick);
        }else {

            // A live row is shown only when live_status equals 2; for any other status it is
            // hidden and setData is not called for it.
            if (videos.getLive_status() == 2 ){
                setData(baseViewHolder,videos,llItemOnclick);
            }else {
                llItemOnclick.setVisibility(View.GONE);
            }
        }

        // This check runs after the branch above and can only hide. A null or empty polyv_vid sets
        // the row to GONE even if setData made it visible. For example, is_live 0 with an empty
        // polyv_vid ends up GONE.
        if (videos.getPolyv_vid() != null){
            if (videos.getPolyv_vid().isEmpty()){
                llItemOnclick.setVisibility(View.GONE);
            }
        }else {
            llItemOnclick.setVisibility(View.GONE);
        }
    }

    private void setData(@NotNull BaseViewHolder helper,CatalogueRootBean.Videos videos,LinearLayout llItemOnclick) {
        // Visibility is set back to VISIBLE because a recycled holder may still be hidden from an
        // earlier bind.
        llItemOnclick.setVisibility(View.VISIBLE);
        mTvTitle = helper.getView(R.id.tv_item_select_download_item_title);
        mTvTime = helper.getView(R.id.tv_item_select_download_item_time);
        helper.setText(R.id.tv_item_select_download_item_title,videos.getTitle());
        ImageView cb_item_select_download_item_checked = helper.getView(R.id.cb_item_select_download_item_checked);
        // A choosable item is already in the download list. Both texts take buttonEnable, the time
        // line shows the in-list notice, and the icon is fixed to ic_select_dowload. Otherwise the
        // texts use balck, the duration is shown, and the icon follows the onclick flag.
        if (videos.isChoosable()){
            cb_item_select_download_item_checked.setBackground(context.getResources().getDrawable(R.drawable.ic_select_dowload));
            mTvTitle.setTextColor(getContext().getResources().getColor(R.color.buttonEnable));
            mTvTime.setTextColor(getContext().getResources().getColor(R.color.buttonEnable));
            mTvTime.setText("已在下载列表中");
        }else {
            mTvTitle.setTextColor(getContext().getResources().getColor(R.color.balck));
            mTvTime.setTextColor(getContext().getResources().getColor(R.color.balck));
            cb_item_select_download_item_checked.setBackground(videos.isOnclick() ? context.getResources().getDrawable(R.drawable.ic_checkout):context.getResources().getDrawable(R.drawable.ic_checjout_un));
            mTvTime.setText(videos.getDuration());
        }
    }

    @Override
    public int getItemViewType() {
        // Type 2 pairs with the type 1 of the head provider, so the node adapter can send each
        // node to the right provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_select_download_item;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        CatalogueRootBean.Videos videos = (CatalogueRootBean.Videos) data;
        tvTitle = helper.getView(R.id.tv_item_select_download_item_title);
        tvTime = helper.getView(R.id.tv_item_select_download_item_time);
        ImageView cb_item_select_download_item_checked = helper.getView(R.id.cb_item_select_download_item_checked);

        // Items already in the download list cannot be toggled; a tap on one only shows a toast.
        if (!videos.isChoosable()) {
            switch (view.getId()) {
                case R.id.ll_item_onclick:
                    LogUtil.i("position" + position);

                    // The flag is flipped on the bean itself, so the selection lives in the data
                    // and setData redraws it on the next bind. The setnumber call that follows
                    // casts the context, so this provider must be hosted by DowloadListNewActivity
                    // or it throws ClassCastException.
                    if (videos.isOnclick()) {
                        videos.setOnclick(false);
                    } else {
                        videos.setOnclick(true);
                    }
                    ((DowloadListNewActivity) context).setnumber();
                    // Only the clicked holder is repainted in place. A selected row gets the
                    // checked icon and theme_color text; an unselected row gets the unchecked icon
                    // and Color_666666 text.
                    cb_item_select_download_item_checked.setBackground(videos.isOnclick() ? context.getResources().getDrawable(R.drawable.ic_checkout):context.getResources().getDrawable(R.drawable.ic_checjout_un));
                    if (videos.isOnclick()){
                        tvTitle.setTextColor(context.getResources().getColor(R.color.theme_color));
                        tvTime.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }else {
                        tvTitle.setTextColor(context.getResources().getColor(R.color.Color_666666));
                        tvTime.setTextColor(context.getResources().getColor(R.color.Color_666666));
                    }


                    break;
            }
        } else {
            ToastUtils.show("已经在您的下载列表中");
        }

    }



    /**
     * Callback taking a position and a string, registered through getOnclickItem.
     */
    public interface OnclickItem{

        void OnclickItem(int postion ,String string);
    }
}
