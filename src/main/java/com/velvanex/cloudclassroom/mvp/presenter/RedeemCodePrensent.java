/*
 * Presenter for a redeem-code screen that submits an exchange code and loads the exchange record,
 * both via MyModule. getMockList sends the code, and on status 1 with non-null data it passes the
 * result to the view's succeed. The server message is toasted for every successful response,
 * whatever its status. getExchangeRecord receives a plain list rather than an HttpResponse wrapper
 * and forwards it unchanged to succeedList. Request errors in both calls are only toasted, and the
 * view is not notified.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.RedeemCodeView;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class RedeemCodePrensent extends MvpPresenter<RedeemCodeView> {
    private MyModule module;

    public RedeemCodePrensent(Activity activity, RedeemCodeView view) {
        super(activity, view);
        module = new MyModule(activity);
    }

    public void getMockList(String code) {
        ProgressObserver<HttpResponse<RedeemCodeBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<RedeemCodeBean>>() {
            @Override
            public void onSuccess(HttpResponse<RedeemCodeBean> mBean) {
                // Both conditions must hold before succeed is called; a status other than 1 or a
                // null payload leaves the view untouched.
                if (mBean.getStatus() == 1) {
                    if (mBean.getData() != null) {
                        RedeemCodeBean data = mBean.getData();
                        getView().succeed(data);
                    }
                }
                // This line runs after the status check in all cases, so the user sees the
                // server's message on success and on failure alike.
                ToastUtils.show(mBean.getMsg());
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // The code string is sent as-is under the key code, with no trimming or empty check here.
        map.put("code", code);
        addSubscription(module.doExchangeCode(getContext(), map), observer);
    }

    public void getExchangeRecord() {
        // The observer is typed on ArrayList directly, so there is no status field to check, and
        // the list goes to the view as delivered.
        ProgressObserver<ArrayList<RedeemCodeListBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<RedeemCodeListBean>>() {
            @Override
            public void onSuccess(ArrayList<RedeemCodeListBean> redeemCodeListBeans) {
                getView().succeedList(redeemCodeListBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        addSubscription(module.getExchangeRecord(getContext()), observer);
    }

}
