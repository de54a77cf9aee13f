/*
 * View callbacks for video playback: video detail, a File with its url, and no-argument success
 * signals for marking and deleting.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.youyan.gear.base.mvp.MvpView;

import java.io.File;

public interface VideoPlayView extends MvpView {
    void  getData(VideoDetailBean bean);
    void getUrlFile(File pdfFile,String url);
    void getMarkSuccess();
    void deleteSuccess();
}
