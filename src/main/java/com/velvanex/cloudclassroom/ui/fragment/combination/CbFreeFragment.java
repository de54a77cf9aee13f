/*
 * Shows a vertical list of InclusionBean courses handed in through fragment arguments, and opens a
 * course detail screen when one is tapped. initView reads the int "key" argument to pick which
 * serialized list to show, hands it to a CbAdapterVerticallAdapter inside a vertical
 * LinearLayoutManager, and registers this fragment as the item click listener. onItemClick reads
 * the tapped item back from the adapter's data and either starts CourseDetailsActivity with its id
 * or shows a toast, depending on the item's status. A CbFreePrensenter is created, but no shown
 * method calls it.
 */
package com.velvanex.cloudclassroom.ui.fragment.combination;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CbAdapterVerticallAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.CbFreeView;
import com.velvanex.cloudclassroom.mvp.modle.details.combination.InclusionBean;
import com.velvanex.cloudclassroom.mvp.presenter.CbFreePrensenter;
import com.velvanex.cloudclassroom.ui.activity.oursedetails.CourseDetailsActivity;

import java.io.Serializable;
import java.util.List;

public class CbFreeFragment extends BaseFragmentLazy<CbFreePrensenter> implements CbFreeView, OnItemClickListener {

    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    private CbAdapterVerticallAdapter adapter;
    /**
     * Holds whichever argument list was picked by key; it stays null when key is neither 2 nor 3.
     */
    private Serializable mListData;//课程
    @Override
    public void getError(Throwable e) {

    }
    @Override
    protected CbFreePrensenter initPresenter() {
        return new CbFreePrensenter(getActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initView() {
        // Arguments must be set before this runs, or getArguments() is null. A missing "key" reads
        // as 0, which matches neither branch.
        int key = getArguments().getInt("key");//用于区分数据来源
        if (key == 2) {
            mListData = getArguments().getSerializable("data1");//录播
        } else if (key == 3) {
            mListData = getArguments().getSerializable("data2");//回放


        }
        // The cast is unchecked: a value that is not a List fails here, but a List holding other
        // element types only fails later, when onItemClick casts one element.
        List<InclusionBean> mer = (List<InclusionBean>) mListData;
        adapter = new CbAdapterVerticallAdapter(R.layout.fragment_play_vertical);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRcy.setAdapter(adapter);
        adapter.setNewData(mer);
        // The listener is registered after the data is set, so the adapter passed to onItemClick
        // is this one and its positions index mer.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InclusionBean data = (InclusionBean) adapter.getData().get(position);
        // Only status 1 opens the detail screen with the item's id. Every other status, for
        // example 0, shows the "course taken down" toast instead.
        if (data.getStatus() == 1) {
            startActivity(CourseDetailsActivity.newInstate(getContext(), data.getId()));
        } else {
            ToastUtils.show(getResources().getString(R.string.course_putaway));//课程已下架
        }
    }
}
