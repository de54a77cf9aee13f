/*
 * Renders global search results as sections, each GlobalSearchBean giving a titled block with its
 * own nested RecyclerView. For a type 1 section, a new HomeVerticalAdapter lists the section's
 * HomeDynamicItemListBean entries. A tap on an entry looks it up in the same list and opens
 * CourseDetailsActivity for its id. Other section types show only their title.
 */
package com.velvanex.cloudclassroom.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.util.List;

public class GlobalSearchAdapter extends BaseMultiItemQuickAdapter<GlobalSearchBean, BaseViewHolder> {


    private HomeVerticalAdapter mVerticalAdapter;
    /**
     * Passed unchanged to each HomeVerticalAdapter created in convert.
     */
    private int type;
    private HomeDynamicItemListBean homeDynamicItemListBean;
    private int courseId;


    public GlobalSearchAdapter(List<GlobalSearchBean> data, int type) {
        super(data);
        this.type = type;
        // Both item types map to the same layout, so sections differ only through the type check
        // in convert.
        addItemType(1, R.layout.fragment_content_search);
        addItemType(2, R.layout.fragment_content_search);
    }


    @Override
    protected void convert(BaseViewHolder holder, GlobalSearchBean item) {
        RecyclerView rcy = holder.getView(R.id.mRcy);
        LinearLayout llMore = holder.getView(R.id.ll_more);
        holder.setText(R.id.tv_name, item.getName());
        // The more link is hidden for every section.
        llMore.setVisibility(View.GONE);
        List<HomeDynamicItemListBean> mList = item.getList();
        if (item.getType() == 1) {
            //课程
            rcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // A new inner adapter is created on every bind of a course section, so
            // mVerticalAdapter always refers to the one bound most recently.
            mVerticalAdapter = new HomeVerticalAdapter(R.layout.fragment_home_vertical, type, getContext(), item.getType());
            rcy.setAdapter(mVerticalAdapter);
            mVerticalAdapter.setNewData(mList);
            mVerticalAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onclickItme(position, item);
                }
            });
        }


    }

    private void onclickItme(int position, GlobalSearchBean item) {
        // The inner adapter's position indexes directly into item.getList(), the same list given
        // to setNewData. The two stay aligned only while that list is left unchanged after
        // binding.
        homeDynamicItemListBean = item.getList().get(position);//获取当前子Items
        courseId = homeDynamicItemListBean.getId();
        // The type check is repeated, so only course sections start CourseDetailsActivity, built
        // by newInstate from the context and the course id.
        if (item.getType() == 1) {
            getContext().startActivity(CourseDetailsActivity.newInstate(getContext(),courseId));
        }
    }


}
