/*
 * Declares the Retrofit endpoints for SMS codes, login, registration, profile, avatar, addresses,
 * adverts and version checks, each returning an RxJava Observable of a wrapped response. getCode,
 * login, passwordLogin, register, verifySmsCode, setLoginPwd and upApp take no header map;
 * myBaseInfo, addressList and myDefaultAddress take only one. Form POSTs send parameters as body
 * fields and GETs send them as query parameters. updateAvatar posts one MultipartBody.Part, which
 * carries its own part name, so its @Part annotation names none.
 */
package com.velvanex.cloudclassroom.api;

import com.velvanex.cloudclassroom.mvp.modle.address.ListDataBean;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.modle.my.MySetBean;
import com.velvanex.cloudclassroom.mvp.modle.ohter.UpAppBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.net.model.HttpResponse;
import com.youyan.net.model.HttpResponseListData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Parameter maps here are named networkParamsUtils, but each is an HttpRequestMap bound by its
 * annotation just as in the other interfaces.
 */
public interface WkUserApi {

    /**
     * 验证码
     */
    @POST("/api/sms/send")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> getCode(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * 验证码登录
     */
    @POST("/api/user/login")
    @FormUrlEncoded
    Observable<HttpResponse<LoginBean>> login(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * 密码登录
     */
    @POST("/api/user/loginPwd")
    @FormUrlEncoded
    Observable<HttpResponse<LoginBean>> passwordLogin(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * 注册
     */
    @POST("/api/user/register")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> register(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * 验证码校验
     */
    @POST("/api/user/verifySmsCode")
    @FormUrlEncoded
    Observable<HttpResponse<Object>> verifySmsCode(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * 我的设置
     */
    @GET("/api/user/myBaseInfo")
    Observable<HttpResponse<MySetBean>> myBaseInfo(@HeaderMap Map<String, Object> headerMaps);

    /**
     * 广告
     */
    @GET("/api/home/advert")
    Observable<HttpResponse<AdvertBean>> advert(@QueryMap HttpRequestMap networkParamsUtils,
                                                @HeaderMap Map<String, Object> headerMaps);

    /**
     * 个人信息
     */
    @FormUrlEncoded
    @POST("/api/user/saveBaseInfo")
    Observable<HttpResponse<Object>> saveBaseInfo(@FieldMap HttpRequestMap networkParamsUtils,
                                                  @HeaderMap Map<String, Object> headerMaps);

    /**
     * Unlike saveBaseInfo and saveAddress, this form POST passes no header map, so no per-call
     * headers are attached.
     */
    @FormUrlEncoded
    @POST("/api/user/setLoginPwd")
    Observable<HttpResponse<Object>> setLoginPwd(@FieldMap HttpRequestMap networkParamsUtils);

    /**
     * Each address call (saveAddress, delAddress, myAddressDetail, addressList and
     * myDefaultAddress) sends the header map; only addressList and myDefaultAddress send no
     * parameters.
     */
    @FormUrlEncoded
    @POST("/api/user/saveAddress")
    Observable<HttpResponse<Object>> saveAddress(@FieldMap HttpRequestMap networkParamsUtils,
                                                 @HeaderMap Map<String, Object> headerMaps);

    /**
     * 获取地址列表
     */
    @GET("/api/user/myAddressList")
    Observable<HttpResponseListData<MyAddressList>> addressList(@HeaderMap Map<String, Object> headerMaps);

    /**
     * App升级
     */
    @GET("/api/system/checkVersion")
    Observable<HttpResponse<UpAppBean>> upApp(@QueryMap HttpRequestMap networkParamsUtils);

    /**
     * 文件上传
     */
    @Multipart
    @POST("/api/user/updateAvatar")
    Observable<HttpResponse<Object>> updateAvatar(@Part MultipartBody.Part requestBody,
                                                  @HeaderMap Map<String, Object> headerMaps);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("/api/user/delAddress")
    Observable<HttpResponse<Object>> delAddress(@FieldMap HttpRequestMap networkParamsUtils,
                                                @HeaderMap Map<String, Object> headerMaps);

    /**
     * 地址编辑详情
     */
    @GET("/api/user/myAddressDetail")
    Observable<HttpResponse<ListDataBean>> myAddressDetail(@QueryMap HttpRequestMap networkParamsUtils,
                                                           @HeaderMap Map<String, Object> headerMaps);


    /**
     * 获取默认收货地址
     */
    @GET("/api/user/myDefaultAddress")
    Observable<HttpResponse<MyAddressList>> myDefaultAddress(@HeaderMap Map<String, Object> headerMaps);
}
