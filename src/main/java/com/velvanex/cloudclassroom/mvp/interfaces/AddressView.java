/*
 * Extends MvpView with a single callback that hands the implementer an ArrayList of MyAddressList
 * entries.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.address.MyAddressList;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface AddressView extends MvpView {
    void getAddress(ArrayList<MyAddressList> datas);
}
