/*
 * One view callback that delivers a BalanceBean to the wallet screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.BalanceBean;
import com.youyan.gear.base.mvp.MvpView;

public interface WalletView extends MvpView {
    void getData(BalanceBean bean);

}
