/*
 * Shows a course's chapter list and marks which video is playing. initView takes the
 * CatalogueRootBean chapters from "data1", tags each video with its chapter index, and copies the
 * chapters into a BaseNode list for CourseDetailsAdapter. It also registers a receiver for the
 * playorpause action, and initData later hands the node list to the adapter. Each broadcast
 * carries a video id and a play flag: the receiver marks the matching video current with that
 * flag, marks every other video not current, then redraws. The receiver is unregistered in
 * onDestroy.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.CourseDetailsAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends BaseFragmentLazy {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private List<BaseNode> mDataNew;
    private CourseDetailsAdapter adapter;
    private List<CatalogueRootBean> list;
    private playorpause mPp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catalogue;
    }

    @Override
    protected void initView() {
        LogUtil.i("我走了");
        Bundle arguments = getArguments();
        Serializable data1 = arguments.getSerializable("data1");
        // The argument must be a List of CatalogueRootBean. This cast is unchecked, so a wrong
        // element type only fails when the elements are read.
        list = (List<CatalogueRootBean>) data1;
        for (int i = 0; i < list.size(); i++) {
            List<CatalogueRootBean.Videos> videos = list.get(i).getVideos();
            for (int j = 0; j < videos.size(); j++) {
                // Each video stores the index of its chapter; for example, any video in the second
                // chapter gets 1.
                videos.get(j).setGroudPosition(i);
            }
        }
        mDataNew = new ArrayList<>();
        if (list != null) {
            // The node list is a new list, but it holds the same chapter objects as list. Changes
            // the receiver makes to videos therefore show up in the adapter.
            mDataNew.addAll(list);
            mRcy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            adapter = new CourseDetailsAdapter();
            mRcy.setAdapter(adapter);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(getString(R.string.playorpause));
        mPp = new playorpause();
        // Registered on the host context, so it keeps receiving until onDestroy unregisters it.
        getContext().registerReceiver(mPp, filter);


    }

    @Override
    protected void initData() {
        if (mDataNew != null) {
            adapter.setNewData(mDataNew);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPp is set only in initView, so a fragment destroyed before that point skips
        // unregistering.
        if (mPp != null) {
            getContext().unregisterReceiver(mPp);
        }
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

    public class playorpause extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String play = context.getString(R.string.playorpause);
            // A missing "play" extra counts as false.
            boolean play1 = intent.getBooleanExtra("play", false);
            // endsWith compares the end of the action with the string resource.
            if (action.endsWith(play)) {
                String vid = intent.getStringExtra("Vid");
                for (int i = 0; i < list.size(); i++) {
                    List<CatalogueRootBean.Videos> videos = list.get(i).getVideos();
                    for (int j = 0; j < videos.size(); j++) {
                        CatalogueRootBean.Videos videos1 = videos.get(j);
                        LogUtil.i("Vid对比:" + videos1.getPolyv_vid() + "点击过" + vid + "视频播放状态:" + play1);
                        // Only the video whose id equals the broadcast "Vid" gets the new play
                        // flag. The others are just marked not current and keep their last play
                        // value.
                        if (videos1.getPolyv_vid().equals(vid)) {
                            videos1.setPlay(play1);
                            videos1.setCurrent(true);
                        } else {
                            //当前不在播放中

                            videos1.setCurrent(false);
                        }
                    }
                }
            }
            // Runs for every received intent, matching or not, and redraws all rows.
            adapter.notifyDataSetChanged();

        }
    }
}
