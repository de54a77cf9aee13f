/*
 * Extends MvpView with a callback that takes a List of CatalogueRootBean, plus one argument-free
 * callback.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.List;

public interface DowloadListView extends MvpView {
    void getData(List<CatalogueRootBean> bean);
    void goDowloadListData();
}
