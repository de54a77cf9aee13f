/*
 * One view callback that delivers a StudyReportBean to the report screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.studyreport.StudyReportBean;
import com.youyan.gear.base.mvp.MvpView;

public interface ReportSecondView extends MvpView {
    void getData(StudyReportBean bean);
}
