/*
 * Marker view interface that declares no callbacks of its own beyond MvpView.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface WebDataView extends MvpView {
}
