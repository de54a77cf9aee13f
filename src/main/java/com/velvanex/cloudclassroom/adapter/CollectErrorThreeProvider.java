/*
 * Renders the leaf level of the tree: a name run through ReplaceUtils.replaceData, and a count.
 * Tapping a leaf starts SyntheticalQuestionActivity with pattern type 2, entrance 101 and the
 * leaf's question ids, so the questions shown come from the tapped node.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.ui.activity.question_bank.exercise.SyntheticalQuestionActivity;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectErrorThreeProvider extends BaseNodeProvider {
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        CollectErrorBean.childlist childlist = (CollectErrorBean.childlist) data;
        TextView tv_name = helper.getView(R.id.tv_name);
        // With a null or empty name the text is cleared.
        if (!TextUtils.isEmpty(childlist.getName())){
            tv_name.setText(ReplaceUtils.replaceData(childlist.getName()));
        } else {
            tv_name.setText("");
        }
        // The empty-string concatenation sends the count as text rather than as a string resource
        // id.
        helper.setText(R.id.tv_number,childlist.getCount()+"");
    }

    @Override
    public int getItemViewType() {
        // Must equal the type that CollectErrorAdapter.getItemType returns for child nodes, or
        // leaves get no layout.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_collecterrorthreeprovider;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        CollectErrorBean.childlist childlist = (CollectErrorBean.childlist) data;
        // The ids are passed as stored on the node; a null value is put into the extra as null.
        String questionIds = childlist.getQuestionIds();
        Intent pushIntent = SyntheticalQuestionActivity.newInstate(getContext());
        pushIntent.putExtra("patternType", 2);
        pushIntent.putExtra("entrance", 101);
        pushIntent.putExtra("questionIds", questionIds);
        getContext().startActivity(pushIntent);
    }
}
