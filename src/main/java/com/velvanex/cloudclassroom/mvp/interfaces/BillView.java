/*
 * Extends MvpView with one callback that passes a BillBean to the implementer.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.wallet.BillBean;
import com.youyan.gear.base.mvp.MvpView;

public interface BillView extends MvpView {
    void getData(BillBean bean);
}
