/*
 * Plain stand-in for the Polyv live SDK's set-up (com.easefun.polyv.livecommon), which no
 * registry serves. There is no live service to set up, so the options are taken and dropped.
 */
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {

    public static void init(Parameter parameter) {
    }

    public static class Parameter {

        public Parameter(Application application) {
        }

        public Parameter isOpenDebugLog(boolean openDebugLog) {
            return this;
        }

        public Parameter isEnableHttpDns(boolean enableHttpDns) {
            return this;
        }
    }
}
