/*
 * Lists question groups, each with a title and a five-column grid of question numbers built by a
 * new MistakesItemAdapter on every bind. Tapping a number sends its position, question id and
 * question type to the listener registered through getOnclickItem. The pattern type given at
 * construction goes to every grid adapter and decides how its cells are coloured.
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
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MistakesAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    /**
     * Refers only to the grid adapter of the row bound last. Each row's grid keeps its own adapter
     * through its RecyclerView.
     */
    private MistakesItemAdapter mAdapterRcy;

    public onClickItem onClickItem;

    private int mPatternType;

    public void getOnclickItem(MistakesAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public MistakesAdapter(int layoutResId, @Nullable List<QuestionsBean> data, int patternType) {
        super(layoutResId, data);
        mPatternType = patternType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable QuestionsBean item) {
        //recyclerview数据列表
        RecyclerView mRcy = helper.getView(R.id.mRcy);

        if(item.getRule()!=null){
            //名称
            helper.setText(R.id.tv_title,item.getRule().getTitle());
        }

        //每个科目的数据
        List<QuestionsItemsBean> questionsItemsBeans = item.getQuestions();
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous group's questions.
        mRcy .setLayoutManager(new GridLayoutManager(getContext(),5));
        mAdapterRcy = new MistakesItemAdapter(R.layout.item_recycler_question_menu,questionsItemsBeans,helper.getLayoutPosition(),mPatternType);
        mRcy.setAdapter(mAdapterRcy);
        mAdapterRcy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                QuestionsItemsBean questionsItemsBean = (QuestionsItemsBean) adapter.getData().get(position);

                int questType = questionsItemsBean.getQuestType();

                int id = questionsItemsBean.getId();

                LogUtil.i("获取当前questType:" +questType);
                // The position is counted within the tapped group's grid, not across all groups.
                // The listener must be set before any tap.
                MistakesAdapter.this.onClickItem.onClickItem(position,id,questType);


            }
        });
    }

    public interface onClickItem {
        void onClickItem(int position, int id, int questType);
    }
}
