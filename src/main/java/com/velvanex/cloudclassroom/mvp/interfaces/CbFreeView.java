/*
 * Adds nothing to MvpView, so implementers satisfy only the inherited contract.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface CbFreeView extends MvpView {

}
