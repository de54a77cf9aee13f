/*
 * Plain stand-in for the WeChat Work (WeCom) share SDK (com.tencent.wework.api), which no
 * registry serves: a message of merged conversations.
 */
package com.tencent.wework.api.model;

public class WWMediaMergedConvs extends BaseMessage {
}
