/*
 * Fetches start-screen advert data through HomeModule without a loading dialog, and passes the
 * whole response, or the error, to the SplashView.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.velvanex.cloudclassroom.mvp.modle.splash.SplashView;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class SplashPresent extends MvpPresenter<SplashView> {

    /**
     * Created in the constructor from the activity and used only by getStartAdvert.
     */
    private HomeModule homeModule;

    public SplashPresent(Activity activity, SplashView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);

    }

    /**
     * The type argument goes straight to HomeModule.getStartAdvert. The response status is not
     * checked, so the view receives any non-error response as it is.
     */
    public void getStartAdvert(int type) {
        ProgressObserver<HttpResponse<StartDataBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false); // 不显示加载中的弹框
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<StartDataBean>>() {
            @Override
            public void onSuccess(HttpResponse<StartDataBean> response) {
                getView().data(response);
            }
        });
        addSubscription(homeModule.getStartAdvert(type), observer);
    }
}
