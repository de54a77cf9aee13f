/*
 * Extends MvpView with two callbacks, one passing an ExamLeftTimeBean and one passing an ArrayList
 * of ScheduleBean entries.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.calendar.ScheduleBean;
import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CalenderView extends MvpView {
    void getexamLeftTime(ExamLeftTimeBean datas);

    void getSchedule(ArrayList<ScheduleBean> datas);

}
