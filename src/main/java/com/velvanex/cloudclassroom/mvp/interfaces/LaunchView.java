/*
 * Extends MvpView with one callback that receives the nested Adapter type from LaunchPresenter.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.presenter.LaunchPresenter;
import com.youyan.gear.base.mvp.MvpView;

public interface LaunchView extends MvpView {
    void onAdapter(LaunchPresenter.Adapter adapter);
}
