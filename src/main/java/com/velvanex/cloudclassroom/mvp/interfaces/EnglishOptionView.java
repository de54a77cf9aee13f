/*
 * Extends MvpView with the same VideoCourseBean list callback as CommSatView, plus a second
 * callback that carries a single VideoBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface EnglishOptionView extends MvpView {
    void getVideoCourseData(ArrayList<VideoCourseBean> bean);
    void getVideoData(VideoBean bean);
}
