/*
 * Node provider for the child rows (view type 2) of an expandable collected-items list, each
 * backed by a MycollectsBean.childlist. convert shows the name passed through
 * ReplaceUtils.replaceOptionData together with the count. The constructor registers two action
 * areas so that onChildClick receives their taps. On a tap, the provider stores the row name in
 * ACache under SETCONTENT and reads the selected-subject setting and the AcacheData ids before it
 * switches on which area was hit.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.MycollectsBean;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ReplaceUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 考点标签展示列表二级布局
 */

public class QuestionCommCollectErrorFootAdapter extends BaseNodeProvider {

    public QuestionCommCollectErrorFootAdapter() {
        // Registering these ids is what routes taps on them to onChildClick; a view that is not
        // listed here gets no child-click callback.
        addChildClickViewIds(R.id.ll_look_analysis);
        addChildClickViewIds(R.id.ll_make_question);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode item) {
        // The cast relies on the parent adapter sending only non-expand nodes, which are childlist
        // items, to this provider.
        MycollectsBean.childlist sub = (MycollectsBean.childlist) item;
        TextView tv_content = holder.getView(R.id.tv_content);
        // The name is written when it is non-null and cleared otherwise. The count always shows in parentheses, so
        // 5 gives "(5)".
        if (sub.getName() != null) {
            tv_content.setText(ReplaceUtils.replaceOptionData(sub.getName()));
        } else {
            tv_content.setText("");
        }
        holder.setText(R.id.tv_number, "(" + sub.getCount() + ")");
    }

    @Override
    public int getItemViewType() {
        // Must match the 2 that QusetionCommCollectErrorAdapter.getItemType returns for nodes that
        // are not a BaseExpandNode, otherwise child rows are not routed here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_corrects_the_results_content;
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode item, int position) {
        MycollectsBean.childlist  mContentBean = (MycollectsBean.childlist) item;
        int selectSub = (int) SpUtils.getParam(getContext(), "selectSub", -1);
        LogUtil.i("标题:"+mContentBean.getName());
        // SETCONTENT is written on every tap before the switch, whichever area was hit; the head
        // provider writes the same key each time it binds a group.
        ACache.get(getContext()).put("SETCONTENT",mContentBean.getName());
        int  months = AcacheData.getId(getContext());
        int  chapter = AcacheData.getSubId(getContext());
        switch (view.getId()) {
            case R.id.ll_look_analysis:
                break;
            case R.id.ll_make_question:
                break;
        }
    }
}
