/*
 * Extends MvpView with one callback that hands the implementer an ArrayList of CollectErrorBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.CollectErrorBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CollectErrorView extends MvpView {
    void getData(ArrayList<CollectErrorBean> data);
}
