/*
 * Declares nothing beyond MvpView, so it only names a view type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface HomeGraduaView extends MvpView {
}
