/*
 * View callbacks for college selection. They deliver filter option lists, college types and
 * attributes, provinces, major search results and a college list, plus a no-argument success
 * signal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface VolunteerView extends MvpView {
    /**
     * One callback serves several list kinds, so the implementation must branch on type before it
     * uses the list. The boolean is passed through as the caller sets it.
     */
    void getData(ArrayList<CommSelectBean> bean,int type,boolean b);//0获取批次，1获取院校类型，2获取院校属性，3获取院校专业, 4省
    void getCollegeType(ArrayList<CollegeTypeBean> bean);
    void getCollegeAttrs(ArrayList<CollegeAttrsBean> bean);
    void getProvince( ArrayList<ProvinceBean> bean);
    void getSearchMajor(ArrayList<CommSelectBean> bean);
    void getCollegeList(CollegeListBean  bean);
    void getSucceed();

}
