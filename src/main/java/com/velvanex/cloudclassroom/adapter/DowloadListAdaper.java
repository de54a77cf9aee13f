package com.velvanex.cloudclassroom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The download picker's catalogue tree: chapters (CatalogueRootBean, view type 1) that fold open to
 * their lessons (CatalogueRootBean.Videos, view type 2), each ticked for download. The providers
 * reach the screen through their own context, so the one given here is not kept.
 */
public class DowloadListAdaper extends BaseNodeAdapter {

    public DowloadListAdaper(Context context) {
        super();
        addNodeProvider(new DowloadListProvideHead());
        addNodeProvider(new DowloadSecondAdapter());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof CatalogueRootBean) {
            return 1;
        } else if (baseNode instanceof CatalogueRootBean.Videos) {
            return 2;
        }
        return -1;
    }
}
