/*
 * Declares no methods of its own and relies wholly on the inherited MvpView contract.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface CommOrderView extends MvpView {
}
