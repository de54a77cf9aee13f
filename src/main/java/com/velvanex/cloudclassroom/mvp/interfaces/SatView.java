/*
 * One view callback that delivers a list of QuestionBankBean entries to the Sat screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface SatView extends MvpView {
    void getsatData(ArrayList<QuestionBankBean> bean);
}
