/*
 * Extends MvpView with one callback that hands the implementer an ArrayList of PagerBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.PagerBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface FragmentQuestionMoreView extends MvpView {
    void getData(ArrayList<PagerBean> list);

}
