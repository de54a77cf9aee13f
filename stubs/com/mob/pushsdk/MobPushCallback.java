/*
 * Plain stand-in for MobPush (com.mob.pushsdk), which no registry serves: an asynchronous answer.
 */
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
