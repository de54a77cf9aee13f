/*
 * Presenter that loads a mock exam list from SatModule for a given mock id and passes the payload
 * to SimulationView. The exam type is not a parameter; it is read from AcacheData using the
 * current context when the request is built. The response status is not checked, so getData
 * receives whatever data the response carries. Errors are only toasted.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.SimulationView;
import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.AcacheData;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class SimulationPrensent extends MvpPresenter<SimulationView> {
    private SatModule satModule;

    public SimulationPrensent(Activity activity, SimulationView view) {
        super(activity, view);
        satModule = new SatModule(activity);
    }

    public void getMockList(String id) {
        ProgressObserver<HttpResponse<MockListBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MockListBean>>() {
            @Override
            public void onSuccess(HttpResponse<MockListBean> mBean) {
                // The data is forwarded even when it is null or when the status does not mark
                // success.
                MockListBean data = mBean.getData();
                getView().getData(data);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // exam_type comes from cached app data, so it holds whatever AcacheData returns at the
        // moment this map is built.
        map.put("exam_type", AcacheData.getId(getContext()));
        // id is sent as a string under mock_id, with no conversion.
        map.put("mock_id", id);
        addSubscription(satModule.getMockList(getContext(), map), observer);
    }
}
