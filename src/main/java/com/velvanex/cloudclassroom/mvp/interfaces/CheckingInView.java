/*
 * Extends MvpView with three callbacks: one passes a CheckingInBean, and two pass ArrayLists of
 * ClassBean and CheckingInOhterBean items to the implementer.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.CheckingInOhterBean;
import com.velvanex.cloudclassroom.mvp.modle.checking_in.ClassBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CheckingInView extends MvpView {
   void getData(CheckingInBean bean);
   void getPopuData(ArrayList<ClassBean> data);
   void getDataOther(ArrayList<CheckingInOhterBean> data);
}
