/*
 * Plain stand-in for the carrier one-key sign-in SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the result codes of a token request.
 */
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
}
