/*
 * Extends MvpView with one callback that carries an ArrayList of VideoCourseBean, the same
 * signature CommSatView declares.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface EnglishOptionUpdateView extends MvpView {
    void getVideoCourseData(ArrayList<VideoCourseBean> bean);
}
