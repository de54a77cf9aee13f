/*
 * Builds a header view for a topic screen: a vertical RecyclerView with a TopicHeadAdapter filled
 * with five default-constructed TopicBean items.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.TopicHeadAdapter;
import com.velvanex.cloudclassroom.mvp.interfaces.TopicView;
import com.velvanex.cloudclassroom.mvp.modle.find.TopicBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicPrensent extends MvpPresenter<TopicView> {

    /**
     * Replaced with a new list on every getHeadView call, so only the latest header's data is held
     * here.
     */
    private List<TopicBean> listData;
    public TopicPrensent(Activity activity, TopicView view) {
        super(activity, view);
    }

    public View getHeadView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_topic_head,null);
        RecyclerView mRcy=(RecyclerView) view.findViewById(R.id.mRcy);
        TopicHeadAdapter mAdapter=new TopicHeadAdapter(R.layout.fragment_find_adapter_head);
        mRcy.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        listData=new ArrayList<>();
        // Five empty beans give the header five items regardless of any loaded data.
        for (int i = 0; i < 5; i++) {
            TopicBean topicBean=new TopicBean();
            listData.add(topicBean);
        }
        mAdapter.setNewData(listData);
        mRcy.setAdapter(mAdapter);
        return view;
    }
}
