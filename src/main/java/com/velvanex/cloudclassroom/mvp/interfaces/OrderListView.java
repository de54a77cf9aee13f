/*
 * One view callback that delivers the list of MyOrderBean entries for the order list.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.order.MyOrderBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface OrderListView extends MvpView {
    void getData(ArrayList<MyOrderBean> bean);
}
