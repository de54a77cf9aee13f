/*
 * Fetches the course list for one video from the SAT module and passes it to the view, showing
 * failures as toasts.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.EnglishOptionUpdateView;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class EnglishOptionFragmentUpdatePresent extends MvpPresenter<EnglishOptionUpdateView> {
    private SatModule satModule;

    public EnglishOptionFragmentUpdatePresent(Activity context, EnglishOptionUpdateView view) {
        super(context, view);
        satModule = new SatModule(context);
    }


    //获取视频课程
    public void getVideoCourse(int video_id) {
        ProgressObserver progressObserver = new ProgressObserver<ArrayList<VideoCourseBean>>(getContext());
        // No loading display is shown while this request runs.
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<VideoCourseBean>>() {
            @Override
            public void onSuccess(ArrayList<VideoCourseBean> data) {
                // The list is passed on as received, with no status check or filtering here.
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
}
