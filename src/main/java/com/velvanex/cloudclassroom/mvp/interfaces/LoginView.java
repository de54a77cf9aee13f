/*
 * Extends MvpView with three String getters the implementer answers, plus callbacks for code
 * results, login data, a phone error and two success signals.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.youyan.gear.base.mvp.MvpView;

public interface LoginView extends MvpView {
    String getPhone();

    String getSmsCode();

    String getType();

    void getcodeError(String error);

    void getcodeSucces();

    void getLoginData(LoginBean data);

    void showPhoneError(String msg);

    void getWalletSucces();

    void getSuccesLocation();
}
