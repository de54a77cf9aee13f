/*
 * Extends MvpView with a LoginBean callback and an argument-free callback, and LoginPswView
 * declares both as well.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.youyan.gear.base.mvp.MvpView;

public interface LoginNewView extends MvpView {
    void getLoginData(LoginBean data);
    //保存基础信息成功
    void onSucceedSaveBaseInfo();
}
