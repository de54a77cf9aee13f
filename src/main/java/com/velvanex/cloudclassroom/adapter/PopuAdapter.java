/*
 * Binds subject entries for a selection list and highlights the one whose id matches the id read
 * through AcacheData from the context given at construction.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.support.AcacheData;

public class PopuAdapter extends BaseQuickAdapter<HomeSubject, BaseViewHolder> {
    private Context context;

    public PopuAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSubject item) {
        // Exactly one of the two backgrounds is set on every bind, so a recycled row never keeps a
        // previous highlight.
        if (AcacheData.getId(context) == item.getId()) {
            helper.setBackgroundResource(R.id.ll_sub, R.drawable.shape_select_subject_ok);
        } else {
            helper.setBackgroundResource(R.id.ll_sub, R.drawable.shape_select_subject_un);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
