/*
 * Extends MvpView with one callback that hands the implementer an ArrayList of VideoCourseBean
 * items.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface CommSatView extends MvpView {
    void getVideoCourseData(ArrayList<VideoCourseBean> bean);
}
