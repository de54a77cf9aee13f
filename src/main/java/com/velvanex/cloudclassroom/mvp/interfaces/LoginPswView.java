/*
 * Extends MvpView with a two-way contract: four String getters the implementer answers from its
 * input, and callbacks for success signals, per-field error messages and a LoginBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.youyan.gear.base.mvp.MvpView;

public interface LoginPswView extends MvpView {
    String getPhone();

    void pswSucceed();

    void getcodeSucces();

    void registerSucceed();

    void showPhoneError(String msg);

    void pswEtError(String msg);

    void pswAginEtError(String msg);

    String getSmsCode();

    String getType();

    String getPsw();

    void getcodeError(String error);
    void getLoginData(LoginBean data);
    void onSucceedSaveBaseInfo();

    void userOk();

    void showPhonePsw(String msg);
}
