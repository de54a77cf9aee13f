/*
 * Extends MvpView with two list callbacks, one of HomelabelstBean items and one of
 * HomeDynamicItemListBean items; HotView also receives the second type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.modle.home.HomelabelstBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface LabelsView extends MvpView {
    void getDataList(ArrayList<HomelabelstBean> mList);
    void getData(ArrayList<HomeDynamicItemListBean> mList);
}
