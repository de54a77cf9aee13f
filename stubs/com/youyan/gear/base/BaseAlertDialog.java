package com.youyan.gear.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * A dialog over an Activity: its layout is set and bound in the constructor, so a subclass can use
 * the views right after super(); initView and initData run when it is first shown, after the
 * subclass has set its own fields. Requests started with addSubscription end when it is dismissed.
 */
public abstract class BaseAlertDialog extends Dialog {

    private final Activity mActivity;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseAlertDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public <T> void addSubscription(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mDisposables::add)
                .subscribe(observer);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDisposables.clear();
    }
}
