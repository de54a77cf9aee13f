/*
 * Expandable tree adapter built exactly like SectionAdapterTwo: a CutSelectHeadAdapter header
 * provider and a CutSelectAdapter child provider, both in the astt mode. Header ll_right taps and
 * child taps go through constructor wrappers to listeners that are read only when the tap happens.
 * Its own onClickItem interface takes no argument, but setOnClickItem takes
 * CutSelectAdapter.onClickItem, so child taps still deliver the childlist bean.
 */
package com.velvanex.cloudclassroom.adapter.question;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SectionSecondAdapter extends BaseNodeAdapter {
    private CutSelectAdapter.onClickItem onClickItem;
    private onClickItemHead onClickItemHead;

    public void setOnClickItem(CutSelectAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setOnClickItemHead(SectionSecondAdapter.onClickItemHead onClickItemHead) {
        this.onClickItemHead = onClickItemHead;
    }
    /**
     * astt chooses the normal (0) or selection (any other value) mode for both providers.
     */
    public SectionSecondAdapter(int astt) {
        CutSelectHeadAdapter provider = new CutSelectHeadAdapter(astt);
        provider.setOnClickItem(new CutSelectHeadAdapter.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean mBankRoot) {
                // Uses whatever setOnClickItemHead has set by the time ll_right is tapped.
                onClickItemHead.onClickItem(mBankRoot);
            }
        });
        this.addNodeProvider(provider);

        CutSelectAdapter provider1 = new CutSelectAdapter(astt);
        provider1.setOnClickItem(new CutSelectAdapter.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childlist) {
                // Passes the tapped child bean on to the listener from setOnClickItem.
                onClickItem.onClickItem(childlist);
            }
        });
        this.addNodeProvider(provider1);

    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Headers (BaseExpandNode) map to provider type 1 and all other nodes to type 2, matching
        // the two providers' getItemType values.
        if (node instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }

    public interface onClickItem {
        void onClickItem();
    }

    public interface onClickItemHead {
        void onClickItem(KnowledgeBean mBankRoot);
    }
}
