/*
 * View callbacks for the personal page: last record data, sign status, sign-in results, coin
 * balance and the unread message count.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.my.LastRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignStatusBean;
import com.youyan.gear.base.mvp.MvpView;

public interface MyView extends MvpView {

    void data(LastRecordBean bean);

    void getSignStatus(SignStatusBean bean);

    /**
     * Takes the same MsgUnreadCountBean type as MainView.unreadCount.
     */
    void unreadCount(MsgUnreadCountBean bean);

    void getSignData(SignInBean bean);
    void getCoinBalanceBean(CoinBalanceBean bean);
}
