/*
 * Plain stand-in for the Polyv live SDK (com.easefun.polyv.livescenes), which no registry
 * serves: the login to a live channel.
 */
package com.easefun.polyv.livescenes.feature.login;

public interface IPLVSceneLoginManager extends com.plv.livescenes.feature.login.IPLVSceneLoginManager {

    void loginLive(String appId, String appSecret, String userId, String channelId,
                   OnLoginListener<PolyvLiveLoginResult> listener);
}
