/*
 * Extends MvpView with five callbacks: lists of SchoolBean.colleges, HomeCutBean, SchoolBean and
 * MajorBean, plus the argument-free getSucess.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.cut.HomeCutBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.MajorBean;
import com.velvanex.cloudclassroom.mvp.modle.cut.SchoolBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeCutView extends MvpView {
    /**
     * Receives the nested colleges type, whereas getColleges receives whole SchoolBean entries.
     */
    void getSearchData(ArrayList<SchoolBean.colleges> bean);
    void getHomeSubject(ArrayList<HomeCutBean> bean);
    void getColleges(ArrayList<SchoolBean> bean);
    void getMajorData(ArrayList<MajorBean> bean);
    void getSucess();
}
