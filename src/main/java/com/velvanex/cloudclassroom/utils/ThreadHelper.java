package com.velvanex.cloudclassroom.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the short background jobs of the screens (QR codes, payment calls, file
 * writes).
 */
public class ThreadHelper {

    private static volatile ThreadHelper instance;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static ThreadHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    public ExecutorService get() {
        return mExecutor;
    }
}
