/*
 * View callbacks for withdrawal: balance data, an amount passed as a String, bank card data from
 * MyWalletBean, and success of the old password check. The last callback carries the withdrawal
 * result as a WithdrawDeposit.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.MyWalletBean;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.youyan.gear.base.mvp.MvpView;

public interface WithdrawView extends MvpView {
    void getData(BalanceBean bean);
    void getDataAllMoney(String s);
    void getBankData(MyWalletBean bean);
    void getOldPwdSucceed();
    void getWithdrawSuccess(WithdrawDeposit bean);;
}
