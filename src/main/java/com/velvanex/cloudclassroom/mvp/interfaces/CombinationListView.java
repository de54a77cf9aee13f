/*
 * Extends MvpView with one callback that passes an ArrayList of HomeDynamicItemBean, the same
 * signature HomeView declares.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CombinationListView extends MvpView {
    void getHomeData(ArrayList<HomeDynamicItemBean> datas);
}
