/*
 * Renders a grading group header row by showing the title of the group's rule. As the type 1
 * provider registered in ModificationAdapter, it receives every BaseExpandNode and casts it to
 * CorrectGroupBean. Its empty onClick leaves taps on the header unhandled.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.correct.CorrectGroupBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//批改头部
public class ModificationHeadAdapter extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_head_result;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {

        // A BaseExpandNode that is not a CorrectGroupBean would fail this cast.
        CorrectGroupBean mInstance = (CorrectGroupBean) item;
        helper.setText(R.id.tv_name, mInstance.getRule().getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode item, int position) {

    }
}
