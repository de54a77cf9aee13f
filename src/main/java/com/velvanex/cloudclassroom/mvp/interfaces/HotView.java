/*
 * Extends MvpView with two callbacks, an ArrayList of HomeDynamicItemListBean and an ArrayList of
 * HomeBanner, the banner type HomeView also receives.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface HotView extends MvpView {
    void getData(ArrayList<HomeDynamicItemListBean> subList);
    void getImage(ArrayList<HomeBanner> data);
}
