/*
 * Wraps the WkUserApi service for account work: SMS codes, code and password login, registration
 * and password reset. It also covers the address book, profile and avatar upload, the app update
 * check and adverts, each returned as an RxJava Observable. Calls tied to a user pass
 * getToken(context). getCode, login, passwordLogin, getVerifySmsCode, setLoginPwd, register and
 * upApp send no token. login and upApp unwrap their payloads with ResponseFunc, and addressList
 * uses ResponseListDataFunc; every other method returns the raw HttpResponse.
 */
package com.velvanex.cloudclassroom.mvp.module;

import android.content.Context;

import com.velvanex.cloudclassroom.api.WkUserApi;
import com.velvanex.cloudclassroom.base.BaseHttpModule;
import com.velvanex.cloudclassroom.mvp.modle.address.ListDataBean;
import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.modle.my.MySetBean;
import com.velvanex.cloudclassroom.mvp.modle.ohter.UpAppBean;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.support.net.ResponseFunc;
import com.velvanex.cloudclassroom.support.net.ResponseListDataFunc;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.net.model.HttpResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModule extends BaseHttpModule<WkUserApi> {
    public UserModule(Context context) {
        super(context);
    }

    //获取验证码
    public Observable<HttpResponse<Object>> getCode(HttpRequestMap map) {
        return getService().getCode(map);
    }

    //登录
    public Observable<LoginBean> login(HttpRequestMap map) {
        // login returns the bare LoginBean, while passwordLogin returns HttpResponse<LoginBean>,
        // so the two login paths hand callers different shapes.
        return getService().login(map).map(new ResponseFunc<>());
    }

    //我的地址-列表
    public Observable<ArrayList<MyAddressList>> addressList(Context context) {
        return getService().addressList(getToken(context)).map(new ResponseListDataFunc<>());
    }

    //新增—编辑地址
    public Observable<HttpResponse<Object>> saveAddress(HttpRequestMap map, Context context) {
        // Here the map comes before the token, matching WkUserApi's parameter order. The SAT
        // module's calls pass the token first.
        return getService().saveAddress(map, getToken(context));
    }

    //删除地址
    public Observable<HttpResponse<Object>> delAddress(HttpRequestMap map, Context context) {
        return getService().delAddress(map, getToken(context));
    }

    //我的地址-详情
    public Observable<HttpResponse<ListDataBean>> myAddressDetail(HttpRequestMap map, Context context) {
        return getService().myAddressDetail(map, getToken(context));
    }

    //我的地址-默认地址
    public Observable<HttpResponse<MyAddressList>> myAddressdefault(Context context) {
        // Calls the service method myDefaultAddress, so this method's name does not match the
        // endpoint it calls.
        return getService().myDefaultAddress(getToken(context));
    }

    //获取最新版APP
    public Observable<UpAppBean> upApp(Context context) {
        HttpRequestMap map = new HttpRequestMap();
        // The only inputs are the version name from Utils.getVersionName and client_type, fixed at
        // 1 on every call. No token is sent.
        map.put("app_version", Utils.getVersionName(context));
        map.put("client_type", 1);
        return getService().upApp(map).map(new ResponseFunc<>());
    }

    //我的—-基本信息
    public Observable<HttpResponse<MySetBean>> myBaseInfo(Context context) {
        return getService().myBaseInfo(getToken(context));
    }

    //保存头像
    public Observable<HttpResponse<Object>> updateAvatar(String path, Context context) {
        File file = new File(path);
        // The form-data filename is the whole path string, not File.getName() as in
        // SatModule.saveUserSolution. The part is always typed image/jpeg whatever the file holds,
        // and the file is read only when the body is written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", path,
                RequestBody.create(MediaType.parse("image/jpeg"), file));

        return getService().updateAvatar(part, getToken(context));
    }

    public Observable<HttpResponse<Object>> saveBaseInfo(Context context, HttpRequestMap map) {
        return getService().saveBaseInfo(map, getToken(context));
    }

    //密码登录
    public Observable<HttpResponse<LoginBean>> passwordLogin(HttpRequestMap map) {
        // This needs no token or Context and, unlike login, leaves the envelope for the caller to
        // check.
        return getService().passwordLogin(map);
    }

    //忘记密码 验证
    public Observable<HttpResponse<Object>> getVerifySmsCode(HttpRequestMap map) {
        return getService().verifySmsCode(map);
    }

    //忘记密码 提交
    public Observable<HttpResponse<Object>> setLoginPwd(HttpRequestMap map) {
        return getService().setLoginPwd(map);
    }

    //注册
    public Observable<HttpResponse<Object>> register(HttpRequestMap map) {
        return getService().register(map);
    }

    //广告
    public Observable<HttpResponse<AdvertBean>> advert(HttpRequestMap map, Context context) {
        // advert sends the token along with the map, even though the other pre-login calls here
        // send none.
        return getService().advert(map, getToken(context));
    }
}
