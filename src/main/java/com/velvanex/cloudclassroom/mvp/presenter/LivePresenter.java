/*
 * Fetches the full live list, filtered by exam type and status, through HomeModule.getLives and
 * forwards the result to the LiveView.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.LiveView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

/**
 * 所有的直播列表
 */
public class LivePresenter extends MvpPresenter<LiveView> {
    /**
     * Built from the activity in the constructor and used only by getSearchColleges.
     */
    private HomeModule homeModule;

    public LivePresenter(Activity activity, LiveView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
    }

    /**
     * Sends exam_type and status as given; a failure only shows a toast, so the view gets no error
     * callback.
     */
    public void getSearchColleges(int examType, int status) {
        ProgressObserver<ArrayList<HomeDynamicItemListBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemListBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemListBean> bean) {
                // The list is passed on without a null check, unlike HotPresent.getAdvert.
                getView().getData(bean);
            }
        });

        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", examType);
        map.put("status", status);

        addSubscription(homeModule.getLives(map), observer);
    }
}
