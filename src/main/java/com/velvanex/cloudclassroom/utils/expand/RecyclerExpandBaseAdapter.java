package com.velvanex.cloudclassroom.utils.expand;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups whose children show only while the group is expanded. Each flat row position
 * maps through mIndexMap to its group and child index; the map is rebuilt from the groups'
 * expanded state whenever the row count is asked for, so toggling a group and calling
 * notifyDataSetChanged is enough.
 */
public abstract class RecyclerExpandBaseAdapter<G, S, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of a group title row; child rows have VIEW_TYPE_CHILD.
     */
    public static final int VIEW_TYPE_GROUP = 0;
    public static final int VIEW_TYPE_CHILD = 1;

    protected List<ExpandGroupItemEntity<G, S>> mDataList = new ArrayList<>();
    protected SparseArray<ItemIndex> mIndexMap = new SparseArray<>();

    public void setData(List<ExpandGroupItemEntity<G, S>> dataList) {
        mDataList = dataList == null ? new ArrayList<ExpandGroupItemEntity<G, S>>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        mIndexMap.clear();
        int position = 0;
        for (int group = 0; group < mDataList.size(); group++) {
            ExpandGroupItemEntity<G, S> entity = mDataList.get(group);
            mIndexMap.put(position++, new ItemIndex(group, -1));
            if (entity.isExpand() && entity.getChildList() != null) {
                for (int child = 0; child < entity.getChildList().size(); child++) {
                    mIndexMap.put(position++, new ItemIndex(group, child));
                }
            }
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_GROUP : VIEW_TYPE_CHILD;
    }

    /**
     * Where a row sits: its group, and its child within the group (-1 for the group title).
     */
    public static class ItemIndex {
        private final int mGroupIndex;
        private final int mChildIndex;

        ItemIndex(int groupIndex, int childIndex) {
            mGroupIndex = groupIndex;
            mChildIndex = childIndex;
        }

        public int getGroupIndex() {
            return mGroupIndex;
        }

        public int getChildIndex() {
            return mChildIndex;
        }
    }
}
