/*
 * Shows an expandable two-level list in which each group title row toggles the display of its
 * child rows of PatrolItem entries. Every position lookup goes through mIndexMap from the base
 * adapter, which maps a list position to a group index and, for child rows, a child index into
 * mDataList. View type 0 builds a title holder and any other type builds a child holder. The
 * title's click listener finds its group through the view tag set during binding, and each toggle
 * flips the group's flag and refreshes the whole list.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.share.PatrolItem;
import com.velvanex.cloudclassroom.utils.expand.ExpandGroupItemEntity;
import com.velvanex.cloudclassroom.utils.expand.RecyclerExpandBaseAdapter;

public class PatrolGroupAdapter
        extends RecyclerExpandBaseAdapter<String, PatrolItem, RecyclerView.ViewHolder> {

    /**
     * Holder for a group title row: a name text and an icon that reflects the expand state.
     */
    static class TitleItemHolder extends RecyclerView.ViewHolder{
        TextView mTextTime;
        ImageView mImageExpandFlag;

        TitleItemHolder(View itemView) {
            super(itemView);
            mTextTime = itemView.findViewById(R.id.tv_name);
            mImageExpandFlag = itemView.findViewById(R.id.iv_add_colse);
        }
    }

    /**
     * Holder for a child row with name, added-money, time and consumption texts.
     */
    static class SubItemHolder extends RecyclerView.ViewHolder{
        TextView mtvName;
        TextView mTvAddMoney;
        TextView mTvTime;
        TextView mTvConsumption;

        SubItemHolder(View itemView) {
            super(itemView);
            mtvName = itemView.findViewById(R.id.tv_name);
            mTvAddMoney = itemView.findViewById(R.id.tv_add_money);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvConsumption = itemView.findViewById(R.id.tv_consumption);
        }
    }

    /**
     * Toggles a group from outside the click listener; groupPos must be a list position known to
     * mIndexMap, not a raw group index.
     */
    public void switchExpand(int groupPos) {
        int groupIndex = mIndexMap.get(groupPos).getGroupIndex();
        ExpandGroupItemEntity<String, PatrolItem> groupItem = mDataList.get(groupIndex);
        groupItem.setExpand(!groupItem.isExpand());
        // A full refresh is used because expanding or collapsing changes how many rows follow the
        // group.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a group title
        if (viewType == 0) {
            TitleItemHolder titleHolder = new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_invited_head, parent, false));
            // The listener is attached once per created holder and reads the group from the tag,
            // so it follows whichever group the holder is currently bound to.
            titleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpandGroupItemEntity<String, PatrolItem> groupItem = (ExpandGroupItemEntity<String, PatrolItem>) v.getTag();
                    groupItem.setExpand(!groupItem.isExpand());
                    notifyDataSetChanged();
                }
            });
            return titleHolder;
        } else {
            SubItemHolder subItemHolder = new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_invite_record_list, parent, false));
            return subItemHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //判断是什么种类的item
        if (getItemViewType(position) == 0) {
            //标题item
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            //强制转换
            TitleItemHolder titleHolder = (TitleItemHolder)holder;

            //设置标题数据
            titleHolder.itemView.setTag(mDataList.get(groupIndex));
            // The tag set just above is what the click listener reads, so a row must be bound
            // before a click on it can toggle anything.
            titleHolder.mTextTime.setText(mDataList.get(groupIndex).getParent());
            // Expanded groups show ic_subtract and collapsed groups show ic_add.
            titleHolder.mImageExpandFlag.setImageResource(
                    mDataList.get(groupIndex).isExpand()
                            ? R.drawable.ic_subtract
                            : R.drawable.ic_add);
        } else {
            SubItemHolder subItemHolder = (SubItemHolder)holder;
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            // For example, a position mapped to group 1 and child 2 binds the third child of the
            // second group.
            PatrolItem student = (PatrolItem) mDataList.get(groupIndex).getChildList().get(childIndex);
            subItemHolder.itemView.setTag(student);
            subItemHolder.mtvName.setText(student.getmName());
            subItemHolder.mTvAddMoney.setText(student.getProfitMoney());
            subItemHolder.mTvTime.setText(student.getTime());
            subItemHolder.mTvConsumption.setText(student.getPayMoney());
        }
    }
}
