/*
 * Only links an EnglishOrReadView with its activity through the base class; it adds no requests or
 * state of its own.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.EnglishOrReadView;
import com.youyan.gear.base.mvp.MvpPresenter;

public class EnglishOrReadPresenter extends MvpPresenter<EnglishOrReadView> {


    public EnglishOrReadPresenter(Activity context, EnglishOrReadView view) {
        super(context, view);
    }
}
