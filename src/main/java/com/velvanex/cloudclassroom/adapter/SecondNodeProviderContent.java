/*
 * Draws the child knowledge-point rows (view type 2) of the question tree that SectionAdapter
 * builds, and handles taps on them. convert casts the node to KnowledgeBean.childlist and shows
 * its progress on a 0–100 bar, its name, its answered/total question counts and its accuracy
 * percentage. onClick stores the tapped name in ACache under SETCONTENT. If the user is logged in,
 * it then picks a subject id from the constructor's item value; otherwise it opens the login
 * screen.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SecondNodeProviderContent extends BaseNodeProvider {
    /**
     * item is the constructor argument that SectionAdapter passes on. It only selects mSubId: 1
     * gives 1, and any other value gives 4.
     */
    private int item;
    private int mSubId;

    public SecondNodeProviderContent(int i) {
        this.item = i;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_content;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable BaseNode baseNode) {
        final KnowledgeBean.childlist lv2 = (KnowledgeBean.childlist) baseNode;
        final ProgressBar pb = baseViewHolder.getView(R.id.pb);
        // Because max is fixed at 100, getProgress is read as a percentage; a value of 35 fills
        // about a third of the bar.
        pb.setMax(100);
        int progress = lv2.getProgress();
        pb.setProgress(progress);
        if (lv2 != null) {
            baseViewHolder.setText(R.id.tv_name, lv2.getName());
            // Shows, for example, 12/50 when 12 of 50 questions have been answered.
            baseViewHolder.setText(R.id.tv_question_count, lv2.getUserQuesCount() + "/" + lv2.getQuesCount());
            baseViewHolder.setText(R.id.tv_accuracy_rate, "正确率:" + lv2.getAccuracy() + "%");
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        KnowledgeBean.childlist lv2 = (KnowledgeBean.childlist) data;
        // Only taps on ll_child_item are handled; any other view id passes through the switch with
        // no effect.
        switch (view.getId()) {
            case R.id.ll_child_item:
                // The name is cached before the login check, so it is stored even when the user is
                // sent to log in.
                ACache.get(getContext()).put("SETCONTENT", lv2.getName());

                if (SpUtils.isLogin(getContext())) {
                    if (item == 1) {
                        mSubId = 1;
                    } else {
                        mSubId = 4;
                    }
                } else {
                    getContext().startActivity(LoginActivity.newInState(getContext()));
                }
                break;
        }


    }
}
