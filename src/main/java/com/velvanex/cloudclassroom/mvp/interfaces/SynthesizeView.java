/*
 * View callbacks that deliver either a whole SynthesizeBean or a list of QuestionsItemsBean for
 * the collect or error question flow.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.QuestionsItemsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SynthesizeBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface SynthesizeView extends MvpView {
    void getsatData(SynthesizeBean bean);
    void getCollectOrErrorData(ArrayList<QuestionsItemsBean> bean);
}
