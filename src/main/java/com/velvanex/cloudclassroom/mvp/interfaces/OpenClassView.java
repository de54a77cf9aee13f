/*
 * One view callback that delivers a ColumnCourseBean to the open class screen.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.open.ColumnCourseBean;
import com.youyan.gear.base.mvp.MvpView;

public interface OpenClassView extends MvpView {
    void getData(ColumnCourseBean bean);
}
