/*
 * Presenter for a CbFreeView that adds nothing beyond the MvpPresenter constructor.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.CbFreeView;
import com.youyan.gear.base.mvp.MvpPresenter;

public class CbFreePrensenter extends MvpPresenter<CbFreeView> {

    public CbFreePrensenter(Activity activity, CbFreeView view) {
        super(activity, view);
    }
}
