package com.youyan.net.interfaces;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Receives the failure of a request.
 */
public interface OnExceptionListener {

    void onError(Throwable e);
}
