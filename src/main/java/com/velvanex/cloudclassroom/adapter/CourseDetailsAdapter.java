package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A course's catalogue as a tree: chapters (CatalogueRootBean, view type 1) that fold open to
 * their lessons (CatalogueRootBean.Videos, view type 2).
 */
public class CourseDetailsAdapter extends BaseNodeAdapter {

    public CourseDetailsAdapter() {
        super();
        addNodeProvider(new SecondNodeProvideHead());
        addNodeProvider(new CouresDetailsContentAdapter());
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
