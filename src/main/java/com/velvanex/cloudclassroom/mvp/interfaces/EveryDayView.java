/*
 * Extends MvpView with two callbacks: an ArrayList of EveryDataBean and a SpecialBean, the type
 * BasicslNewMathView also receives.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.EveryDataBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface EveryDayView extends MvpView {
    void getData(ArrayList<EveryDataBean> mList);
    void getQuestionData(SpecialBean bean);
}
