/*
 * Extends MvpView with two callbacks, one passing an ArrayList of PaperListBean and one passing a
 * single SynthesizeBean, which CommSimulationView also receives.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.history.PaperListBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface ExerciseHistoryView extends MvpView {
    void getData(ArrayList<PaperListBean> data);
    void getPagerData(SynthesizeBean bean);
}
