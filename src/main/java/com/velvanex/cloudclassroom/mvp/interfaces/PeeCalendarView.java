/*
 * View callbacks for the calendar screen: an AcademyBean with the college plan, and a list of
 * CollegesPlanDetailBean entries.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.calendar.AcademyBean;
import com.velvanex.cloudclassroom.mvp.modle.calendar.CollegesPlanDetailBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface PeeCalendarView extends MvpView{
    /**
     * The parameter named list is a single AcademyBean, not a collection.
     */
    void getCollegsPlan(AcademyBean list);

    void getCollegesPlanDetail(ArrayList<CollegesPlanDetailBean> list);
}
