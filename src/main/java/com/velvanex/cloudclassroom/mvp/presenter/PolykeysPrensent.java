/*
 * Sends and reads a user's solutions through SatModule and reports results to a PolykeysView.
 * saveUserSolution posts multipart data and branches on the response status. getUserSolution loads
 * the saved list for a subject and hands it to the view. Failures in either go to the view's
 * getError and a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.PolykeysView;
import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class PolykeysPrensent extends MvpPresenter<PolykeysView> {

    private SatModule satModule;


    public PolykeysPrensent(Activity mContext, PolykeysView polykeysView) {
        super(mContext, polykeysView);
        satModule = new SatModule(mContext);
    }

    /**
     * 发送保存接口数据
     */
    public void saveUserSolution(String solutionId, MultipartBody.Builder builder) {
        ProgressObserver observer = new ProgressObserver<HttpResponse<Object>>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                getView().getError(ex);
                toast(ex);
                LogUtil.i("我失败了");

            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> objectHttpResponse) {

                // Only status 1 counts as saved: the server message is shown and the view's
                // succeed is called. Status 0 shows a fixed failure toast and then, like any other
                // status, passes the message and code to LoginOutUtils.getCodeMasg. For status 2,
                // say, only that handler runs.
                if (objectHttpResponse.getStatus() == 1) {
                    ToastUtils.show(objectHttpResponse.getMsg());
                    getView().succeed();
                } else if (objectHttpResponse.getStatus() == 0) {
                    ToastUtils.show("失败");
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), objectHttpResponse.getMsg(), objectHttpResponse.getStatus());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), objectHttpResponse.getMsg(), objectHttpResponse.getStatus());
                }
                // Logged after every status branch, including 0 and other codes besides 1, so this
                // line does not mean the save succeeded.
                LogUtil.i("数据成功了");
            }
        });
        addSubscription(satModule.saveUserSolution(getContext(), solutionId, builder), observer);
    }

    public void getUserSolution(int subjectId) {
        // The observer is typed to the list itself, not an HttpResponse wrapper, so no status
        // check happens here before the list reaches the view.
        ProgressObserver observer = new ProgressObserver<ArrayList<PolymersListBean>>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PolymersListBean>>() {
            @Override
            public void onSuccess(ArrayList<PolymersListBean> polymersListBeans) {
                getView().getData(polymersListBeans);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });
        addSubscription(satModule.getUserSolution(getContext(), subjectId), observer);

    }

}
