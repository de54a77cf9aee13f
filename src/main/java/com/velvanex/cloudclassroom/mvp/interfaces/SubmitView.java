/*
 * View callbacks for a submission: a SubmitBean on success, or an error message as a string.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.submit.SubmitBean;
import com.youyan.gear.base.mvp.MvpView;

public interface SubmitView extends MvpView{
    void onSucceed(SubmitBean bean);
    void error(String ba);
}
