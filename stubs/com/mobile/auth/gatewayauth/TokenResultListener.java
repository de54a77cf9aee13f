/*
 * Plain stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the answer of a token request, a TokenRet as JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
