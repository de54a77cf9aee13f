/*
 * Plain stand-in for the Polyv live SDK (com.easefun.polyv.livescenes), which no registry
 * serves. No live service is reached: a login to a named channel answers that it is a
 * cloud-class channel, so the app goes on to open its room (PLVLCCloudClassActivity, a plain
 * screen); a login without a channel fails.
 */
package com.easefun.polyv.livescenes.feature.login;

import android.text.TextUtils;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    @Override
    public void loginLive(String appId, String appSecret, String userId, String channelId,
                          OnLoginListener<PolyvLiveLoginResult> listener) {
        if (TextUtils.isEmpty(channelId)) {
            String message = "频道号为空";
            listener.onLoginFailed(message, new IllegalArgumentException(message));
            return;
        }
        listener.onLoginSuccess(new PolyvLiveLoginResult(PolyvLiveChannelType.CLOUD_CLASS));
    }
}
