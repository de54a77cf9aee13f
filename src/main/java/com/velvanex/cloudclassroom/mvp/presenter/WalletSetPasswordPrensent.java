/*
 * Serves a wallet password screen with two separate requests through MyModule: one checks the old
 * password and one sets a new one. Each builds an HttpRequestMap, subscribes a ProgressObserver
 * and branches on status: 1 notifies the view and toasts the server message, 0 toasts, and any
 * other code goes to LoginOutUtils.getCodeMasg. No state is kept between the two calls, so any
 * order between verifying and setting is left to the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.WalletSetPasswordView;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class WalletSetPasswordPrensent extends MvpPresenter<WalletSetPasswordView> {



    /**
     * Created in the constructor from the Activity and shared by both requests.
     */
    private MyModule myModule;

    public WalletSetPasswordPrensent(Activity ac, WalletSetPasswordView view) {
        super(ac, view);
        this.myModule = new MyModule(ac);

    }
    /**
     * Both values are sent as typed under new_pwd and next_pwd, with no local check that they
     * match. Status 1 notifies the view and then toasts the server message.
     */
    public void getSetPassword(String newParame,String nextParame){
        ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<HttpResponse<Object>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    getView().getSucceedSet();
                    ToastUtils.show(data.getMsg());
                } else if(data.getStatus() == 0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                // Failures only toast, so no view method runs when the request fails.
                toast(ex);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();

        requestMap.put("new_pwd",newParame);
        requestMap.put("next_pwd",nextParame);

        addSubscription(myModule.getSetPassword(getContext(),requestMap), subscriber);
    }

    /**
     * Sends paramt under old_pwd; status 1 calls getOldPwdSucceed and then toasts the server
     * message.
     */
    public void verifyOldPwd(String paramt){
        ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<HttpResponse<Object>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    getView().getOldPwdSucceed();
                    ToastUtils.show(data.getMsg());
                } else if(data.getStatus() == 0){
                    // Status 0 shows this fixed text instead of the server message, so any reason
                    // the server gives is not displayed.
                    ToastUtils.show("旧密码错误");
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                // As with setting, a failed request reaches the user only as a toast.
                toast(ex);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();

        // Sent as typed under old_pwd.
        requestMap.put("old_pwd",paramt);

        addSubscription(myModule.verifyOldPwd(getContext(),requestMap), subscriber);
    }
}
