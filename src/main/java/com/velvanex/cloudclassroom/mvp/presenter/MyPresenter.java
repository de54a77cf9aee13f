/*
 * Drives the "my" page. Each public method sends one MyModule request, for the last study record,
 * the unread message count, sign-in, sign-in status or the coin balance, and passes the data to a
 * matching MyView callback. All five follow the same steps: build a ProgressObserver, register an
 * error listener that toasts and a success listener, then subscribe it with addSubscription.
 * Status 1 means success, and every other status goes to LoginOutUtils with the server's message
 * and code. The methods share no state beyond myModule, so they can be called in any order.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.MyView;
import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignStatusBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class MyPresenter extends MvpPresenter<MyView> {
    /**
     * Built once in the constructor from the same Activity and reused by all five requests.
     */
    private MyModule myModule;


    public MyPresenter(Activity context, MyView view) {
        super(context, view);
        myModule = new MyModule(context);
    }

    /**
     * 最后一次学习记录
     */
    public void lastRecord() {

        // Passes getContext() to the observer, while the other four methods pass getActivity().
        ProgressObserver<HttpResponse<LastRecordBean>> progressObserver = new ProgressObserver<HttpResponse<LastRecordBean>>(getContext());
        // Loading display is turned off here; getMsgUnreadCount, signStatus and getCoinBalance do
        // the same.
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastRecordBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastRecordBean> result) {
                LogUtil.i("我成功了" + result.getStatus());
                // Unlike MyBankCardPrensent.myBankCard, status 0 is not ignored: any status other
                // than 1 goes to LoginOutUtils.
                if (result.getStatus() == 1) {
                    getView().data(result.getData());

                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }

            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // Errors only produce a toast, and MyView gets no callback, so its state stays as
                // it was before the request.
                toast(e);
            }
        });


        addSubscription(myModule.lastRecord(getContext()), progressObserver);
    }


    /**
     * 获取消息列表的未读总数
     */
    public void getMsgUnreadCount() {
        ProgressObserver<HttpResponse<MsgUnreadCountBean>> progressObserver = new ProgressObserver<HttpResponse<MsgUnreadCountBean>>(getActivity());
        progressObserver.setShowLoading(false);
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);

            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<MsgUnreadCountBean>>() {
            @Override
            public void onSuccess(HttpResponse<MsgUnreadCountBean> result) {

                if (result.getStatus() == 1) {

                    MsgUnreadCountBean data = result.getData();

                    // The unread-count data is handed to the view as received, with no null check.
                    getView().unreadCount(data);

                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }
            }
        });
        addSubscription(myModule.getMsgUnreadCount(getContext()), progressObserver);
    }


    /**
     * 点击签到
     */
    public void signIn() {

        // This is the only request in the class that never calls setShowLoading(false), so the
        // observer's default loading setting applies.
        ProgressObserver<HttpResponse<SignInBean>> progressObserver = new ProgressObserver<HttpResponse<SignInBean>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);

            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SignInBean>>() {
            @Override
            public void onSuccess(HttpResponse<SignInBean> result) {

                if (result.getStatus() == 1) {
                    SignInBean data = result.getData();

                    getView().getSignData(data);

                } else {
                    // signIn, signStatus and getCoinBalance toast the server message before
                    // handing the status to LoginOutUtils. lastRecord and getMsgUnreadCount hand
                    // it over without a toast.
                    ToastUtils.show(result.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }


            }
        });

        addSubscription(myModule.signIn(getContext()), progressObserver);

    }


    /**
     * 签到状态
     */
    public void signStatus() {

        ProgressObserver<HttpResponse<SignStatusBean>> progressObserver = new ProgressObserver<HttpResponse<SignStatusBean>>(getActivity());
        progressObserver.setShowLoading(false);
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);

            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<SignStatusBean>>() {
            @Override
            public void onSuccess(HttpResponse<SignStatusBean> result) {

                if (result.getStatus() == 1) {
                    SignStatusBean data = result.getData();

                    getView().getSignStatus(data);

                } else {
                    ToastUtils.show(result.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }


            }
        });

        addSubscription(myModule.signStatus(getContext()), progressObserver);

    }

    /**
     * 获取金币余额
     */
    public void getCoinBalance() {

        ProgressObserver<HttpResponse<CoinBalanceBean>> progressObserver = new ProgressObserver<HttpResponse<CoinBalanceBean>>(getActivity());
        progressObserver.setShowLoading(false);
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {

                toast(e);

            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<CoinBalanceBean>>() {
            @Override
            public void onSuccess(HttpResponse<CoinBalanceBean> result) {

                if (result.getStatus() == 1) {
                    CoinBalanceBean data = result.getData();

                    getView().getCoinBalanceBean(data);

                } else {
                    ToastUtils.show(result.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), result.getMsg(), result.getStatus());
                }


            }
        });

        addSubscription(myModule.getCoinBalanceBean(getContext()), progressObserver);

    }


}
