/*
 * Renders the middle level of the tree with a name, a count and a plus or minus icon for its open
 * state. The subject id given to the constructor picks the row's mode. With id 15 the icon and
 * placeholder are hidden, an arrow is shown, and tapping the right-hand area opens
 * SyntheticalQuestionActivity with this node's question ids. Any other id shows the icon and
 * placeholder instead. Tapping the row itself toggles expansion.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectErrorSecondProvider extends BaseNodeProvider {

    private int mSubId = 0;

    public CollectErrorSecondProvider(int subid) {
        mSubId = subid;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        CollectErrorBean.list getData = (CollectErrorBean.list) data;
        // The listener is attached during binding, so it reads the question ids of the node bound
        // at that moment.
        if (mSubId==15){
            helper.setVisible(R.id.iv_add_colse, false);
            helper.setVisible(R.id.iv_right, true);
            helper.setVisible(R.id.view_placeholder, false);
            helper.getView(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String questionIds = getData.getQuestionIds();
                    Intent pushIntent = SyntheticalQuestionActivity.newInstate(getContext());
                    // These extras match the ones sent by a tap on a third-level row, so both open
                    // the question screen in the same mode, each with its own id list.
                    pushIntent.putExtra("patternType", 2);
                    pushIntent.putExtra("entrance", 101);
                    pushIntent.putExtra("questionIds", questionIds);
                    getContext().startActivity(pushIntent);
                }
            });
        }else {
            helper.setVisible(R.id.iv_add_colse, true);
            helper.setVisible(R.id.iv_right, false);
            helper.setVisible(R.id.view_placeholder, true);
        }

        if (getData.isExpanded()) {
            helper.setImageResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            helper.setImageResource(R.id.iv_add_colse, R.drawable.ic_add);
        }
        helper.setText(R.id.tv_name, getData.getName());
        helper.setText(R.id.tv_number, getData.getCount() + "");
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorsecondprovider;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        CollectErrorBean.list getData = (CollectErrorBean.list) data;
        if (getData.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            // Opening a node also collapses its open siblings, so one middle-level list per parent
            // stays expanded.
            getAdapter().expandAndCollapseOther(position);
        }
    }
}
