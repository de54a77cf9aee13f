/*
 * Two view callbacks that each take a list of the same QuestionPracticeZhiyeBean type. The
 * implementation can only tell the two responses apart by which method is called.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface QuestionPracticeZhiyeView extends MvpView{
    void getSelectData(ArrayList<QuestionPracticeZhiyeBean> bean);

    void getSelectDataOther(ArrayList<QuestionPracticeZhiyeBean> bean);
}
