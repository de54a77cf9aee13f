/*
 * One view callback that delivers a SpecialBean to the implementing screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.youyan.gear.base.mvp.MvpView;

public interface SpecialView extends MvpView {
    void getData(SpecialBean bean);
}
