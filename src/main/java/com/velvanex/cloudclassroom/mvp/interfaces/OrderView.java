/*
 * View callbacks for placing an order: course data, coupon data for a dialog, mock order data, the
 * coin balance and the default address, plus the payment result and a refresh signal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderBean;
import com.velvanex.cloudclassroom.mvp.modle.order.OrderMockBean;
import com.velvanex.cloudclassroom.mvp.modle.sign.CoinBalanceBean;
import com.youyan.gear.base.mvp.MvpView;

public interface OrderView extends MvpView {

    /**
     * Takes the nested OrderBean.Course type, not the whole OrderBean.
     */
    void getData(OrderBean.Course bean);

    void getDataDialog(OderCouponBean bean);

    void isData(boolean b);

    void paySuccess(boolean b);
    void getMockData(OrderMockBean bean);
    void getCoinBalanceBean(CoinBalanceBean bean);

    void myAddressdefault(MyAddressList myAddressList);//获取默认地址

    void orderRefresh();
}
