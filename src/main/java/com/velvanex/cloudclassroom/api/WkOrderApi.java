/*
 * Declares the Retrofit endpoints for reserving, paying for and listing orders and for applying
 * coupons, each returning an RxJava Observable of a wrapped response. Every method takes a
 * parameter map first and a header map second. POST methods send the parameters as form-encoded
 * body fields and GET methods append them to the query string.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderMockBean;
import com.velvanex.cloudclassroom.mvp.modle.pay.ListDataZhiFuBao;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface WkOrderApi {

    /**
     * Shares its path and parameters with getReserveMock and differs only in the type the response
     * data is parsed into, so the caller chooses the shape by choosing the method.
     */
    @POST("/api/order/reserve")
    @FormUrlEncoded
    Observable<HttpResponse<OrderBean>> getReserve(@FieldMap HttpRequestMap maps,
                                                   @HeaderMap Map<String, Object> headerMaps);

    @POST("/api/order/reserve")
    @FormUrlEncoded
    Observable<HttpResponse<OrderMockBean>> getReserveMock(@FieldMap HttpRequestMap maps,
                                                   @HeaderMap Map<String, Object> headerMaps);

    @POST("/api/order/toPay")
    @FormUrlEncoded
    Observable<HttpResponse<ListDataZhiFuBao>> getToPay(@FieldMap HttpRequestMap maps,
                                                        @HeaderMap Map<String, Object> headerMaps);

    /**
     * Returns the list wrapper rather than the single-item wrapper used by the other calls here.
     */
    @GET("/api/user/myOrderList")
    Observable<HttpResponseListData<MyOrderBean>> myOrderList(@QueryMap HttpRequestMap maps,
                                                              @HeaderMap Map<String, Object> headerMaps);

    @GET("/api/coupon/useCoupon")
    Observable<HttpResponse<OderCouponBean>> useCoupon(@QueryMap HttpRequestMap maps,
                                                       @HeaderMap Map<String, Object> headerMaps);

}
