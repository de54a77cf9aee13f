/*
 * Shows ten default RemarkBean rows in a vertical list, using the activity_remark_details layout
 * on the non-lazy base fragment. initView builds the RemarkAdapter and attaches it to mRcy, and
 * initData then hands it the rows; no presenter is created.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.remark_details;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.RemarkAdapter;
import com.velvanex.cloudclassroom.base.BaseFragment;
import com.velvanex.cloudclassroom.mvp.modle.find.RemarkBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class RemarkFragment extends BaseFragment {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private RemarkAdapter mAdapter;
    private List<RemarkBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_details;
    }

    @Override
    protected void initView() {
        // Rows inflate from activity_remark_adapter; initData needs this adapter, so initView must
        // run before it.
        mAdapter = new RemarkAdapter(R.layout.activity_remark_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // setNewData swaps in this new list, replacing any earlier rows.
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RemarkBean remarkBean = new RemarkBean();
            list.add(remarkBean);
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

}
