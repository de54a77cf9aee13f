/*
 * Requests one page of the user's orders: myOrderList puts pay_status, page and page_num into a
 * HttpRequestMap, sends it through OrderModule, and passes the resulting list to the view's
 * getData or the error to getError followed by a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.OrderListView;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.mvp.module.OrderModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class OrderListPresent extends MvpPresenter<OrderListView> {
    private OrderModule orderModule;
    public OrderListPresent(Activity activity, OrderListView view) {
        super(activity, view);
        orderModule = new OrderModule(activity);
    }
    public  void  myOrderList(int payStatus,int page ,int pageNum){
        ProgressObserver<ArrayList<MyOrderBean>> observer=new ProgressObserver<>(getActivity());
        // The loading indicator is switched off for this request, so paging through orders runs
        // without the progress display used by most other calls.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MyOrderBean>>() {

            @Override
            public void onSuccess(ArrayList<MyOrderBean> orderBeans) {

                LogUtil.i("进入成功");
                // The reply is a bare list, so there is no status check; an empty page reaches the
                // view as received.
                getView().getData(orderBeans);

            }
        });
        HttpRequestMap map=new HttpRequestMap();
        // Parameters map to the server's field names, e.g. myOrderList(2, 1, 10) sends
        // pay_status=2, page=1, page_num=10.
        map.put("pay_status",payStatus);
        map.put("page",page);
        map.put("page_num",pageNum);
        addSubscription(orderModule.myOrderList(map,getContext()),observer);
    }
}
