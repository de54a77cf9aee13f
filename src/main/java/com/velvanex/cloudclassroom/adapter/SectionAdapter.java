/*
 * Builds the two-level question tree. Expandable parents (BaseExpandNode) get view type 1 and are
 * drawn by SecondNodeQuestioneHead. Every other node gets type 2 and is drawn by
 * SecondNodeProviderContent, which receives the item value passed to this constructor.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SectionAdapter   extends BaseNodeAdapter {
    public SectionAdapter(int item) {
        addNodeProvider(new SecondNodeQuestioneHead());
        addNodeProvider(new SecondNodeProviderContent(item));
    }


    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }
}
