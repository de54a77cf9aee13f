/*
 * Wraps an EnglishOptionFragmentPresent and maps its EnglishOptionView callbacks onto this
 * presenter's QuestionView, so getQuesVideo runs the wrapped presenter's request and its video,
 * course and error results reach the QuestionView.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.EnglishOptionView;
import com.velvanex.cloudclassroom.mvp.interfaces.QuestionView;
import com.velvanex.cloudclassroom.mvp.modle.sat.VideoCourseBean;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoBean;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.util.ArrayList;

/**
 * Presenter of a question page's video: the same requests as EnglishOptionFragmentPresent, whose
 * view has the same two callbacks, handed on to a QuestionView.
 */
public class QuestionPresenter extends MvpPresenter<QuestionView> {
    private EnglishOptionFragmentPresent present;

    public QuestionPresenter(Activity activity, QuestionView view) {
        super(activity, view);
        // The anonymous view calls getView() when each callback fires, so results go to the view
        // this presenter holds at that moment.
        present = new EnglishOptionFragmentPresent(activity, new EnglishOptionView() {
            @Override
            public void getVideoCourseData(ArrayList<VideoCourseBean> bean) {
                getView().getVideoCourseData(bean);
            }

            @Override
            public void getVideoData(VideoBean bean) {
                getView().getVideoData(bean);
            }

            @Override
            public void getError(Throwable e) {
                getView().getError(e);
            }
        });
    }

    /**
     * Delegates straight to the wrapped presenter; the results come back through the adapter view
     * above.
     */
    public void getQuesVideo(int video_id) {
        present.getQuesVideo(video_id);
    }
}
