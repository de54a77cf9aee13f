package com.youyan.net.model;

import java.util.ArrayList;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * The envelope of a list answer: {"status": 1 on success, "msg": text, "data": [items]}.
 */
public class HttpResponseListData<T> {

    private int status;
    private String msg;
    private ArrayList<T> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
