/*
 * Base for network exception interceptors. Subclasses pick the ApiException codes they handle and
 * call transmitException, which marks the exception processed and then forwards it to the listener
 * if one was given.
 */
package com.velvanex.cloudclassroom.support.intercept;

import com.youyan.net.exception.ApiException;
import com.youyan.net.interfaces.NetExceptionInterceptor;
import com.youyan.net.interfaces.OnExceptionListener;

public abstract class BaseExceptionInterceptor implements NetExceptionInterceptor {

    /**
     * The tag is set before the null check, so the exception counts as processed even when no
     * listener receives it.
     */
    protected void transmitException(ApiException apiException, OnExceptionListener onExceptionListener) {
        //必须设置为已处理标识
        apiException.tagProcessed();
        if(onExceptionListener != null)
            onExceptionListener.onError(apiException);
    }

}
