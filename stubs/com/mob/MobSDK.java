/*
 * Plain stand-in for MobSDK (com.mob), which no registry serves: the privacy-consent hand-over.
 * Nothing is sent anywhere; the callback, if any, is told the result was taken.
 */
package com.mob;

public class MobSDK {

    public interface OperationCallback<T> {
        void onComplete(T data);
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
