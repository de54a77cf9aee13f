/*
 * Declares no methods and inherits its whole contract from MvpView.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface LabelsSingleSubView extends MvpView {
}
