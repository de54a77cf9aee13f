/*
 * Adds nothing to MvpView and serves only as a separate view type.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface LiveStudentListView extends MvpView {
}
