/*
 * Shows a vertical list of QuestionBankBean items fetched through SatPresenter for the cached user
 * id, and reopens the mock exam screen for the item the user taps. The presenter calls back into
 * getsatData, which replaces the list. A tap posts a SimulationRefEvent of type 1, starts
 * SimulationActivity with the item id as a string, and closes this screen.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.simulation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.ModelTestAdapter;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.SatView;
import com.velvanex.cloudclassroom.mvp.modle.event.SimulationRefEvent;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.presenter.SatPresenter;
import com.velvanex.cloudclassroom.support.AcacheData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：往期模考页面
 */
public class PastActivity extends BaseActivity<SatPresenter> implements SatView, OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private int mPage=1;
    private int mAllPage=10;
    private ModelTestAdapter mAdapter;

    /**
     * No extras are put on the intent, so the list request depends only on the cached id and the
     * fixed page fields.
     */
    public static Intent newInstant(Context context) {
        Intent intent = new Intent(context, PastActivity.class);

        return intent;
    }

    @Override
    protected SatPresenter initPresenter() {
        return new SatPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_past;
    }

    @Override
    protected void initView() {
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new ModelTestAdapter(R.layout.activity_model_test_adapter);
        mRcy.setAdapter(mAdapter);
        // The request is sent once, when the view is set up, with mPage at 1 and mAllPage at 10.
        // The response arrives later in getsatData.
        getPresenter().getsatList(AcacheData.getId(getContext()),0,2,mPage,mAllPage);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("往期模考");
    }

    @Override
    public void getsatData(ArrayList<QuestionBankBean> question) {
        // setNewData replaces the adapter's whole list rather than appending to it.
        mAdapter.setNewData(question );
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       List<QuestionBankBean> data = ((ArrayList<QuestionBankBean>) adapter.getData());
        QuestionBankBean questionBankBean = data.get(position);
        int id = questionBankBean.getId();
        //发送刷新
        EventBus.getDefault().post(new SimulationRefEvent(1));
        startActivity(SimulationActivity.newInstate(getContext(),String.valueOf(id)));
        finish();
    }
    /**
     * Errors are ignored, so the list keeps whatever it last showed.
     */
    @Override
    public void getError(Throwable e) {

    }
}
