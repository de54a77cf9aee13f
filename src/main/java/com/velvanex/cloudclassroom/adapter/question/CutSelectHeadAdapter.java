/*
 * Renders the header rows (KnowledgeBean) of the knowledge-point tree as node view type 1. type
 * picks one of two layouts and decides whether the statistics block, ll_right and the accuracy
 * text are shown. Tapping the row expands or collapses its children through the owning node
 * adapter, while tapping ll_right passes the header bean to the listener set through
 * setOnClickItem. The plus/minus icon follows the node's expansion state at bind time.
 */
package com.velvanex.cloudclassroom.adapter.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CutSelectHeadAdapter extends BaseNodeProvider {
    private int type;//0代表正常 1选择
    /**
     * Must be set before ll_right is tapped, because the click handler calls it directly.
     */
    private onClickItemHead onClickItem;

    public CutSelectHeadAdapter(int type) {
        this.type = type;
    }

    public void setOnClickItem(onClickItemHead onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public int getLayoutId() {
        // Both layouts must contain every id convert looks up: ll_statistics, ll_right,
        // tv_accuracy_rate, tv_name, tv_question_count, pb and iv_add_colse.
        if (type == 0) {
            return R.layout.cut_question_head;
        } else {
            return R.layout.fragment_cut_head_two;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        KnowledgeBean mBankRoot = (KnowledgeBean) item;
        LinearLayout ll_statistics = helper.getView(R.id.ll_statistics);

        if (type == 0) { //0代表正常
            ll_statistics.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ll_right, true);
            helper.setVisible(R.id.tv_accuracy_rate, true);
        } else {
            ll_statistics.setVisibility(View.GONE);
            helper.setVisible(R.id.ll_right, false);
            helper.setVisible(R.id.tv_accuracy_rate, false);
        }

        if (mBankRoot != null) {
            helper.setText(R.id.tv_name, mBankRoot.getName())
                    .setText(R.id.tv_question_count, mBankRoot.getUserQuesCount() + "/" + mBankRoot.getQuesCount())
                    .setText(R.id.tv_accuracy_rate, "正确率:" + mBankRoot.getAccuracy() + "%");
        }
        ProgressBar pb = helper.getView(R.id.pb);
        pb.setMax(100);
        // Read as a percentage, e.g. getProgress() of 60 fills 60 of 100.
        pb.setProgress(mBankRoot.getProgress());


        // Expanded headers show the minus drawable and collapsed ones the plus drawable.
        if (mBankRoot.isExpanded()) {
            helper.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            helper.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_add);
        }
        helper.setText(R.id.tv_name, mBankRoot.getName());
        LinearLayout ll_right = helper.getView(R.id.ll_right);
        // A fresh listener is set on each bind, so it always holds the bean of the row currently
        // bound.
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem.onClickItem(mBankRoot);
            }
        });
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Any tap on the header row toggles its children at this adapter position: expanding shows
        // them below the header, collapsing hides them.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        // Must equal the type the node adapter's getItemType returns for BaseExpandNode headers,
        // which is 1.
        return 1;
    }

    public interface onClickItemHead {
        void onClickItem(KnowledgeBean mBankRoot);
    }

}
