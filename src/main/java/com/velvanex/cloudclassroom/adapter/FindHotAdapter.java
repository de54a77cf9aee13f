/*
 * Binds each FindHotBean to a row whose MultiImageView shows the urls from the bean's list
 * entries. The view_horizontal divider is hidden on the first row and shown on all others.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.find.FindHotBean;
import com.velvanex.cloudclassroom.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FindHotAdapter extends BaseQuickAdapter<FindHotBean, BaseViewHolder> {


    /**
     * One scratch list is shared by every bind. It is cleared and refilled with the current item's
     * urls before it goes to setList.
     */
    private List<String> mImageviewData = new ArrayList<>();
    public FindHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @Nullable FindHotBean item) {

        MultiImageView fidd_multiImageView = holder.getView(R.id.mv);
        View view = holder.getView(R.id.view_horizontal);
        // Adapter position 0 hides the divider; every later position shows it.
        if (holder.getAdapterPosition() == 0){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        mImageviewData.clear();
        for (int j = 0; j < item.getList().size();j++){
            String imgPath = item.getList().get(j).getUrl();
            mImageviewData.add(imgPath);
        }
        fidd_multiImageView.setList(mImageviewData);
    }
}
