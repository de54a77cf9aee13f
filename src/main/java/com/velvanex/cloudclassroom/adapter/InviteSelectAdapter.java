/*
 * Adapter for a two-level list of invite records that routes expandable nodes to
 * InvitedNodeQuestioneHead and all others to InviteProviderContent.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InviteSelectAdapter extends BaseNodeAdapter implements LoadMoreModule {


    public InviteSelectAdapter() {
        super();

        addNodeProvider(new InvitedNodeQuestioneHead());

        addNodeProvider(new InviteProviderContent());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode mList = data.get(position);
        // These numbers must match each provider's getItemViewType: 1 for the head, 2 for the
        // content.
        if (mList instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }
}
