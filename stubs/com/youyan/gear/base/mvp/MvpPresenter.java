package com.youyan.gear.base.mvp;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * Runs a screen's requests on the io scheduler, delivers them on the main thread and disposes them
 * when the Activity (or the view, when it has a lifecycle of its own, e.g. a Fragment) is destroyed.
 */
public abstract class MvpPresenter<V extends MvpView> {

    private final Activity mActivity;
    private final V mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public MvpPresenter(Activity activity, V view) {
        mActivity = activity;
        mView = view;
        LifecycleEventObserver disposeOnDestroy = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mDisposables.clear();
            }
        };
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(disposeOnDestroy);
        }
        if (view instanceof LifecycleOwner && view != activity) {
            ((LifecycleOwner) view).getLifecycle().addObserver(disposeOnDestroy);
        }
    }

    public V getView() {
        return mView;
    }

    public Activity getContext() {
        return mActivity;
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

    /**
     * Shows the message of a failed request.
     */
    public void toast(Throwable e) {
        if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Hides the soft keyboard.
     */
    public void hitKey() {
        View focus = mActivity.getCurrentFocus();
        View view = focus != null ? focus : mActivity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
