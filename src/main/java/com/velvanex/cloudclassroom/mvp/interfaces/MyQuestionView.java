/*
 * View callbacks that deliver collection data in several shapes: knowledge point lists, a subject
 * report, MycollectsBean items and question navigation lists. Each response type has its own
 * method, so the implementation knows what arrived from which method is called.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.MycollectsBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.navigation.QuestionNavigationBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.special.SpecialBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface MyQuestionView extends MvpView {

    void getDataKnowledge(ArrayList<KnowledgeBean> bean);//0知识点类型

    void getSubjectReportData(SubjectReportBean subjectReportBean);//1合并的报告
    
    void getData(ArrayList<MycollectsBean> bean);

    void getNavigaitionData(ArrayList<QuestionNavigationBean> bean);

    /**
     * Pairs a boolean decision with the SpecialBean it refers to, so the implementation gets both
     * the outcome and its data in one call.
     */
    void isGoView(boolean b, SpecialBean specialBean);

}
