/*
 * Expandable tree adapter that combines CutSelectHeadAdapter for header nodes with
 * CutSelectAdapter for child nodes, both built in the same astt mode. The wrapper listeners made
 * in the constructor read the onClickItemHead and onClickItem fields only when a tap happens. The
 * setters can therefore run after construction, but before the first header or child tap.
 */
package com.velvanex.cloudclassroom.adapter.question;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SectionAdapterTwo extends BaseNodeAdapter {
    private CutSelectAdapter.onClickItem onClickItem;
    private SectionAdapterTwo.onClickItemHead onClickItemHead;

    public void setOnClickItem(CutSelectAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setOnClickItemHead(SectionAdapterTwo.onClickItemHead onClickItemHead) {
        this.onClickItemHead = onClickItemHead;
    }
    public SectionAdapterTwo(int astt) {
        // astt goes to both providers: 0 is the normal layout with statistics and no badge, and
        // any other value is the selection layout with mastery badges.
        CutSelectHeadAdapter provider = new CutSelectHeadAdapter(astt);
        provider.setOnClickItem(new CutSelectHeadAdapter.onClickItemHead() {
            @Override
            public void onClickItem(KnowledgeBean mBankRoot) {
                // Reads the field at tap time, so it picks up whichever listener
                // setOnClickItemHead set last.
                onClickItemHead.onClickItem(mBankRoot);
            }
        });
        this.addNodeProvider(provider);

        CutSelectAdapter provider1 = new CutSelectAdapter(astt);
        provider1.setOnClickItem(new CutSelectAdapter.onClickItem() {
            @Override
            public void onClickItem(KnowledgeBean.childlist childlist) {
                // The child listener is also read at tap time and receives the tapped childlist
                // bean.
                onClickItem.onClickItem(childlist);
            }
        });
        this.addNodeProvider(provider1);

    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Any BaseExpandNode is drawn by the header provider (type 1); every other node is drawn
        // by the child provider (type 2).
        if (node instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }

    public interface onClickItem {
        void onClickItem(KnowledgeBean.childlist childlist);
    }

    public interface onClickItemHead {
        void onClickItem(KnowledgeBean mBankRoot);
    }
}
