package com.youyan.net;

import com.youyan.net.interfaces.NetExceptionInterceptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * The global registry of the exception interceptors that every ProgressObserver runs on a failure.
 * One interceptor is kept per class, so registering again (a new Application) replaces it.
 */
public final class NetConfig {

    private static final Map<Class<?>, NetExceptionInterceptor> EXCEPTION_INTERCEPTORS = new LinkedHashMap<>();

    private NetConfig() {
    }

    public static synchronized void addExceptionInterceptor(NetExceptionInterceptor interceptor) {
        EXCEPTION_INTERCEPTORS.put(interceptor.getClass(), interceptor);
    }

    public static synchronized List<NetExceptionInterceptor> getExceptionInterceptors() {
        return new ArrayList<>(EXCEPTION_INTERCEPTORS.values());
    }
}
