/*
 * Shows a vertical list of learning tools. initData asks FindPresent for the list, and the
 * presenter answers through the FindView callback learnTools, which replaces the adapter's data.
 * Tapping a row opens an applet named by that item's username. learnTools and onItemClick both use
 * mAdapter, so they rely on initView having run first.
 */
package com.velvanex.cloudclassroom.ui.fragment.find_new;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.LearningToolAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.FindView;
import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.velvanex.cloudclassroom.mvp.presenter.FindPresent;
import com.velvanex.cloudclassroom.utils.JumpApplet;

import java.util.ArrayList;

/**
* 功能描述：发现里学习工具界面
*/

public class LearningToolFragment extends BaseFragmentLazy<FindPresent> implements FindView, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private LearningToolAdapter mAdapter;
    @Override
    protected FindPresent initPresenter() {
        // The presenter receives the activity and this fragment as its FindView for callbacks.
        return new FindPresent(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learning_tool_two;
    }

    @Override
    protected void initData() {
        getPresenter().learnTools();
    }

    @Override
    protected void initView() {
        mAdapter = new LearningToolAdapter(R.layout.adapter_learning_tool);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mRcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Inflated with no parent and added as a footer, so it follows the last item.
        View view=  LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_15dp,null);

        mAdapter.setFooterView(view);
    }


    @Override
    public void learnTools(ArrayList<LearnToolsBean> bean) {
        // Replaces the whole list; this screen has no paging.
        mAdapter.setNewData(bean);
    }

    /**
     * On failure the list is left as it was.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly.
        LearnToolsBean bean = (LearnToolsBean) adapter.getData().get(position);
        // Items with a null username are not clickable.
        if(bean.getUsername()!=null) {
            String username = bean.getUsername();
            JumpApplet.jumpAppletTwo(getContext(),username,"");
        }
    }
}
