/*
 * One no-argument view callback that signals that writing a note succeeded.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface WriteNotesView extends MvpView{
    void succeed();
}
