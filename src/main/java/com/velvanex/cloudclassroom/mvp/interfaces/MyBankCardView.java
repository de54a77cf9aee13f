/*
 * View callbacks for the bank card screen: wallet data, a BankOutCard bean, and a no-argument
 * signal that unbinding a card succeeded.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.BankOutCard;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.youyan.gear.base.mvp.MvpView;

public interface MyBankCardView extends MvpView {
    void getData(MyWalletBean bean);
    void unbindCardSucceed();
    void getLocalityCardData(BankOutCard bean);
}
