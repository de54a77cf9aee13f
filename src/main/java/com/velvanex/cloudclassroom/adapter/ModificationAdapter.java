/*
 * Builds a two-level grading list out of nodes. Group nodes go to the header provider and all
 * other nodes go to the content provider. Scoring and paging events raised inside the content
 * provider are passed up through two listener fields. The screen using this adapter sets those
 * fields with getOnclickItem and getVpPositionOnclickItem.
 */
package com.velvanex.cloudclassroom.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ModificationAdapter extends BaseNodeAdapter {

    public ModificationAdapter() {
        addNodeProvider(new ModificationHeadAdapter());
        // The content provider is created here so its two callbacks can be wired to this adapter's
        // listener fields before it is registered.
        ModificationContentAdapter mAdapterConent = new ModificationContentAdapter();
        mAdapterConent.getOnclickItem(new ModificationContentAdapter.OnclickItem() {
            @Override
            public void onclickItem(int setScore ,int id) {
                // The field is read when the event happens, so the listener may be set after
                // construction but has to be set before a score is submitted.
                onclickItem.onclickItem(setScore ,id);
            }
        });
        mAdapterConent.getVpPositionOnclickItem(new ModificationContentAdapter.VpPositionOnclickItem() {
            @Override
            public void onclickItem(int postion, int Auto_Paging) {
                // Paging requests are forwarded unchanged, so vppositiononclickitem has to be set
                // before the inner list asks to page.
                vppositiononclickitem.onclickItem(postion,Auto_Paging);
            }
        });
        addNodeProvider(mAdapterConent);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        // Any BaseExpandNode maps to type 1, the header provider's type; every other node maps to
        // type 2, the content provider's type.
        if (item instanceof BaseExpandNode) {
            return 1;
        } else {
            return 2;
        }
    }


    public OnclickItem onclickItem;
    public VpPositionOnclickItem vppositiononclickitem;

    public interface OnclickItem {
        void onclickItem(int setScore ,int id);
    }

    public void getOnclickItem(OnclickItem onclickItem){
        this.onclickItem = onclickItem;
    }

    public interface VpPositionOnclickItem {
        void onclickItem(int postion ,int Auto_Paging);
    }

    public void getVpPositionOnclickItem(VpPositionOnclickItem vppositiononclickitem){
        this.vppositiononclickitem = vppositiononclickitem;
    }

}
