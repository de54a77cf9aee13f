/*
 * A presenter bound to `CommOrderView` with no behaviour of its own beyond what `MvpPresenter`
 * provides.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.CommOrderView;
import com.youyan.gear.base.mvp.MvpPresenter;

public class CommOrderPresent extends MvpPresenter<CommOrderView> {

    public CommOrderPresent(Activity activity, CommOrderView view) {
        super(activity, view);
    }
}
