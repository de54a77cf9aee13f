/*
 * Binds each knowledge group as a row with its name, an all-select toggle and a flow of sub-item
 * tags. Selection is not changed here. A tap on the toggle passes the group id to
 * onClickItem.selectPosition, and a tap on a tag passes the tag's id and pid to getOnClickItem,
 * which leaves the caller to update isSelected and rebind. An isSelected value of 1, on the group
 * or on a tag, picks the selected styling.
 */
package com.velvanex.cloudclassroom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuestionSatAdapter extends BaseQuickAdapter<SpecialSetListBean.knowList, BaseViewHolder> {

    private LayoutInflater inflater;

    /**
     * Must be called before any toggle or tag can be tapped, because both click handlers call
     * onClickItem directly.
     */
    public void getOnclick(onClickItem setOnClickItem) {
        this.onClickItem = setOnClickItem;
    }

    public onClickItem onClickItem;

    /**
     * Callback that the hosting screen implements: getOnClickItem receives a tag's id and its
     * parent pid, and selectPosition receives a group id.
     */
    public interface onClickItem {
        //子标题
        public void getOnClickItem(int id, int pid);

        public void selectPosition(int id);
    }

    public QuestionSatAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        // The inflater comes from the activity and is reused for every tag view built in getView
        // below.
        inflater = LayoutInflater.from(activity);


    }

    //给recycleview赋值
    @Override
    protected void convert(@NotNull BaseViewHolder helper, @Nullable SpecialSetListBean.knowList item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_all_select = helper.getView(R.id.ll_all_select);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag);
        ImageView iv_is_all_select = helper.getView(R.id.iv_is_all_select);
        TextView tv_is_all_select = helper.getView(R.id.tv_is_all_select);
        tv_name.setText(item.getName());

        // 设置全选按钮样式
        if (item.getIsSelected() == 1) {
            iv_is_all_select.setBackgroundResource(R.drawable.ic_question_select);
            tv_is_all_select.setText("取消全选");
        } else {
            iv_is_all_select.setBackgroundResource(R.drawable.ic_question_select_un);
            tv_is_all_select.setText("全选");
        }
        ll_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pid = item.getId();
                onClickItem.selectPosition(pid);
            }
        });

        List<SpecialSetListBean.sublist> sublist = item.getSublist();
        // A new TagAdapter is set on every bind so that a recycled row shows the current group's
        // tags; getView inflates a fresh tag view for each position.
        tagFlowLayout.setAdapter(new TagAdapter<SpecialSetListBean.sublist>(sublist) {

            @Override
            public View getView(FlowLayout parent, int position, SpecialSetListBean.sublist sublistBen) {
                LinearLayout tvTag = (LinearLayout) inflater.inflate(R.layout.layout_question_set, parent,
                        false);
                TextView tv_content = tvTag.findViewById(R.id.tv_content);
                tv_content.setText(sublistBen.getName());
                if (sublistBen.getIsSelected() == 1) {
                    tv_content.setBackgroundResource(R.drawable.shape_color_d8f4f1_15dp);
                    //设置标签字体颜色
                    tv_content.setTextColor(getContext().getResources().getColor(R.color.color_04CDB8));
                } else {
                    tv_content.setBackgroundResource(R.drawable.shape_color_f2f2f2_15dp);
                    tv_content.setTextColor(getContext().getResources().getColor(R.color.Color_666666));
                }

                return tvTag;
            }

        });
        //给标签添加点击事件
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same sublist that was handed to the TagAdapter, so it maps
                // directly to the tapped tag.
                String name = sublist.get(position).getName();
                int id = sublist.get(position).getId();
                int key = sublist.get(position).getPid();
                onClickItem.getOnClickItem(id, key);
                //点击事件返回id 和 pid
                LogUtil.i("获取name:" + name + "id:" + id);

                return true;
            }
        });
    }
}
