/*
 * Extends MvpView with four callbacks: banner, dynamic-item and subject lists, plus an
 * ExamLeftTimeBean. getexamLeftTime matches CalenderView and getHomeData matches
 * CombinationListView, so a single class can implement those interfaces together.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.ExamLeftTimeBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeSubject;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HomeView extends MvpView {

    void getBanner(ArrayList<HomeBanner> bean);

    void getHomeData(ArrayList<HomeDynamicItemBean> datas);

    void getexamLeftTime(ExamLeftTimeBean datas);

    void getSubJectData(ArrayList<HomeSubject> data);

}
