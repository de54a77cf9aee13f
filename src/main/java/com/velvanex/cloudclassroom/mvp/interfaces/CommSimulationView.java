/*
 * Extends MvpView with a SynthesizeBean callback, an argument-free callback and a callback that
 * carries a boolean result.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.youyan.gear.base.mvp.MvpView;

public interface CommSimulationView extends MvpView {
    void getSatData(SynthesizeBean bean);
    void doExercise();
    void applySuccess(boolean state);
}
