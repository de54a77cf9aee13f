package com.velvanex.cloudclassroom.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvanex.cloudclassroom.R;

/**
 * Opens WeChat and WeChat mini programs through the WeChat OpenSDK. Without WeChat installed each
 * call only asks the user to install it.
 */
public class JumpApplet {

    /**
     * The app's id at the WeChat open platform; the same one PayHelper registers.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The original id of the consulting mini program and its page that takes the adviser's account.
     */
    private static final String CONSULT_MINI_PROGRAM_ID = "YOUR_CONSULT_MINI_PROGRAM_ID";
    private static final String CONSULT_PAGE = "pages/index/index?wechat=";

    /**
     * Opens the WeChat app itself, for example so a copied adviser account can be added.
     */
    public static void getWechatApi(Activity activity) {
        IWXAPI api = createApi(activity, WECHAT_APP_ID);
        if (api != null) {
            api.openWXApp();
        }
    }

    /**
     * Opens the mini program with the given original id; appId is the WeChat app id to open it
     * with, the app's own one when empty.
     */
    public static void jumpApplet(Context context, String appId, String userName) {
        launch(createApi(context, TextUtils.isEmpty(appId) ? WECHAT_APP_ID : appId), userName, "");
    }

    /**
     * Opens the mini program with the given original id at a page path ("" for its home page).
     */
    public static void jumpAppletTwo(Context context, String mpId, String path) {
        launch(createApi(context, WECHAT_APP_ID), mpId, path);
    }

    /**
     * Opens the consulting mini program on the page of the given adviser account.
     */
    public static void jumpAppletPt(Activity activity, String wechat) {
        launch(createApi(activity, WECHAT_APP_ID), CONSULT_MINI_PROGRAM_ID, CONSULT_PAGE + (wechat == null ? "" : wechat));
    }

    private static IWXAPI createApi(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.please_install_wx));
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    private static void launch(IWXAPI api, String userName, String path) {
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
