/*
 * Plain stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves. No carrier gateway can be reached from here, so every token request fails
 * with "no SIM card" and the app falls back to its password and SMS sign-in.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /**
     * Answers through the listener, at once, with a TokenRet whose code is CODE_ERROR_NO_SIM_FAIL.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        String ret;
        try {
            ret = new JSONObject()
                    .put("code", ResultCode.CODE_ERROR_NO_SIM_FAIL)
                    .put("msg", "未检测到可用的SIM卡")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onTokenFailed(ret);
    }
}
