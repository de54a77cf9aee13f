/*
 * Pager adapter built on ZPagerAdapter from a context, a data list and a page layout id. It also
 * keeps the context and a type value, and its onItem writes nothing into the page views.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;

import com.velvanex.cloudclassroom.adapter.base.ZPagerAdapter;
import com.velvanex.cloudclassroom.utils.ViewHelper;

import java.util.List;

/**
 * pager适配器
 */
public class ProblemAdapter extends  ZPagerAdapter {
    private Context context;
    private int mType;
    public ProblemAdapter(Context context, List datas, int layoutId,int type) {
        super(context, datas, layoutId);
        this.context = context;
        mType = type;
    }

    @Override
    protected void onItem(ViewHelper helper, Object item, int position) {

    }
}
