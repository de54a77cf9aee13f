/*
 * Fetches the user's own solutions through the same presenter and view interface that
 * PolykeysActivity uses, and shows them in a list. One request is made with status 0, and getData
 * either fills the list or shows the no-data text when the result is empty. Here only getData has
 * an effect on the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.polykeys;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.PolymersListAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.PolykeysView;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.mvp.presenter.PolykeysPrensent;

import java.util.ArrayList;

/**
 * 我的解题思路: the solutions I sent from the questions' multi-solution pages.
 */
public class PolymersListActivity extends BaseActivity<PolykeysPrensent> implements PolykeysView {
    /**
     * status 0 asks for all of my solutions, whatever their review.
     */
    private static final int STATUS_ALL = 0;

    private PolymersListAdapter mAdapter;

    public static Intent newInstate(Context context) {
        return new Intent(context, PolymersListActivity.class);
    }

    @Override
    protected PolykeysPrensent initPresenter() {
        return new PolykeysPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_polymers_solution_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PolymersListAdapter(R.layout.adapter_polymers_solution);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // One request is made each time initData runs, and every result replaces the list.
        getPresenter().getUserSolution(STATUS_ALL);
    }

    @Override
    public void getData(ArrayList<PolymersListBean> bean) {
        // A null result counts as empty, which shows tv_no_data and clears the adapter rather than
        // leaving an old list in place.
        ArrayList<PolymersListBean> list = bean != null ? bean : new ArrayList<>();
        findViewById(R.id.tv_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setNewData(list);
    }

    @Override
    public void succeed() {
    }

    @Override
    public void getError(Throwable e) {
    }
}
