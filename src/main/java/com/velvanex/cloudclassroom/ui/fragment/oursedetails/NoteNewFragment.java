/*
 * Shows a course catalogue of chapters and their videos in a RecyclerView, marks the current video
 * as selected and can scroll to a given video. initView reads the chapter list from the arguments,
 * stamps every video with its chapter index, the free and purchase flags and its selection state,
 * flattens all videos into videosList, and creates the layout manager and adapter. initData, which
 * relies on those fields, hands mDataNew to the adapter and starts the smooth scroll. Video clicks
 * and UploadingEvent posts both change the shared chapter objects in list, then refill mDataNew
 * from list and reset the adapter data.
 */
package com.velvanex.cloudclassroom.ui.fragment.oursedetails;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.adapter.LiveDetailsAdapter;
import com.velvanex.cloudclassroom.base.BaseFragmentLazy;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.mvp.modle.event.UploadingEvent;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.widget.TopSmoothScroller;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NoteNewFragment extends BaseFragmentLazy {
    @BindView(R.id.mRcy)
    RecyclerView mRcy;
    private LiveDetailsAdapter mAdapter;
    /**
     * Holds the same chapter objects as list, so changes made to their videos show up after each
     * refill.
     */
    private List<BaseNode> mDataNew;
    private List<CatalogueRootBean> list;
    private LinearLayoutManager mLayout;
    /**
     * Every video of every chapter in chapter order; index i is the video's overall position,
     * which the scroll target builds on.
     */
    private List<CatalogueRootBean.Videos> videosList;
    /**
     * Video id to scroll to; 0 means no scroll, so a video whose id is 0 cannot be located.
     */
    private int mLocationVideoId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_new;
    }

    @Override
    protected void initData() {
        // mDataNew is still null when the arguments carried no chapter list, because initView
        // returned early.
        if (mDataNew != null) {
            mAdapter.setNewData(mDataNew);
        }
        // Ids are compared as strings. Each match starts a new smooth scroll, and a later scroll
        // started on the same layout manager replaces the earlier one.
        if (mLocationVideoId != 0) {
            for (int i = 0; i < videosList.size(); i++) {
                CatalogueRootBean.Videos videos = videosList.get(i);
                // Videos with a null or empty id are skipped here, before equals is called on the
                // id.
                if (!TextUtils.isEmpty(videos.getVideo_id())) {
                    videos.getGroudPosition();
                    if (videos.getVideo_id().equals(String.valueOf(mLocationVideoId))) {
                        LogUtil.i("定位Position:" + i);
                        TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
                        // The target adds one header row for each chapter up to and including the
                        // video's own; for example, the third video overall (i = 2) in the second
                        // chapter (g = 1) scrolls to adapter position 4.
                        linearSmoothScroller.setTargetPosition(i + videos.getGroudPosition() + 1);
                        mLayout.startSmoothScroll(linearSmoothScroller);
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        LogUtil.i("我走了");
        Bundle bundle = getArguments();
        Serializable data1 = bundle.getSerializable("data1");
        // Bundle.getInt returns 0 for a missing key, so absent flags count as 0 and an absent
        // locationVideoId turns scrolling off.
        int free = bundle.getInt("free");
        int buy_status = bundle.getInt("buy_status");
        int videoId = bundle.getInt("mVideoId");
        mLocationVideoId = bundle.getInt("locationVideoId");
        LogUtil.i("mLocationVideoId:" + mLocationVideoId);
        // The argument must be a List; its elements are treated as CatalogueRootBean without any
        // check.
        list = (List<CatalogueRootBean>) data1;
        if (list == null) return;
        videosList = new ArrayList<>();
        // g is the chapter index stored on each of its videos. initData adds it to the overall
        // index to skip the header rows.
        for (int g = 0; g < list.size(); g++) {
            CatalogueRootBean groundData = list.get(g);
            if (groundData.getVideos() != null) {
                List<CatalogueRootBean.Videos> videos = groundData.getVideos();
                videosList.addAll(videos);
                for (int i = 0; i < videos.size(); i++) {
                    CatalogueRootBean.Videos videos1 = videos.get(i);
                    videos1.setGroudPosition(g);//章节位置
                    videos1.setAddFree(free); //是否可以免费看
                    videos1.setAddBuyStatus(buy_status);
                    // Exactly the videos whose id equals the string form of the mVideoId argument
                    // start out selected; every other video is cleared.
                    if (videos1.getVideo_id().equals(String.valueOf(videoId))) {
                        videos1.setItemOnclickItem(true);
                    } else {
                        videos1.setItemOnclickItem(false);
                    }
                }
            }
        }
        mDataNew = new ArrayList<>();
        if (this.list != null) {
            mDataNew.addAll(this.list);
            mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mRcy.setLayoutManager(mLayout);
            mAdapter = new LiveDetailsAdapter();
            mRcy.setAdapter(mAdapter);
        }

        // On a click, every video across all chapters is re-marked, so only those matching the
        // clicked id stay selected. The adapter is then refilled from list.
        mAdapter.getOnclickItem(new LiveDetailsAdapter.onClickItem() {
            @Override
            public void onClickItem(String video_id) {
                LogUtil.i("你点击了我mAdapter");
                for (int i = 0; i < list.size(); i++) {
                    List<CatalogueRootBean.Videos> videos = list.get(i).getVideos();
                    if (videos == null) {
                        continue;
                    }
                    for (int j = 0; j < videos.size(); j++) {
                        if (videos.get(j).getVideo_id().equals(video_id)) {
                            videos.get(j).setItemOnclickItem(true);
                        } else {
                            videos.get(j).setItemOnclickItem(false);
                        }
                    }
                }
                // Refilling from list and calling setNewData followed by notifyDataSetChanged
                // redraws every row with the new selection flags.
                mDataNew.clear();
                mDataNew.addAll(list);
                mAdapter.setNewData(mDataNew);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void upVideoLook(UploadingEvent uploadingEvent) {
        String videoId = uploadingEvent.getVideoId();
        String watchTime = uploadingEvent.getWatchTime();
        LogUtil.i("watchTime" + watchTime);
        for (int i = 0; i < list.size(); i++) {
            List<CatalogueRootBean.Videos> videos = list.get(i).getVideos();
            if (videos == null) {
                continue;
            }
            for (int j = 0; j < videos.size(); j++) {
                CatalogueRootBean.Videos videos1 = videos.get(j);
                if (videos1.getVideo_id().equals(String.valueOf(videoId))) {
                    if (watchTime != null) {
                        if (videos1.getVideoRecord() != null) {
                            // Integer.valueOf throws NumberFormatException when watchTime is not a
                            // decimal integer.
                            videos1.getVideoRecord().setPlay_times(Integer.valueOf(watchTime));
                        } else {
                            CatalogueRootBean.videoRecord videoRecord = new CatalogueRootBean.videoRecord();
                            videoRecord.setPlay_times(Integer.valueOf(watchTime));
                            videos1.setVideoRecord(videoRecord);
                        }
                    }
                }
            }
        }
        mDataNew.clear();
        mDataNew.addAll(list);
        mAdapter.setNewData(mDataNew);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void getError(Throwable e) {

    }

}
