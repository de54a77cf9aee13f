/*
 * Renders the child rows (KnowledgeBean.childlist) of the expandable knowledge-point tree as node
 * view type 2, the type the section adapters give to non-expandable nodes. Each row shows name,
 * answered/total count, accuracy and a progress bar, plus a mastery badge when type is not 0. A
 * click on ll_child_item is passed to the listener set through setOnClickItem.
 */
package com.velvanex.cloudclassroom.adapter.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CutSelectAdapter extends BaseNodeProvider {
    /**
     * Must be set before a child row is tapped, because onClick calls it directly.
     */
    private onClickItem onClickItem;
    /**
     * 0 hides the mastery badge; any other value shows it.
     */
    private int type ;

    public void setOnClickItem(CutSelectAdapter.onClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public CutSelectAdapter(int type) {
        this.type = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        KnowledgeBean.childlist childlist = (KnowledgeBean.childlist) item;
        LinearLayout ll_is_grasp = helper.getView(R.id.ll_is_grasp);
        LinearLayout ll_show_state = helper.getView(R.id.ll_show_state);
        TextView tv_is_grasp = helper.getView(R.id.tv_is_grasp);
        ProgressBar pb = helper.getView(R.id.pb);
        // Progress is read as a percentage: getProgress() of 45 fills the bar to 45 of 100.
        pb.setMax(100);
        pb.setProgress(childlist.getProgress());


        if (childlist != null) {
            // The count reads answered over total, e.g. 3 of 10 answered shows "3/10".
            helper.setText(R.id.tv_name, childlist.getName())
                    .setText(R.id.tv_question_count, childlist.getUserQuesCount() + "/" + childlist.getQuesCount())
                    .setText(R.id.tv_accuracy_rate, "正确率:" + childlist.getAccuracy() + "%");
        }

        //state 对应的是掌握状态   0 正常  1 "已掌握" 2 待掌握 3 "未掌握"'
        if (type == 0) { //0代表正常
            ll_is_grasp.setVisibility(View.GONE);
        } else {
            // 1 gives the green "已掌握" badge and 2 the blue "待掌握" badge; every other value,
            // including 0 and 3, gives the red "未掌握" badge.
            if (childlist.getGrasp() == 1) {
                ll_show_state.setBackgroundResource(R.drawable.shape_5dc471_5dp);
                tv_is_grasp.setText("已掌握");
            } else if (childlist.getGrasp() == 2) {
                ll_show_state.setBackgroundResource(R.drawable.shape_3e6beb_5dp);
                tv_is_grasp.setText("待掌握");
            } else {
                ll_show_state.setBackgroundResource(R.drawable.shape_fc3c33_5dp);
                tv_is_grasp.setText("未掌握");
            }
            ll_is_grasp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

        KnowledgeBean.childlist item = (KnowledgeBean.childlist) data;
        int id = view.getId();
        // Only the ll_child_item view triggers the callback; clicks on other views are ignored.
        if (id == R.id.ll_child_item) {
            onClickItem.onClickItem(item);
        }
    }

    @Override
    public int getItemViewType() {
        // Must equal the type the node adapter's getItemType returns for non-expandable nodes,
        // which is 2.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_content_two;
    }

    public interface onClickItem {
        void onClickItem(KnowledgeBean.childlist childlist);
    }
}
