/*
 * Extends MvpView with one callback that delivers a SpecialBean to the implementing view.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.youyan.gear.base.mvp.MvpView;

public interface BasicslNewMathView extends MvpView {
    void getData(SpecialBean bean);
}
