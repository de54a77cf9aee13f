/*
 * Callback a view implements to receive the start-up data response wrapped in HttpResponse.
 */
package com.velvanex.cloudclassroom.mvp.modle.splash;

import com.velvanex.cloudclassroom.mvp.modle.ohter.StartDataBean;
import com.youyan.gear.base.mvp.MvpView;
import com.youyan.net.model.HttpResponse;

public interface SplashView extends MvpView {
    public void data(HttpResponse<StartDataBean> startData);
}
