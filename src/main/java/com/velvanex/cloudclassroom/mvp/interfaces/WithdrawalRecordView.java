/*
 * View callbacks that deliver withdrawal record data and the WithdrawDeposit schedule of a single
 * withdrawal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawDeposit;
import com.velvanex.cloudclassroom.mvp.modle.wallet.WithdrawalRecordBean;
import com.youyan.gear.base.mvp.MvpView;

public interface WithdrawalRecordView extends MvpView {
    void getData(WithdrawalRecordBean  bean);
    void getScheduleData(WithdrawDeposit bean);
}
