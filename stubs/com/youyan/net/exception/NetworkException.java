package com.youyan.net.exception;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * A request that failed in the network (no connection, timeout, broken stream); keeps the cause's message.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
