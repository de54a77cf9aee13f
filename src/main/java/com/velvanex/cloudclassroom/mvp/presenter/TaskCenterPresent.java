/*
 * Fetches task-center data through MyModule (a sign-in list, a second list for the view, the
 * sign-in action and coin change history) and passes each result to its TaskCenterView callback.
 * Each request uses its own ProgressObserver: status 1 delivers the payload, any other status is
 * handed with message and code to LoginOutUtils, and transport errors become a toast. No state is
 * kept between calls, so they can run in any order.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.TaskCenterView;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class TaskCenterPresent extends MvpPresenter<TaskCenterView> {
    private MyModule myModule;

    public TaskCenterPresent(Activity activity, TaskCenterView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * Fetches the sign list without a loading indicator and hands it to getData.
     */
    public void getSignList() {
        ProgressObserver<HttpResponse<SignListBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SignListBean>>() {
            @Override
            public void onSuccess(HttpResponse<SignListBean> data) {
                // Every status other than 1 goes to LoginOutUtils with the server message and
                // code; the view gets no callback in that case.
                if (data.getStatus() == 1) {
                    SignListBean signListBean = data.getData();
                    getView().getData(signListBean);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                }

            }
        });
        addSubscription(myModule.getSignList(getContext()), observer);
    }

    /**
     * Loads the data for getVpData with the observer's default loading behaviour, since
     * setShowLoading is not called here.
     */
    public void getLists(){
        ProgressObserver<HttpResponse<ListsDataBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ListsDataBean>>() {
            @Override
            public void onSuccess(HttpResponse<ListsDataBean> data) {
                if (data.getStatus() == 1) {
                    ListsDataBean listsDataBean = data.getData();
                    getView().getVpData(listsDataBean);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                }

            }
        });
        addSubscription(myModule.getLists(getContext()), observer);
    }

    /**
     * Performs the sign-in request and hands the result to getSignData.
     */
    public void signIn(){
        ProgressObserver<HttpResponse<SignInBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SignInBean>>() {
            @Override
            public void onSuccess(HttpResponse<SignInBean> data) {
                if (data.getStatus() == 1) {
                    SignInBean signListBean = data.getData();
                    getView().getSignData(signListBean);
                } else {
                    // Only this request also toasts the server message itself before LoginOutUtils
                    // handles the status code.
                    ToastUtils.show(data.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                }

            }
        });
        addSubscription(myModule.signIn(getContext()), observer);
    }

    /**
     * Requests one page of coin changes filtered by month and change type; isShowLoading lets the
     * caller choose whether the loading indicator appears.
     */
    public void coinChangeList(  String month, int change_type, int page, int page_num,boolean isShowLoading){
        ProgressObserver<HttpResponse<CoinChangeListBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(isShowLoading);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                // Failures are reported to the view before the toast, the only request in this
                // class that tells its view about transport errors.
                getView().getError(error);
                toast(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<CoinChangeListBean>>() {
            @Override
            public void onSuccess(HttpResponse<CoinChangeListBean> data) {
                if (data.getStatus() == 1) {
                    CoinChangeListBean coinChangeListBean = data.getData();
                    getView().getCoinChangeList(coinChangeListBean);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), data.getMsg(), data.getStatus());
                }

            }
        });
        // Parameters are sent under the keys month, change_type, page and page_num exactly as
        // given, with no range or null checks here.
        HttpRequestMap params = new HttpRequestMap();
        params.put("month",month);
        params.put("change_type",change_type);
        params.put("page",page);
        params.put("page_num",page_num);
        addSubscription(myModule.coinChangeList(getContext(),params), observer);
    }
}
