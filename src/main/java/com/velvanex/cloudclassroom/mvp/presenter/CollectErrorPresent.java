/*
 * Loads a user's collected questions or wrong-answer questions for one subject through
 * `SatModule`. Both requests send the given `type` as `subject_id`. Both pass the resulting list
 * to the same `getData` view callback, so the view cannot tell which request produced it. On
 * failure, each one shows a toast and then calls `getError`.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.CollectErrorView;
import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class CollectErrorPresent extends MvpPresenter<CollectErrorView> {

    private SatModule satModule;

    public CollectErrorPresent(Activity activity, CollectErrorView view) {
        super(activity, view);
        satModule=new SatModule(activity);
    }


    /**
     * Requests the collected questions for the subject id in `type`. The progress observer is
     * built from the context, not the activity.
     */
    public void myCollects(int type){
        ProgressObserver<ArrayList<CollectErrorBean>> arrayListProgressObserver = new ProgressObserver<>(getContext());
        arrayListProgressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CollectErrorBean>>() {
            @Override
            public void onSuccess(ArrayList<CollectErrorBean> result) {
                getView().getData(result);
            }
        });
        arrayListProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("subject_id",type);
        addSubscription(satModule.myCollects(getContext(), map), arrayListProgressObserver);

    }


    /**
     * Same flow as `myCollects` against the wrong-question endpoint. Results land in the same view
     * callback.
     */
    public void myErrorQues(int type){
        ProgressObserver<ArrayList<CollectErrorBean>> arrayListProgressObserver = new ProgressObserver<>(getContext());
        arrayListProgressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<CollectErrorBean>>() {
            @Override
            public void onSuccess(ArrayList<CollectErrorBean> result) {
                getView().getData(result);
            }
        });
        arrayListProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("subject_id",type);

        addSubscription(satModule.myErrorQues(getContext(), map), arrayListProgressObserver);

    }
}
