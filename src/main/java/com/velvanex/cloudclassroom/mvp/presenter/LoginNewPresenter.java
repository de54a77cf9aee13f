/*
 * Handles login and profile saving through UserModule. oneLogin sends a login method and an access
 * token and hands the LoginBean to the view. setSaveBaseInfo posts a map built by the caller and
 * reports success only for status 1. Both failure paths call the view's getError.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.LoginNewView;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class LoginNewPresenter extends MvpPresenter<LoginNewView> {
    private UserModule userModule;
    public LoginNewPresenter(Activity activity, LoginNewView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    /**
     * 其他认证登陆体系
     * @param login_way 登录方式
     */
    public void oneLogin(int login_way,String access_token){
        // hitKey runs before the request is built, so it happens even if the request later fails.
        hitKey();
        ProgressObserver<LoginBean> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                getView().getLoginData(bean);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        // Only login_way and access_token are sent, and the token string goes through as given.
        map.put("login_way", login_way);
        map.put("access_token",access_token);

        addSubscription(userModule.login(map),observer);
    }
    /**
     * 保存基本信息
     */
    public void setSaveBaseInfo(HttpRequestMap map){
        // Unlike oneLogin, the error path writes a log line instead of showing a toast, so the
        // user sees no message unless the view shows one.
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                LogUtil.i("我失败了");
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> bean) {
                // Statuses other than 1 are ignored with no view callback and no message; for
                // example, status 0 ends the request silently.
                if (bean.getStatus() == 1){
                    getView().onSucceedSaveBaseInfo();
                }
            }
        });
        addSubscription(userModule.saveBaseInfo(getContext(), map),observer);
    }
}
