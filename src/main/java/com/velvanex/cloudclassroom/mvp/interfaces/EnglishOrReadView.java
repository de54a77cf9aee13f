/*
 * Declares no methods beyond MvpView, so any implementer needs only the inherited members.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface EnglishOrReadView extends MvpView {
}
