package com.youyan.net.interfaces;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Receives the value a request delivered.
 */
public interface OnSuccessListener<T> {

    void onSuccess(T t);
}
