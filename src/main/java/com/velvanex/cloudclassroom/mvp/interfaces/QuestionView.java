/*
 * View callbacks that deliver a list of video course beans and a single VideoBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface QuestionView extends MvpView {
    void getVideoCourseData(ArrayList<VideoCourseBean> bean);
    void getVideoData(VideoBean bean);
}
