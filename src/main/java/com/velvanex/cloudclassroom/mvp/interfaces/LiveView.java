/*
 * Extends MvpView with one callback that takes a List of HomeDynamicItemListBean, where HotView
 * uses an ArrayList.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.List;

public interface LiveView extends MvpView {
    void getData(List<HomeDynamicItemListBean> bean);
}
