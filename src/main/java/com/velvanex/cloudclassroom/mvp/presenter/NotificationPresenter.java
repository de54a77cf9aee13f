/*
 * Fetches and updates notification messages for the NotificationView through myModule. getUserMsg
 * and getMsgList receive a plain ArrayList with no status wrapper, so each success goes straight
 * to the view's getData and each failure to getError plus a toast. getMsgDetail and setMsgRead
 * receive an HttpResponse and check for status 1 before calling the view; other statuses are
 * handed to LoginOutUtils. Each call builds its own ProgressObserver and registers it with
 * addSubscription.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.NotificationView;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class NotificationPresenter extends MvpPresenter<NotificationView> {
    private MyModule myModule;
    public NotificationPresenter(Activity activity, NotificationView view) {
        super(activity, view);
        // myModule is built from the Activity passed in rather than from getContext, and all four
        // requests share it.
        myModule = new MyModule(activity);
    }

    public void getUserMsg(){
        ProgressObserver<ArrayList<NotificationBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                // The view is told about the failure first and the toast follows; both happen on
                // every failure of this request.
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<NotificationBean>>() {
            /**
             * 返回成功的数据
             *
             * @param t
             */
            @Override
            public void onSuccess(ArrayList<NotificationBean> t) {
                // No status is checked because the result type is a bare list; reaching the
                // success listener already means the list arrived.
                getView().getData(t);
            }
        });
        addSubscription(myModule.getUserMsg(getContext()), observer);
    }

    /**
     * page is forwarded unchanged to myModule.getMsgList; results land in the same getData
     * callback as getUserMsg, so getData alone does not say which of the two requests produced the
     * list.
     */
    public void getMsgList(int page){
        ProgressObserver<ArrayList<NotificationBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<NotificationBean>>() {
            /**
             * 返回成功的数据
             *
             * @param t
             */
            @Override
            public void onSuccess(ArrayList<NotificationBean> t) {
                getView().getData(t);
            }
        });
        addSubscription(myModule.getMsgList(getContext(),page), observer);
    }
    /**
     * 消息详情
     */
    public void getMsgDetail(int id,int page){
        // Unlike the two list requests, this observer is built from getContext() and failures only
        // toast, without calling getError.
        ProgressObserver<HttpResponse<MsgDetailBean>> observer=new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<MsgDetailBean>>() {
            /**
             * 返回成功的数据
             *
             * @param t
             */
            @Override
            public void onSuccess(HttpResponse<MsgDetailBean> t) {
                if (t.getStatus()==1){
                    // A status-1 reply with null data calls nothing on the view, so the detail
                    // screen then gets neither data nor an error.
                    if (t.getData()!=null){
                        MsgDetailBean bean = t.getData();
                        getView().getMsgDetails(bean);
                    }
                }else {
                    // Non-1 statuses are passed to LoginOutUtils only; no toast is shown here.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), t.getMsg(), t.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            /**
             * 返回错误的信息
             *
             * @param e
             */
            @Override
            public void onError(Throwable e) {
               toast(e);
            }
        });
        // Both id and page go to myModule.getMsgDetail, with no HttpRequestMap built here.
        addSubscription(myModule.getMsgDetail(getContext(),id,page),observer);
    }
    /**
     * 设置已读
     */
        public void setMsgRead(int id){
            // Follows getMsgDetail's pattern: secondSucceed fires only on status 1, other statuses
            // go to LoginOutUtils, and transport errors only toast.
            ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getContext());
            observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
                /**
                 * 返回成功的数据
                 *
                 * @param t
                 */
                @Override
                public void onSuccess(HttpResponse<Object> t) {
                    if (t.getStatus()==1){
                        getView().secondSucceed();
                    }else {
                        LoginOutUtils.getInstance().getCodeMasg(getActivity(), t.getMsg(), t.getStatus());
                    }
                }
            });
            observer.addOnExceptioListener(new OnExceptionListener() {
                /**
                 * 返回错误的信息
                 *
                 * @param e
                 */
                @Override
                public void onError(Throwable e) {
                    toast(e);

                }
            });
            addSubscription(myModule.setMsgRead(getContext(),id),observer);
    }
}
