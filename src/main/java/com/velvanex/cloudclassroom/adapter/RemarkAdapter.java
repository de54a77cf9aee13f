/*
 * Binds each remark row by giving its nested vertical RecyclerView a new RemarkItemAdapter. The
 * bound RemarkBean is not read. Instead, convert clears the shared list field and adds three newly
 * constructed RemarkBean objects, so every outer row shows exactly three inner rows.
 * RemarkItemAdapter then draws the third of those rows (position 2) differently from the other
 * two.
 */
package com.velvanex.cloudclassroom.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.find.RemarkBean;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemarkAdapter extends BaseQuickAdapter<RemarkBean, BaseViewHolder> {
    private RecyclerView mRcy;
    private List<RemarkBean> list = new ArrayList<>();

    public RemarkAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable RemarkBean remarkBean) {
        // mRcy is overwritten on every bind, so it refers to the nested list of the row bound most
        // recently.
        mRcy = baseViewHolder.getView(R.id.mRcy);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RemarkItemAdapter adapter = new RemarkItemAdapter(R.layout.activity_remark_item_adapter);
        mRcy.setAdapter(adapter);
        // Clearing first keeps the count at three on every rebind instead of growing by three each
        // time, so the log below prints 3.
        list.clear();
        for (int i = 0; i < 3; i++) {
            RemarkBean remarkBean1 = new RemarkBean();
            list.add(remarkBean1);
        }
        LogUtil.i("当前值:" + list.size());
        adapter.setNewData(list);
    }
}
