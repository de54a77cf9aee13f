/*
 * View callbacks that deliver question data as a SynthesizeBean or a SpecialBean, and a
 * no-argument getNoData signal for when there is no data.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.youyan.gear.base.mvp.MvpView;

public interface SatUpdateView extends MvpView {
    void getQuestionData(SynthesizeBean bean);
    void getNoData();
    void getSpecialData(SpecialBean bean);
}
