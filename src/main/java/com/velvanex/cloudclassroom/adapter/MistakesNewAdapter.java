/*
 * Uses the same group-and-grid layout as MistakesAdapter, but the tap callback carries only the
 * position within the grid and the question id. The type given at construction goes to each
 * MistakesItemAdapter as its pattern type, so a value of 1 switches the cells to selected-or-not
 * colouring with the schedule icon.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MistakesNewAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    private MistakesItemAdapter mAdapterRcy;

    public onClickItem onClickItem;

    private int mType;

    public void getOnclickItem(MistakesNewAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public MistakesNewAdapter(int layoutResId, @Nullable List<QuestionsBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionsBean item) {
        //recyclerview数据列表
        RecyclerView mRcy = helper.getView(R.id.mRcy);

        if (item.getRule() != null) {
            //名称
            helper.setText(R.id.tv_title, item.getRule().getTitle());
        }

        //每个科目的数据
        List<QuestionsItemsBean> questionsItemsBeans = item.getQuestions();
        // A new layout manager and adapter are built on each bind, so the grid always shows the
        // list of the group being bound.
        mRcy.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Uses getAdapterPosition where MistakesAdapter uses getLayoutPosition. The value is only
        // stored in the grid adapter.
        mAdapterRcy = new MistakesItemAdapter(R.layout.item_recycler_question_menu, questionsItemsBeans, helper.getAdapterPosition(), mType);
        mRcy.setAdapter(mAdapterRcy);
        mAdapterRcy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                QuestionsItemsBean questionsItemsBean = (QuestionsItemsBean) adapter.getData().get(position);
                int id = questionsItemsBean.getId();

                // The id comes from the tapped cell's bean, and the listener must be registered
                // through getOnclickItem before any tap.
                MistakesNewAdapter.this.onClickItem.onClickItem(position, id);
            }
        });
    }

    public interface onClickItem {
        void onClickItem(int position, int id);
    }
}
