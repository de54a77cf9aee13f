/*
 * Extends MvpView with one callback that hands the implementer an ArrayList of LearnToolsBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface FindView extends MvpView {
    void learnTools(ArrayList<LearnToolsBean> mList);
}
