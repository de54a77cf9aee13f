package com.youyan.net.interfaces;

import android.app.Activity;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Sees every request failure before the request's own listener; registered through NetConfig.
 */
public interface NetExceptionInterceptor {

    boolean onException(Activity activity, Throwable e, OnExceptionListener listener);
}
