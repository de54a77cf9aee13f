/*
 * Plain stand-in for the Polyv live SDK's channel settings (com.easefun.polyv.livecommon),
 * which no registry serves. No live service is reached, so the account has no use here.
 */
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {

    public static void setupAccount(String userId, String appId, String appSecret) {
    }
}
