/*
 * Expandable two-level list that sends group nodes to QuestionCommCollectErrorHeadAdapter and
 * child nodes to QuestionCommCollectErrorFootAdapter, choosing by the class of each node.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *真题考点
 */

public class QusetionCommCollectErrorAdapter extends BaseNodeAdapter {

    public QusetionCommCollectErrorAdapter() {
        super();
        addNodeProvider(new QuestionCommCollectErrorHeadAdapter());
        addNodeProvider(new QuestionCommCollectErrorFootAdapter());

    }

    //区分节点
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode bankRoot = data.get(position);
        // Any BaseExpandNode maps to type 1, the head provider, and every other node maps to type
        // 2, the foot provider, matching what each provider returns from getItemViewType.
        if (bankRoot instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }


}
