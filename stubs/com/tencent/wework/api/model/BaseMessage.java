/*
 * Plain stand-in for the WeChat Work (WeCom) share SDK (com.tencent.wework.api), which no
 * registry serves: what every message names about the sending app.
 */
package com.tencent.wework.api.model;

public abstract class BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
