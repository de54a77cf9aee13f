/*
 * Plain stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves. No carrier gateway can be reached from here, so it looks at the phone itself:
 * with a ready SIM that has a line number, a token request succeeds with a token that names that
 * number ("onekey:" + number, the form the backend replacement accepts); otherwise it fails with
 * "no SIM card" and the app falls back to its password and SMS sign-in.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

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
     * Answers through the listener, at once: CODE_SUCCESS with the number's token, or
     * CODE_ERROR_NO_SIM_FAIL.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY
                ? telephony.getLine1Number() : null;
        try {
            if (!TextUtils.isEmpty(number)) {
                listener.onTokenSuccess(new JSONObject()
                        .put("code", ResultCode.CODE_SUCCESS)
                        .put("msg", "获取token成功")
                        .put("token", "onekey:" + number)
                        .toString());
            } else {
                listener.onTokenFailed(new JSONObject()
                        .put("code", ResultCode.CODE_ERROR_NO_SIM_FAIL)
                        .put("msg", "未检测到可用的SIM卡")
                        .toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
