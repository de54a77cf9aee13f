/*
 * Presenter for choosing subjects, majors and colleges, and for saving basic profile info. Each
 * load method builds a ProgressObserver bound to the activity, sends success to one view callback
 * and errors to getError, and subscribes it to a HomeModule or UserModule request. Only
 * setSaveBaseInfo inspects a response status; the list calls pass results straight to the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.HomeCutView;
import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class HomeCutPresent extends MvpPresenter<HomeCutView> {
    private HomeModule homeModule;
    private UserModule userModule;

    public HomeCutPresent(Activity activity, HomeCutView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
        userModule = new UserModule(activity);
    }

    /**
     * 获取分科类表数据
     */
    public void getCutSubject( ) {
        // The error listener notifies the view before toasting; on success the subject list goes
        // to getHomeSubject.
        ProgressObserver<ArrayList<HomeCutBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeCutBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeCutBean> result) {
                getView().getHomeSubject(result);
            }

        });
        addSubscription(homeModule.getCutSubject(), observer);

    }

    /**
     * 获取专业大类
     */
    public void getMajors(){
        // Major categories come from getExamSubject; failures reach the view through getError
        // only, without a toast.
        ProgressObserver<ArrayList<MajorBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<MajorBean>>() {
            @Override
            public void onSuccess(ArrayList<MajorBean> result) {
                getView().getMajorData(result);
            }

        });
        addSubscription(homeModule.getExamSubject(), observer);

    }

    /**
     * 获取学校集合数据
     */

    public void getColleges( ) {
        // Loads the full college list; on failure a toast is shown and then the view is told.
        ProgressObserver<ArrayList<SchoolBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<SchoolBean>>() {
            @Override
            public void onSuccess(ArrayList<SchoolBean> result) {
                getView().getColleges(result);
            }
        });
        addSubscription(homeModule.getColleges(), observer);

    }
    /**
     * 头部展示视图
     */

    public View getViewLayout(){
        // Inflated with no parent; each call returns a new header view that the caller attaches.
        View mInflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_major_head_view, null);
        return mInflate;
    }

    public void getSearchColleges(String name){
        // Searches colleges by name, logs how many matched and passes the results to
        // getSearchData.
        ProgressObserver<ArrayList<SchoolBean.colleges>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<SchoolBean.colleges>>() {
            @Override
            public void onSuccess(ArrayList<SchoolBean.colleges> result) {
                LogUtil.i("成功数据"+result.size());
                getView().getSearchData(result);
            }

        });
        addSubscription(homeModule.getSearchColleges(name), observer);
    }

    /**
     * 保存基本信息
     * @param map 请求参数
     */
    public void setSaveBaseInfo(HttpRequestMap map) {
        // Saves basic info from the caller's prepared map; a failure shows a toast, notifies the
        // view and is logged.
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);
                LogUtil.i("我失败了");
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> result) {
                // Status 1 calls getSucess. Status 0 first toasts "失败" and then, like every other
                // non-1 status, goes to LoginOutUtils with the message.
                if (result.getStatus() == 1) { //success
                    getView().getSucess();
                } else {
                    if (result.getStatus()==0){
                        ToastUtils.show("失败");
                    }
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),result.getMsg(),result.getStatus());
                }
            }
        });
        // The request goes through UserModule rather than HomeModule and uses the context rather
        // than the activity.
        addSubscription(userModule.saveBaseInfo(getContext(), map), observer);
    }

}
