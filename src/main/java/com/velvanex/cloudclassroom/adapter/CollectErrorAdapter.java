/*
 * Shows a three-level expandable tree of wrong and collected questions, with one node provider per
 * level. getItemType maps each node's class to the view type its provider declares, so the three
 * providers must keep returning 1, 2 and 3.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 题库错题Adapter
 */
public class CollectErrorAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public CollectErrorAdapter(int subId) {
        addNodeProvider(new CollectErrorFirstProvider());
        addNodeProvider(new CollectErrorSecondProvider(subId));
        addNodeProvider(new CollectErrorThreeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode setye = data.get(position);
        if (setye instanceof CollectErrorBean) {
            return 1;
        } else if (setye instanceof CollectErrorBean.list) {
            return 2;
        } else if (setye instanceof CollectErrorBean.childlist) {
            return 3;
        }
        // A node of any other class gets -1, and no provider is registered for that type.
        return -1;
    }
}
