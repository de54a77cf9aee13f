/*
 * List adapter for HomeContentItemBean rows using the given layout resource; its convert sets no
 * views, so each row shows its layout as inflated.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeContentItemBean;

public class QuestionCommAdapter extends BaseQuickAdapter<HomeContentItemBean, BaseViewHolder> {


    public QuestionCommAdapter(int layoutResId ) {
        super(layoutResId);


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeContentItemBean item) {

    }


}
