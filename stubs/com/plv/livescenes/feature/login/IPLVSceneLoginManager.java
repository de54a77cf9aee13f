/*
 * Plain stand-in for the Polyv live SDK (com.plv.livescenes), which no registry serves:
 * the answer of a live-channel login.
 */
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable error);
    }
}
