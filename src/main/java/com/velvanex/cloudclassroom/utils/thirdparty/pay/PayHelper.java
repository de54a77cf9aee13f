/*
 * Starts payments through the WeChat and Alipay apps and routes their outcomes to the caller's
 * listeners. Both entry points first check that the target app is installed, and otherwise only
 * show a toast. WeChat payment takes two steps: weChat stores the listener in the shared singleton
 * and sends the request, and the result arrives later through resp. resp must be called on the
 * instance from getInstance so that it finds the stored listener. Alipay runs its authorisation on
 * a worker thread and delivers the result on the activity's UI thread.
 */
package com.velvanex.cloudclassroom.utils.thirdparty.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.app.App;
import com.velvanex.cloudclassroom.mvp.interfaces.AlipayListener;
import com.velvanex.cloudclassroom.mvp.interfaces.WeChatListener;
import com.velvanex.cloudclassroom.utils.InstallUtils;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ThreadHelper;

import java.util.Map;

/**
 * 付款管理类
 */
public class PayHelper {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance in
     * the double-checked getInstance.
     */
    private static volatile PayHelper instance;

    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }
    /**
     * Set by each weChat call and read by resp; a later weChat call replaces the listener of an
     * earlier one.
     */
    private WeChatListener weChatListener;

    /**
     *  微信支付
     * @param context                   上下文
     * @param prepayId                  微信订单返回内容
     * @param nonceStr                  微信订单返回内容
     * @param timeStamp                 微信订单返回内容
     * @param sign                      微信订单返回内容
     * @param weChatListener            微信回调
     */
    public void weChat(final Context context, String prepayId, String nonceStr, String timeStamp, String sign, final WeChatListener weChatListener) {
        if (InstallUtils.isWeChatInstall()){
            // Stored before sending so resp can reach it when WeChat reports back; when WeChat is
            // not installed, the previous listener stays in place.
            this.weChatListener = weChatListener;
            // 将该app注册到微信
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
            request.prepayId = prepayId;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            LogUtil.i("weChat: 微信返回的数据:prepayId:"+request.prepayId+"::timesTamp" +request.timeStamp
                    +":::nonceStr"+request.nonceStr+"::::sign+"+request.sign+":::::");
            // Returns without a result; the outcome comes back later through resp.
            api.sendReq(request);
        }else {
            ToastUtils.show( App.getInstance().getString(R.string.please_install_wx));
        }

    }

    /**
     *  支付宝支付
     * @param activity                    Activity
     * @param authInfo                     支付宝订单返回内容
     * @param callback                     支付宝回调
     */
    // 必须异步调用
    public void alipay(final Activity activity, final String authInfo, final AlipayListener callback) {
        if (InstallUtils.isAlipayInstall(activity)){
            // authV2 returns its result map synchronously, so it runs on a ThreadHelper pool
            // thread instead of the calling thread.
            ThreadHelper.getInstance().get().execute(new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(activity);
                    // 调用授权接口，获取授权结果
                    final Map<String, String> authResult = authTask.authV2(authInfo, true);
                    // Callbacks are posted to the UI thread so that listeners may touch views.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PayResult payResult = new PayResult(authResult);
                            String resultCode = payResult.getResultCode();
                            // Only resultStatus "9000" counts as success; any other code, or null
                            // when the map lacks that key, goes to onFail. A null callback just
                            // drops the result.
                            if (TextUtils.equals(resultCode, "9000")) {
                                if (callback != null) {
                                    callback.onSuccess(payResult);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFail(payResult);
                                }
                            }
                        }
                    });
                }
            });
        }else {
            ToastUtils.show(App.getInstance().getString(R.string.please_install_alipay));
        }
    }
    public void resp(BaseResp resp){
        // Only user-cancel and communication errors map to onFail, and ERR_OK to onSuccess; any
        // other errCode falls through with no listener call.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                if (weChatListener != null) {
                    weChatListener.onFail(resp);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (weChatListener != null) {
                    weChatListener.onSuccess(resp);
                }
                break;
        }
    }
}
