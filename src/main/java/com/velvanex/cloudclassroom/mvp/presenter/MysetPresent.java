/*
 * Loads and updates the user's profile through UserModule. getMyBaseInfo fetches it,
 * getUpdateAvatar sends a new avatar URL, and setSaveBaseInfo submits edited fields supplied as a
 * ready HttpRequestMap. Each request attaches an error listener that calls the view's getError,
 * shows a toast and logs, then subscribes its ProgressObserver with addSubscription. Only
 * getMyBaseInfo delivers data back to MySetView; the two update calls report through toasts or not
 * at all.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.MySetView;
import com.velvanex.cloudclassroom.mvp.modle.my.MySetBean;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class MysetPresent extends MvpPresenter<MySetView> {

    /**
     * Built in the constructor from the same Activity and used by all three requests.
     */
    private UserModule userModule;


    public MysetPresent(Activity context, MySetView view) {
        super(context, view);
        userModule = new UserModule(context);
    }


    /**
     * 个人基本资料
     */
    public void getMyBaseInfo() {
        ProgressObserver<HttpResponse<MySetBean>> progressObserver = new ProgressObserver<HttpResponse<MySetBean>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<MySetBean>>() {
            @Override
            public void onSuccess(HttpResponse<MySetBean> result) {

                LogUtil.i("数据成功了");

                // Status 1 passes the profile to getData. Any other status goes to LoginOutUtils,
                // and the view gets no data callback.
                if (result.getStatus() == 1) {

                    MySetBean data = result.getData();

                    getView().getData(data);
                }else{
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }


            }
        });

        addSubscription(userModule.myBaseInfo(getContext()), progressObserver);
    }


    /**
     * 修改头像
     */
    public void getUpdateAvatar(String url) {
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<HttpResponse<Object>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }
        });

        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> result) {


                // Status 1 only toasts the server message; the view gets no success callback for
                // the new avatar.
                if (result.getStatus() == 1) {

                    ToastUtils.show(result.getMsg());


                } else{
                    // Status 0 shows a fixed failure text and then still reaches LoginOutUtils
                    // with the status, as every non-1 status does.
                    if (result.getStatus()==0){
                        ToastUtils.show("失败");
                    }

                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }
                LogUtil.i("数据成功了");


            }
        });

        addSubscription(userModule.updateAvatar(url,getContext()), progressObserver);
    }


    /**
     * 获修改个人基本资料
     */
    public void setSaveBaseInfo(HttpRequestMap map) {
        // The observer is typed Object and the success listener only logs, so no status is
        // checked. The view hears about the outcome only through getError on failure.
        ProgressObserver<Object> progressObserver = new ProgressObserver<Object>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
                LogUtil.i("我失败了");
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<Object>() {
            @Override
            public void onSuccess(Object result) {

                LogUtil.i("数据成功了");

            }
        });

        // The caller builds the whole request map; this method adds no keys of its own.
        addSubscription(userModule.saveBaseInfo(getContext(),map), progressObserver);
    }


}
