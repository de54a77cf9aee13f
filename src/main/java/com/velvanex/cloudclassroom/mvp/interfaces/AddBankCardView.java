/*
 * Extends MvpView with one getter the implementer answers, getPhone, and four callbacks that hand
 * it a success signal, an error message or a list of MyWalletListBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletListBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface AddBankCardView extends MvpView {

    String getPhone();

    void getBindingSucceed();

    void showPhoneError(String msg);
    void getcodeSucces();

    void getDataList(ArrayList<MyWalletListBean> datas);
}
