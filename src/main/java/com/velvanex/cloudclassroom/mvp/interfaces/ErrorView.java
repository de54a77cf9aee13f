/*
 * Extends MvpView with a callback that takes an ArrayList of ErrorSatBean, plus an argument-free
 * succeed signal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.error.ErrorSatBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface ErrorView extends MvpView {
    void getErrorData(ArrayList<ErrorSatBean> data);
    void succeed();
}
