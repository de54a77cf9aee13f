/*
 * Plain stand-in for Alibaba Cloud HTTPDNS (com.aliyun.ams:alicloud-android-httpdns), which no
 * registry serves. No HTTPDNS server is reached: every host is left unresolved (null), so the
 * caller uses the system's DNS, and the settings have nothing to act on.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;

public class HttpDns {

    public static HttpDnsService getService(Context context, String accountId) {
        return new HttpDnsService() {
            @Override
            public String getIpByHostAsync(String host) {
                return null;
            }

            @Override
            public String[] getIpsByHostAsync(String host) {
                return new String[0];
            }

            @Override
            public String getSessionId() {
                return "";
            }

            @Override
            public void setAuthCurrentTime(long time) {
            }

            @Override
            public void setCachedIPEnabled(boolean enabled) {
            }

            @Override
            public void setExpiredIPEnabled(boolean enabled) {
            }

            @Override
            public void setHTTPSRequestEnabled(boolean enabled) {
            }

            @Override
            public void setLogEnabled(boolean enabled) {
            }

            @Override
            public void setPreResolveAfterNetworkChanged(boolean enabled) {
            }

            @Override
            public void setPreResolveHosts(ArrayList<String> hosts) {
            }

            @Override
            public void setTimeoutInterval(int timeoutMillis) {
            }
        };
    }
}
