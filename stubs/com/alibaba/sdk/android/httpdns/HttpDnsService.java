/*
 * Plain stand-in for Alibaba Cloud HTTPDNS (com.aliyun.ams:alicloud-android-httpdns), which no
 * registry serves; the served Polyv VOD SDK reaches it through net.polyv.android:plvHttpDns.
 * These are the members plvHttpDns calls.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    String getIpByHostAsync(String host);

    String[] getIpsByHostAsync(String host);

    String getSessionId();

    void setAuthCurrentTime(long time);

    void setCachedIPEnabled(boolean enabled);

    void setExpiredIPEnabled(boolean enabled);

    void setHTTPSRequestEnabled(boolean enabled);

    void setLogEnabled(boolean enabled);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setTimeoutInterval(int timeoutMillis);
}
