package com.youyan.gear.base.mvp;

/**
 * A small replacement of the maker's private library (com.youyan.gear), written from the app's callers.
 * The view side of a presenter: every screen receives request failures through getError.
 */
public interface MvpView {

    void getError(Throwable e);
}
