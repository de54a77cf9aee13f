/*
 * Extends MvpView with three callbacks: an ArrayList of GlobalSearchBean, a List of
 * SearchHistoryBean and a List of plain strings. Only the first uses the concrete ArrayList type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.search.SearchHistoryBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface GlobalSearchView extends MvpView {

    void getGlobalSearch(ArrayList<GlobalSearchBean> mList);

    void loadHistorySucceed(List<SearchHistoryBean> bean);

    void getGetRecommend(List<String> bean);

}
