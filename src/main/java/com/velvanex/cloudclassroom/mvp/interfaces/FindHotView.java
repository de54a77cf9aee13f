/*
 * Adds no methods to MvpView and works only as a distinct view type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface FindHotView extends MvpView {
}
