/*
 * Shows subject groups, each with a title and a two-column grid of subjects driven by its own
 * CutMoreAdapter. A subject picked in any grid reaches getdataSecon through that child's listener.
 * getdataSecon records the chosen id on that grid and passes the id, name and group up to the
 * OnclickItme registered through getOnclickItems.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CutAdapter extends BaseQuickAdapter<HomeCutBean, BaseViewHolder>
        implements OnItemClickListener, CutMoreAdapter.OnclickItme {

    /**
     * Passed to every child adapter and used to build each grid's layout manager.
     */
    private Context context;
    private CutMoreAdapter mAdapter;

    private OnclickItme onclickItme;

    /**
     * Receives the id, name and item group of the subject picked in any group.
     */
    public interface OnclickItme {//item监听点击回调
        void getdata(int id, String name, int itemGroup);
    }

    public CutAdapter(int layoutResId, Context context1) {
        super(layoutResId);
        this.context = context1;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable HomeCutBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
        List<HomeSubject> list = item.getList();
        RecyclerView mRcySecond = baseViewHolder.getView(R.id.mRcySecond);
        // A new child adapter is created on every bind; mAdapter points at the child of the row
        // bound most recently until a subject is picked in some child.
        mAdapter = new CutMoreAdapter(R.layout.layout_top_home_item_name, context, baseViewHolder.getAdapterPosition());
        // The callback captures this final copy, so it can point mAdapter back at its own grid
        // even after later binds have replaced the field.
        final CutMoreAdapter child = mAdapter;
        mAdapter.getOnclickItems(new CutMoreAdapter.OnclickItme() {
            @Override
            public void getdataSecon(int mId, String name, int itemGroup) {
                mAdapter = child;
                CutAdapter.this.getdataSecon(mId, name, itemGroup);
            }
        });
        // Two columns per group grid.
        mRcySecond.setLayoutManager(new GridLayoutManager(context, 2));
        mRcySecond.setAdapter(mAdapter);
        // Row taps in the grid are also reported to this adapter's onItemClick.
        mAdapter.setOnItemClickListener(this);
        // The child receives this group's subject list as its whole data set.
        mAdapter.setNewData(list);
    }

    /**
     * Must be called before the first subject tap, because getdataSecon calls the stored callback
     * without a null check.
     */
    public void getOnclickItems(OnclickItme onclickItems) {
        this.onclickItme = onclickItems;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
        // Looks up the tapped subject in the child adapter's own data by position.
        List<HomeSubject> data = adapters.getData();
        int id = data.get(position).getId();
        String name = data.get(position).getName();
        int itemGroup = data.get(position).getItemGroup();
    }

    /**
     * 二级Id选择回调
     *
     * @param mId        二级ID
     * @param name       二级名称
     * @param itemGroup
     */
    @Override
    public void getdataSecon(int mId, String name, int itemGroup) {
        // setBgColor reaches the child whose subject was picked.
        // onclickItme must be set before the first tap, or this throws NullPointerException.
        mAdapter.setBgColor(mId);
        onclickItme.getdata(mId, name, itemGroup);
        LogUtil.i("点击Item:" + mId);
    }


}
