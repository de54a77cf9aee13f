package com.youyan.net.model;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * The envelope of every answer: {"status": 1 on success, "msg": text, "data": the payload}.
 */
public class HttpResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
