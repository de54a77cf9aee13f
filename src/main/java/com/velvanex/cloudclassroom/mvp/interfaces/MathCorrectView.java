/*
 * One view callback that reports success with an integer type code.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface MathCorrectView extends MvpView{
    void onSucceed(int type);
}
