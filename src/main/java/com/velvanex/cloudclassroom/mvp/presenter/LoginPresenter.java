/*
 * Drives the SMS-code login screen. It checks the phone number and code read from LoginView,
 * builds HttpRequestMap requests, sends them through UserModule or MyModule, and reports results
 * back to the view. Each request method follows the same pattern: return early if a local check
 * fails, set up a ProgressObserver with an error listener and a success listener, fill the request
 * map, and pass both to addSubscription. Responses wrapped in HttpResponse count as successful
 * only when status is 1; otherwise the server message is toasted or handed on. Third-party login
 * goes through UMShareAPI with an AuthListener.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginView;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.Map;
import java.util.regex.Pattern;

public class LoginPresenter extends MvpPresenter<LoginView> {
    /**
     * Both modules are built in the constructor from the same activity. userModule serves the
     * code, login and base-info requests; myModule serves only the SMS verification in
     * getVerificationCode.
     */
    private UserModule userModule;
    private MyModule myModule;

    public LoginPresenter( Activity activity, LoginView view) {
        super(activity, view);
        userModule = new UserModule(activity);
        myModule = new MyModule(activity);
    }



    /*微信登录*/
    public void loging(){
        // Asks UMShareAPI for the user's WEIXIN platform info. The result arrives later in an
        // AuthListener tagged with type 1.
        UMShareAPI.get(getContext()).getPlatformInfo(getContext(), SHARE_MEDIA.WEIXIN, new AuthListener(1));
    }
    /**
     * QQ登录
     */
    public void loginQQ(){
        // Same flow as loging, but for QQ and tagged with type 2.
        UMShareAPI.get(getContext()).getPlatformInfo(getContext(), SHARE_MEDIA.QQ, new AuthListener(2));
    }




    public void getCode(){
        // If the phone is invalid nothing is sent, and checkPhone has already shown the error on
        // the view.
        if (!checkPhone()) {
            return;
        }

        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> t) {
                // Status 1 is the only success value; any other status shows the server's message
                // as a toast.
                if (t.getStatus() == 1 ) {
                    getView().getcodeSucces();
                }else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("mobile",getView().getPhone());
        // The type value comes from the view and is passed through unchanged.
        map.put("type",getView().getType());
        addSubscription(userModule.getCode(map), observer);
    }
    /**
     *   验证码登录
     */

    public void login(){
        // The phone is checked before the code, so when both are invalid only the phone error
        // appears.
        if (!checkPhone()){
            return;
        }
        if (!verificationCode()){
            return;
        }
        hitKey();
        // The observer is typed as LoginBean rather than HttpResponse, so there is no status
        // check: whatever userModule.login delivers goes straight to getLoginData.
        ProgressObserver<LoginBean> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // Errors are both toasted and passed to the view.
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<LoginBean>() {
            @Override
            public void onSuccess(LoginBean t) {
                getView().getLoginData(t);
            }
        });
        HttpRequestMap requestMap=new HttpRequestMap();
        requestMap.put("mobile",getView().getPhone());
        requestMap.put("code",getView().getSmsCode());
        addSubscription(userModule.login(requestMap),observer);
    }


    /**
     * 验证手机号码
     */
    private boolean checkPhone(){
        String value=getView().getPhone();
        // The number must be exactly 11 digits, starting with 1 and then 3 to 9. For example,
        // 13000000000 passes, 12000000000 fails on the second digit, and a null value fails before
        // the match.
        if (value==null||!Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$",value)){
            getView().showPhoneError("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 验证码
     */
    public boolean verificationCode(){
        // Logs only whether a code was entered, masking it as ***. getSmsCode must not return
        // null, because isEmpty is called on it directly.
        LogUtil.i("验证码:"+(getView().getSmsCode().isEmpty() ? "" : "***"));

        if (getView().getSmsCode().isEmpty()){
            getView().getcodeError("请输入验证码");
            return false;
        }
        return true;
    }

    /**保存基本信息*/
    public void setSaveBaseInfo(HttpRequestMap map) {
        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // Network errors are not toasted here, only forwarded to the view.
                getView().getError(throwable);
                LogUtil.i("我失败了");
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> t) {
                if (t.getStatus() == 1 ){
                    getView().getSuccesLocation();
                }else{
                    int status = t.getStatus();
                    // A non-1 status is passed with its message and status to LoginOutUtils
                    // instead of being toasted.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), t.getMsg(), t.getStatus());
                }
            }
        });
        addSubscription(userModule.saveBaseInfo(getContext(),map),observer);
    }
    /*验证手机验证码*/
    public void getVerificationCode(){
        if (!checkPhone()){
            return;
        }
        if (!verificationCode()){
            return;
        }
        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> t) {
                if (t.getStatus() == 1 ) {
                    getView().getWalletSucces();
                }else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
        HttpRequestMap requestMap=new HttpRequestMap();
        requestMap.put("mobile",getView().getPhone());
        requestMap.put("code",getView().getSmsCode());
        // Sends the same mobile and code pair as login, but through MyModule. Success is reported
        // as getWalletSucces.
        addSubscription(myModule.getVerifySmsCode(getContext(),requestMap),observer);
    }

    /**
     * 授权的监听器
     */
    private class AuthListener implements UMAuthListener {
        /**
         * Set to 1 for WEIXIN by loging and to 2 for QQ by loginQQ.
         */
        private int type;

        AuthListener(int type) {
            this.type = type;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("我开始了");

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The uid is read from the data map returned by the platform and is only logged.
            String uid = data.get("uid");
            LogUtil.i("我成功了"+"uid"+uid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.i("我失败了");
            // Any authorization error ends in the same generic toast; the throwable is not shown.
            ToastUtils.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.i("我取消了");
        }
    };

}
