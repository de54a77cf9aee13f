/*
 * Fetches one page of balance-change records for a month and change type from MyModule, then
 * passes the BillBean to BillView. The server status decides whether the view gets data, a toast,
 * or LoginOutUtils handling.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.BillView;
import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class BillPrensent extends MvpPresenter<BillView> {

    private MyModule myModule;

    public BillPrensent(Activity activity, BillView view) {
        super(activity, view);

        myModule = new MyModule(activity);
    }

    //变更记录
    public void balanceHistory(String month,int change_type,int page,int page_num){
        ProgressObserver<HttpResponse<BillBean>> observer = new ProgressObserver<>(getContext());
        // Loading is turned off, so paging requests run without the progress indicator.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<BillBean>>() {
            @Override
            public void onSuccess(HttpResponse<BillBean> data) {
                LogUtil.i("我成功了"+data.getStatus());
                // Only status 1 delivers data to the view. Status 0 shows the server message. Any
                // other status goes to LoginOutUtils.getCodeMasg with its message and code.
                if (data.getStatus()==1){
                    BillBean billBean=data.getData();
                    getView().getData(billBean);
                }else if (data.getStatus()==0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }

            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Request errors reach the view as well as a toast, so the list screen can end its
                // loading state.
                getView().getError(e);
                toast(e);
            }
        });
        // page and page_num are sent as given; their starting value and page size are left to the
        // caller.
        HttpRequestMap httpRequestMap = new HttpRequestMap();
        httpRequestMap.put("month",month);
        httpRequestMap.put("change_type",change_type);
        httpRequestMap.put("page",page);
        httpRequestMap.put("page_num",page_num);
        addSubscription(myModule.balanceHistory(getContext(),httpRequestMap),observer);
    }
}
