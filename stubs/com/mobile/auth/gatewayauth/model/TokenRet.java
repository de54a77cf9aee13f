/*
 * Plain stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: a token request's result, carried as JSON.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet tokenRet = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            tokenRet.code = object.optString("code");
            tokenRet.msg = object.optString("msg");
            tokenRet.token = object.optString("token");
        } catch (JSONException e) {
            return null;
        }
        return tokenRet;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
