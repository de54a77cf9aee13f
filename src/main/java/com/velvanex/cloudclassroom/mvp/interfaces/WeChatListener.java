/*
 * Success and failure callbacks, each receiving the WeChat SDK BaseResp response.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WeChatListener {
    void onSuccess(BaseResp baseResp);

    void onFail(BaseResp baseResp);
}
