/*
 * Extends MvpView with three callbacks, each passing data to the implementer: an ArrayList of
 * KnowledgeBean, a LastAssessBean and a SubjectReportBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.LastAssessBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeSubjectCommView extends MvpView {
    void getDataKnowledge(ArrayList<KnowledgeBean> data);
    void getLastAsses(LastAssessBean bean);

    void getSubjectReportData(SubjectReportBean bean);
}
