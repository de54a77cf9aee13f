/*
 * Backs the topic page, which uses the same FindHotAdapter rows as the hot page, topped by a
 * header view that TopicPrensent builds. initPresenter creates that presenter with the host
 * activity and this fragment as its TopicView. initView needs the presenter to build the header,
 * and initData then fills the list with ten locally built rows.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.topic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.FindHotAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.interfaces.TopicView;
import com.velvanex.cloudclassroom.mvp.modle.find.FindHotBean;
import com.velvanex.cloudclassroom.mvp.modle.find.ImageBean;
import com.velvanex.cloudclassroom.mvp.presenter.TopicPrensent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Class: 话题页面
 */
public class TopicFragment extends BaseFragmentLazy<TopicPrensent> implements TopicView {
    private FindHotAdapter mAdapter;
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private List<FindHotBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initView() {
        // Shares the fragment_adapter_hot row layout with HotFragment.
        mAdapter = new FindHotAdapter(R.layout.fragment_adapter_hot);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header added next comes from getPresenter(), so the presenter from initPresenter
        // must exist before initView runs.
        mRcy.setAdapter(mAdapter);
        //添加头布局
        mAdapter.addHeaderView(getPresenter().getHeadView());
    }

    @Override
    protected void initData() {
        // Ten rows of five same-URL, 600 by 600 images each give 50 image entries, all shown below
        // the header.
        mList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FindHotBean hotBean = new FindHotBean();
            List<ImageBean> imageBeans = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                String url = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1594459722&di=a7b91344362ee95fa660b5fa6bef7872&src=http://a3.att.hudong.com/14/75/01300000164186121366756803686.jpg";
                imageBeans.add(new ImageBean(url, 600, 600));
            }
            hotBean.setList(imageBeans);
            mList.add(hotBean);
        }
        mAdapter.setNewData(mList);
    }

    @Override
    protected TopicPrensent initPresenter() {
        // Passes the host activity, and this fragment as the TopicView, to the presenter.
        return new TopicPrensent(getActivity(), this);
    }

    @Override
    public void getError(Throwable e) {

    }
}
