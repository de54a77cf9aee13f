/*
 * Presenter that requests a page of home data through HomeModule and reports only failures back to
 * the Test view. getDataList builds a ProgressObserver bound to the activity, routes errors to
 * getError and logs the item count on success. It then hands both the request and the observer to
 * addSubscription.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class TestPresent extends MvpPresenter<Test> {
    private HomeModule homeModule;

    public TestPresent(Activity activity, Test baseView) {
        super(activity, baseView);
        homeModule = new HomeModule(getContext());
    }

    /**
     * page and isCollect go unchanged to HomeModule.getHomeData. The received list is only counted
     * in the log, never stored or passed to the view.
     */
    public void getDataList(int page, int isCollect) {
        LogUtil.i("getDataList我调用了");
        ProgressObserver<ArrayList<HomeDynamicItemBean>> listProgressObserver = new ProgressObserver<>(getActivity());
        listProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable t) {
                getView().getError(t);
            }
        });
        listProgressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemBean> datas) {
                LogUtil.i("数据是" + datas.size());
            }
        });
        addSubscription(homeModule.getHomeData(page, isCollect), listProgressObserver);
    }
}
