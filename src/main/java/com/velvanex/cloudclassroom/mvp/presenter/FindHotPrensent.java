/*
 * Presenter bound to a FindHotView that only passes the activity and view to MvpPresenter and
 * makes no requests.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.FindHotView;
import com.youyan.gear.base.mvp.MvpPresenter;

public class FindHotPrensent extends MvpPresenter<FindHotView> {
    public FindHotPrensent(Activity activity, FindHotView view) {
        super(activity, view);
    }
}
