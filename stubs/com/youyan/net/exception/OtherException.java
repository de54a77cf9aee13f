package com.youyan.net.exception;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * A request that failed for any reason other than the network or the server's status; keeps the cause's message.
 */
public class OtherException extends RuntimeException {

    public OtherException(String message, Throwable cause) {
        super(message, cause);
    }
}
