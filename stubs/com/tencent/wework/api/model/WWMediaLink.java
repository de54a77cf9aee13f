/*
 * Plain stand-in for the WeChat Work (WeCom) share SDK (com.tencent.wework.api), which no
 * registry serves: a link message.
 */
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
