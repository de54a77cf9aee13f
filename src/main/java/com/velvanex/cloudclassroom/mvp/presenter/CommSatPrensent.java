/*
 * Builds the footer view and loads the video course list for a CommSatView. getVideoCourse sends
 * one request through SatModule and subscribes a ProgressObserver to it with the loading indicator
 * turned off. The resulting list goes straight to getVideoCourseData, and any error is only
 * toasted.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.CommSatView;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class CommSatPrensent extends MvpPresenter<CommSatView> {
    private SatModule satModule;
    public CommSatPrensent(Activity context, CommSatView mView) {
        super(context, mView);
        satModule=new SatModule(context);
    }

    /**
     * 底部布局
     */
    public View getFootView(){
      // The layout is inflated with a null parent, so the returned view is not attached to
      // anything and the caller must add it, for example as a list footer.
      return   LayoutInflater.from(getContext()).inflate(R.layout.layout_commsat, null);
    }
    /**
     * 获取视频课程列表
     * @param page 作为 video_id 提交
     */
    public void getVideoCourse(int page){
        // This observer receives the list itself rather than an HttpResponse wrapper, so there is
        // no status code to check before the list is handed to the view.
        ProgressObserver<ArrayList<VideoCourseBean>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<VideoCourseBean>>() {
            @Override
            public void onSuccess(ArrayList<VideoCourseBean> videoCourseBeans) {
                getView().getVideoCourseData(videoCourseBeans);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap httpRequestMap=new HttpRequestMap();
        // The page argument is sent under the key video_id, and no separate page key is added.
        httpRequestMap.put("video_id",page);
        addSubscription(satModule.getVideoCourse(getContext(),httpRequestMap),progressObserver);
    }
}
