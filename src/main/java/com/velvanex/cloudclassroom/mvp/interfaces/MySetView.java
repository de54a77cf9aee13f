/*
 * One view callback that hands the implementing screen a MySetBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.my.MySetBean;
import com.youyan.gear.base.mvp.MvpView;

public interface MySetView extends MvpView{
    void getData(MySetBean bean);
}
