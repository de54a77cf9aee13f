/*
 * Node provider for the expandable group rows (view type 1), each backed by a MycollectsBean.
 * convert writes the name, capped at 12 characters by a length filter, and the count. It picks an
 * add or subtract icon from the expanded state and uses isShowData to choose between showing the
 * count or the icon. Tapping the row toggles expansion through the parent BaseNodeAdapter. Every
 * bind also stores the group name in ACache under SETCONTENT, the same key the child provider
 * writes when one of its areas is tapped.
 */
package com.velvanex.cloudclassroom.adapter;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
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

public class QuestionCommCollectErrorHeadAdapter extends BaseNodeProvider {
    public QuestionCommCollectErrorHeadAdapter() {
        addChildClickViewIds(R.id.ll_look_analysis);
        addChildClickViewIds(R.id.ll_make_question);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable BaseNode item) {
        MycollectsBean bankRoot = (MycollectsBean) item;
        TextView tv_name = holder.getView(R.id.tv_name);
        // The filter is set before the text is written, and TextView.setText applies it, so a
        // 20-character name is shown as its first 12.
        tv_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        TextView tv_number = holder.getView(R.id.tv_number);
        ImageView iv_add_colse =  holder.getView(R.id.iv_add_colse);
        // Runs on every bind, so after scrolling the key holds the name of whichever group was
        // bound last.
        ACache.get(getContext()).put("SETCONTENT",bankRoot.getName());
        if (bankRoot.getName() != null) {
            holder.setText(R.id.tv_name, ReplaceUtils.replaceOptionData(bankRoot.getName()));
        } else {
            holder.setText(R.id.tv_name, "");
        }
        holder.setVisible(R.id.ll_show,bankRoot.isShowData());
        tv_number.setText("(" + bankRoot.getCount() + ")");
        LogUtil.i("bankRoot.getCount()"+bankRoot.getCount());
        if (bankRoot.isExpanded()) {
            holder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_subtract);
        } else {
            holder.setBackgroundResource(R.id.iv_add_colse, R.drawable.ic_add);
        }

        // isShowData shows exactly one of the two views: true shows the count and hides the icon,
        // false does the reverse. ll_show follows the same flag a few lines above.
        if(bankRoot.isShowData()){
            tv_number.setVisibility(View.VISIBLE);
            iv_add_colse.setVisibility(View.GONE);
        }else {
            tv_number.setVisibility(View.GONE);
            iv_add_colse.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_head;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The parent node adapter inserts or removes this group's children below position; the
        // icon follows from isExpanded the next time the row is bound.
        getAdapter().expandOrCollapse(position);

    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode item, int position) {
        MycollectsBean mContentBean = (MycollectsBean) item;
        int id = mContentBean.getId();
        int selectSub = (int) SpUtils.getParam(getContext(), "selectSub", -1);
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
