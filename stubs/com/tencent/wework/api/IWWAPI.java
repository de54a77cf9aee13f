/*
 * Plain stand-in for the WeChat Work (WeCom) share SDK (com.tencent.wework.api), which no
 * registry serves: the client API.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    boolean sendMessage(BaseMessage message);
}
