/*
 * Plain stand-in for the WeChat Work (WeCom) share SDK (com.tencent.wework.api), which no
 * registry serves: an image message.
 */
package com.tencent.wework.api.model;

public class WWMediaImage extends BaseMessage {
    public String fileName;
    public byte[] fileData;
}
