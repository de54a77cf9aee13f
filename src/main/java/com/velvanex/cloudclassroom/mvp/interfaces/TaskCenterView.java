/*
 * View callbacks for the task center: sign list data, a ListsDataBean, the coin change history and
 * sign-in results.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sign.CoinChangeListBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.ListsDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignInBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.SignListBean;
import com.youyan.gear.base.mvp.MvpView;

public interface TaskCenterView extends MvpView {
    void getData(SignListBean bean);
    void getVpData(ListsDataBean bean);
    void getCoinChangeList(CoinChangeListBean bean);
    /**
     * Takes the same SignInBean type as MyView.getSignData.
     */
    void getSignData(SignInBean bean);
}
