/*
 * View callbacks that deliver a SpecialSetListBean and signal that a save succeeded.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.SpecialSetListBean;
import com.youyan.gear.base.mvp.MvpView;

public interface QuestionSetView extends MvpView {
    void getData(SpecialSetListBean bean);
    void getSaveSucceed();
}
