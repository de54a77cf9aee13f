/*
 * One view callback that delivers a MockListBean to the simulation screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.mocklist.MockListBean;
import com.youyan.gear.base.mvp.MvpView;

public interface SimulationView extends MvpView {
    void getData(MockListBean bean);
}
