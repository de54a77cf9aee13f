package com.youyan.net.exception;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * A response whose status is not success. An interceptor that has handled it tags it processed,
 * and the request's own listener is then not called.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private boolean processed;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void tagProcessed() {
        processed = true;
    }

    public boolean isProcessed() {
        return processed;
    }
}
