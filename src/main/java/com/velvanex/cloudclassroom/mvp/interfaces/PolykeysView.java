/*
 * View callbacks that deliver a list of PolymersListBean entries and a no-argument success signal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.polymers.PolymersListBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface PolykeysView extends MvpView{
    void getData(ArrayList<PolymersListBean> bean);
    void succeed();
}
