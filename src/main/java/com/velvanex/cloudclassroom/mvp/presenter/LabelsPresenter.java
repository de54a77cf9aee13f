/*
 * Supplies the home page's side labels and a course list to a LabelsView, both through one
 * HomeModule. getLabels asks for the labels of an id without a loading display, and myCourseList
 * requests a paged course list with loading shown. Each failure reaches the view's getError and a
 * toast, and each success is forwarded unchanged.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.LabelsView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

/**
 * 首页右侧标签
 */
public class LabelsPresenter extends MvpPresenter<LabelsView> {
    private HomeModule homeModule;

    /**
     * The module is built from the activity passed in and kept for both requests.
     */
    public LabelsPresenter(Activity activity, LabelsView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
    }

    /**
     * 获取主界面标签
     *
     * @param id
     */
    public void getLabels(int id) {
        // Only the id is sent, passed straight to HomeModule.getLabels rather than through an
        // HttpRequestMap.
        ProgressObserver<ArrayList<HomelabelstBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomelabelstBean>>() {
            @Override
            public void onSuccess(ArrayList<HomelabelstBean> bean) {
                getView().getDataList(bean);
            }
        });


        addSubscription(homeModule.getLabels(id), observer);
    }

    /**
     * 听课记录
     */
    public void myCourseList(int oneId, int twoId, int page, int pageNum) {
        ProgressObserver<ArrayList<HomeDynamicItemListBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(true);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemListBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemListBean> bean) {
                getView().getData(bean);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", oneId);
        map.put("two_id", twoId);
        map.put("page", page);
        map.put("page_num", pageNum);
        // course_type is fixed at 2 here. It is the one key that the request of the same name in
        // HotPresent does not send, so the two presenters call the same module method with
        // different parameters.
        map.put("course_type", 2);
        addSubscription(homeModule.myCourseList(map, getContext()), observer);
    }


}
