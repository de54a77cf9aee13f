/*
 * Loads, from the SAT module, a video's course list and its question video for an English option
 * screen, and passes each to the view; it also inflates a footer layout. Both requests are keyed
 * by video_id and go through addSubscription, and failures become toasts.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.EnglishOptionView;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class EnglishOptionFragmentPresent extends MvpPresenter<EnglishOptionView> {
    private SatModule satModule;

    public EnglishOptionFragmentPresent(Activity context, EnglishOptionView view) {
        super(context, view);
        satModule = new SatModule(context);
    }

    public View getFootView() {

        // Inflated with no parent, so the layout's own root layout attributes are dropped and the
        // caller must give any it needs when adding the view.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_commsat, null);

    }

    //获取视频课程
    public void getVideoCourse(int video_id) {
        // Loading display is switched off for this request, and the observer passes the list
        // straight to the view.
        ProgressObserver progressObserver = new ProgressObserver<ArrayList<VideoCourseBean>>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<VideoCourseBean>>() {
            @Override
            public void onSuccess(ArrayList<VideoCourseBean> data) {
                getView().getVideoCourseData(data);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("video_id", video_id);
        addSubscription(satModule.getVideoCourse(getContext(), map), progressObserver);
    }

    public void getQuesVideo(int video_id) {
        // This observer is built from the activity and keeps the default loading behaviour, unlike
        // the one in getVideoCourse.
        ProgressObserver<HttpResponse<VideoBean>> progressObserver = new ProgressObserver<HttpResponse<VideoBean>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<VideoBean>>() {
            @Override
            public void onSuccess(HttpResponse<VideoBean> response) {
                // Status 1 with data reaches the view, and status 1 with null data does nothing;
                // any other status goes, with its message, to LoginOutUtils.
                if (response.getStatus() == 1) {
                    if (response.getData() != null) {
                        VideoBean videoBean = response.getData();
                        getView().getVideoData(videoBean);
                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());

                }
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("video_id", video_id);
        addSubscription(satModule.getQuesVideo(getContext(), map), progressObserver);
    }
}
