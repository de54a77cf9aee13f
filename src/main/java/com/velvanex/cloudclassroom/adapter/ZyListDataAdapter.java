/*
 * Binds each home section (a HomeDynamicItemBean) into the shared fragment_content row, which
 * hosts a nested RecyclerView. When the section's own getType() is 1, that list scrolls
 * horizontally with HomeAdapterHorizontalAdapter; otherwise it is a vertical
 * HomeVerticallCombinationAdapter list. Taps in either nested list go to onclickItme, which stores
 * the tapped entry's id in courseId, and then jump opens CourseDetailsActivity with it. The
 * constructor's type sets the "more" icon's visibility and is also passed to the vertical child
 * adapter.
 */
package com.velvanex.cloudclassroom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;
import com.velvanex.cloudclassroom.utils.LogUtil;

import java.util.List;

public class ZyListDataAdapter extends BaseMultiItemQuickAdapter<HomeDynamicItemBean, BaseViewHolder> {

    private Context context;
    /**
     * Only 1 (icon shown) and 2 (icon hidden) change iv_more; any other value leaves the
     * visibility the layout gives it.
     */
    private int type ;
    /**
     * Written by onclickItme immediately before jump reads it, so it always holds the id of the
     * last tapped entry.
     */
    private  int courseId;

    public ZyListDataAdapter(List<HomeDynamicItemBean> data, Context context, int type) {
        super(data);
        this.context = context;
        this.type = type;
        // Both item types map to the same layout, so the row's look is decided in convert from
        // item.getType(), not from the layout.
        addItemType(0, R.layout.fragment_content);
        addItemType(1, R.layout.fragment_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDynamicItemBean item) {

        RecyclerView recyclerView = helper.getView(R.id.mRcy);
        ImageView iv_more = helper.getView(R.id.iv_more);
        helper.setText(R.id.tv_name, item.getName());
        LinearLayout ll_show_hit = helper.getView(R.id.ll_show_hit);
        if (type == 2) {
            iv_more.setVisibility(View.GONE);
        } else if (type == 1) {
            iv_more.setVisibility(View.VISIBLE);
        }
        List<HomeDynamicItemListBean> list = item.getList();
        if (item.getType() == 1) {
            // Only horizontal sections toggle the hint block: an empty list hides it, one or more
            // entries show it; vertical sections never change it here.
            if (list.size() <= 0) {
                ll_show_hit.setVisibility(View.GONE);
            }else{
                ll_show_hit.setVisibility(View.VISIBLE);
            }

            // A new layout manager and child adapter are built on every bind, so a recycled row
            // never keeps the previous section's nested list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            HomeAdapterHorizontalAdapter adapter = new HomeAdapterHorizontalAdapter(R.layout.fragment_home_horizontal);
            adapter.setNewData(list);
            recyclerView.setAdapter(adapter);
            // The horizontal list reacts to clicks on child views, the vertical one to whole-item
            // clicks; both pass the nested position plus this row's section to the same handler.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    onclickItme(i,item);
                }
            });

            LogUtil.i("状态:"+type);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Receives both the screen-level type and the section's own type, item.getType().
            HomeVerticallCombinationAdapter adapter = new HomeVerticallCombinationAdapter(R.layout.fragment_home_vertical_second, type, context,item.getType());
            recyclerView.setAdapter(adapter);
            adapter.setNewData(list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    onclickItme(i,item);
                }
            });
        }
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        // Independent of type: the section's isMore flag alone decides whether ll_more shows.
        if (item.getIsMore()) {
            ll_more.setVisibility(View.VISIBLE);
        } else {
            ll_more.setVisibility(View.GONE);
        }



    }

    /**
     * i is the position in the nested adapter, which matches an index into item.getList() because
     * that same list was given to setNewData; e.g. tapping the third card gives i = 2 and reads
     * list.get(2).getId().
     */
    private void onclickItme(int i,HomeDynamicItemBean item) {
        List<HomeDynamicItemListBean> list = item.getList();
        courseId = list.get(i).getId();
        jump();
    }


    /**
     * Builds the intent with the stored courseId; context must be able to start an activity.
     */
    private void jump() {
        context.startActivity(CourseDetailsActivity.newInstate(context, courseId));
    }

}
