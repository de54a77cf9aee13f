/*
 * Shows a vertical list of ten default MessageBean entries on the lazily loading base fragment.
 * initView wires a MessageAdapter into the bound RecyclerView, and initData then fills that
 * adapter; initPresenter returns null, so no presenter is involved.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.consult;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.MessageAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.find.MessageBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragmentLazy {
    private MessageAdapter mAdapter;
    private List<MessageBean> list;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // Each row is inflated from fragment_message_adapter; initData writes into this adapter,
        // so initView must run before it.
        mAdapter = new MessageAdapter(R.layout.fragment_message_adapter);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRcy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A fresh list is built on each call, and setNewData replaces whatever rows the adapter
        // showed before.
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            MessageBean messageBean = new MessageBean();
            list.add(messageBean);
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
