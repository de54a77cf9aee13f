/*
 * Wraps the WkOrderApi endpoints as Observables. Each method takes the caller's HttpRequestMap
 * first and a Context second, and passes the map followed by getToken(context) to the service.
 * getToPay unwraps a single payload with ResponseFunc, myOrderList unwraps a list with
 * ResponseListDataFunc, and the other methods return the HttpResponse unchanged.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkOrderApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderMockBean;
import com.velvanex.cloudclassroom.mvp.modle.pay.ListDataZhiFuBao;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseFunc;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 功能：订单下单相关
 */

public class OrderModule extends BaseHttpModule<WkOrderApi> {

    public OrderModule(Context context) {
        super(context);
    }

    //下单
    public Observable<HttpResponse<OrderBean>> getReserve(HttpRequestMap httpRequestMap, Context context) {
        // The token is the second service argument here, the reverse of MyModule's order, so the
        // parameter order must match WkOrderApi.
        return getService().getReserve(httpRequestMap, getToken(context));
    }


    //模考大赛
    public Observable<HttpResponse<OrderMockBean>> getReserveMock(HttpRequestMap httpRequestMap, Context context) {
        return getService().getReserveMock(httpRequestMap, getToken(context));
    }

    //去支付
    public Observable<ListDataZhiFuBao> getToPay(HttpRequestMap httpRequestMap, Context context) {
        // ResponseFunc hands subscribers the ListDataZhiFuBao payload itself rather than the
        // HttpResponse around it.
        return getService().getToPay(httpRequestMap, getToken(context)).map(new ResponseFunc<>());
    }


    //订单列表
    public Observable<ArrayList<MyOrderBean>> myOrderList(HttpRequestMap httpRequestMap, Context context) {
        // The list payload is unwrapped, so subscribers receive ArrayList<MyOrderBean> directly.
        return getService().myOrderList(httpRequestMap, getToken(context)).map(new ResponseListDataFunc<>());
    }


    //优惠券使用
    public Observable<HttpResponse<OderCouponBean>> useCoupon(HttpRequestMap httpRequestMap, Context context) {
        return getService().useCoupon(httpRequestMap, getToken(context));
    }
}
