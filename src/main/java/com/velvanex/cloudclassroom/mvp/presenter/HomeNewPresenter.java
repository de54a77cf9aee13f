/*
 * Fetches the subject list and the remaining exam time through HomeModule without a loading
 * display, and forwards each result to HomeView. Failures are toasted first and then reported to
 * the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.HomeView;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class HomeNewPresenter extends MvpPresenter<HomeView> {
    private HomeModule homeModule;

    public HomeNewPresenter(Activity activity, HomeView interfaces) {
        super(activity, interfaces);
        homeModule = new HomeModule(getContext());
    }

    /**
     * 获取科目列表
     */
    public void getSubJect() {
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        // Loading display is turned off, so the request runs without blocking the screen.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                // Toast comes before the view's error callback.
                toast(error);
                getView().getError(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeSubject>>() {
            @Override
            public void onSuccess(ArrayList<HomeSubject> response) {
                getView().getSubJectData(response);
                LogUtil.i("数据是" + response.size());
            }
        });
        addSubscription(homeModule.getsatList(), observer);
    }

    /**
     * 获取考试时间
     */
    public void getExamLeftTime() {
        ProgressObserver observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
                getView().getError(error);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ExamLeftTimeBean>>() {
            @Override
            public void onSuccess(HttpResponse<ExamLeftTimeBean> response) {
                // The payload is unwrapped from HttpResponse; when it is null, the view is not
                // called.
                ExamLeftTimeBean examLeftTimeBean = response.getData();
                if(examLeftTimeBean !=null)getView().getexamLeftTime(examLeftTimeBean);
            }
        });
        // Binds the exam-time request to this observer.
        addSubscription(homeModule.examLeftTime(), observer);
    }
}
