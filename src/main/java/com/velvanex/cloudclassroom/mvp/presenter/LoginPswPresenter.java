/*
 * Backs password login, registration and password setting. It reads the phone, password and SMS
 * code from LoginPswView, checks them locally, and only then sends an HttpRequestMap through
 * UserModule. Each request method builds a ProgressObserver with an error listener and a success
 * listener, then passes the request and observer to addSubscription; wrapped responses count as
 * successful only when status is 1. There are two password checks: the no-argument one reads the
 * view and reports its own error, while the one-argument one only returns a result. oneLogin skips
 * all local checks.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.LoginPswView;
import com.velvanex.cloudclassroom.mvp.modle.login.LoginBean;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.regex.Pattern;

//密码登录
public class LoginPswPresenter extends MvpPresenter<LoginPswView> {
    private UserModule userModule;

    public LoginPswPresenter( Activity activity, LoginPswView view) {
        super(activity, view);
        userModule = new UserModule(activity);
    }

    /**
     *   密码登录
     */

    public void passwordLogin(){
        // The phone is checked before the password, so only one error shows at a time, and each
        // check reports its own message.
        if (!checkPhone()){
            return;
        }
        if (!checkPsw()){
            return;
        }
        ProgressObserver<HttpResponse<LoginBean>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LoginBean>>() {
            @Override
            public void onSuccess(HttpResponse<LoginBean> t) {
                // Here the LoginBean comes wrapped in HttpResponse, so the status is checked
                // before getData is handed to the view. A non-1 status only toasts the message.
                if (t.getStatus() == 1 ) {
                    LoginBean lp = t.getData();
                    getView().getLoginData(lp);
                }else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });

        HttpRequestMap requestMap=new HttpRequestMap();
        requestMap.put("mobile",getView().getPhone());
        requestMap.put("password",getView().getPsw());

        addSubscription(userModule.passwordLogin(requestMap),observer);
    }
    public void getCode(){
        // Same request as the SMS code request in the login presenter: the mobile plus the view's
        // type value, with success reported to getcodeSucces.
        if (!checkPhone()){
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
                    getView().getcodeSucces();
                }else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("mobile",getView().getPhone());
        map.put("type",getView().getType());
        addSubscription(userModule.getCode(map), observer);
    }
    /*验证手机验证码*/
    public void getVerifySmsCode() {
        // The phone and code are both checked locally before the server is asked to verify the
        // pair. Status 1 calls userOk.
        if (!checkPhone()) {
            return;
        }
        if (!verificationCode()) {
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
                    getView().userOk();
                }else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
        HttpRequestMap requestMap=new HttpRequestMap();
        requestMap.put("mobile",getView().getPhone());
        requestMap.put("code",getView().getSmsCode());
        addSubscription(userModule.getVerifySmsCode(requestMap),observer);
    }

    /*注册提交*/
    public void register(String aginPsw, String psw) {
        // Checks run in a fixed order: phone, code, the length of aginPsw, the length of psw, then
        // equality. The first failure stops the submit. For example, aginPsw "abc123" and psw
        // "abc124" both pass the length checks but fail equality and show the mismatch toast.
        if (!checkPhone()) {
            return;
        }
        if (!verificationCode()) {
            return;
        }
        if (!checkPsw(aginPsw)) {
            // A failing aginPsw is flagged on the pswEt field, and a failing psw on the pswAginEt
            // field.
            getView().pswEtError("请输入6~14位密码");
            return;
        }
        if (!checkPsw(psw)) {
            getView().pswAginEtError("请输入6~14位密码");
            return;
        }
        if (!aginPsw.equals(psw)) {
            ToastUtils.show("两次密码不一致");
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
                // The server message is toasted for every status, success included; only status 1
                // also calls registerSucceed.
                String msg = t.getMsg();
                if (t.getStatus() == 1 ){
                    getView().registerSucceed();
                }
                ToastUtils.show(msg);
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("mobile",getView().getPhone());
        map.put("code",getView().getSmsCode());
        // aginPsw is sent as new_pwd and psw as next_pwd; at this point both hold the same text.
        map.put("new_pwd",aginPsw);
        map.put("next_pwd",psw);
        addSubscription(userModule.register(map),observer);
    }
    public void setLoginPwd(String aginPsw, String psw) {
        // Uses the same password rules and error fields as register, but there is no phone or code
        // check. The mobile is still read from the view for the request.
        if (!checkPsw(aginPsw)) {
            getView().pswEtError("请输入6~14的密码");
            return;
        }
        if (!checkPsw(psw)) {
            getView().pswAginEtError("请输入6~14的密码");
            return;
        }
        if (!aginPsw.equals(psw)) {
            ToastUtils.show("两次密码不相同");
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
                String msg = t.getMsg();
                // As in register, the message is toasted whatever the status, and only status 1
                // calls pswSucceed.
                if (t.getStatus() == 1 ){
                    getView().pswSucceed();
                }
                ToastUtils.show(msg);
            }
        });
        HttpRequestMap map=new HttpRequestMap();
        map.put("mobile",getView().getPhone());
        map.put("new_pwd",aginPsw);
        map.put("next_pwd",psw);
        addSubscription(userModule.setLoginPwd(map),observer);
    }
    /**保存信息*/
    public void setSaveBaseInfo(HttpRequestMap map) {
        ProgressObserver<HttpResponse<Object>> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // Only errors reach the view, through getError; a non-1 status produces no call
                // and no toast.
                getView().getError(throwable);
                LogUtil.i("我失败了");
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> t) {
                if (t.getStatus() == 1 ){
                    getView().onSucceedSaveBaseInfo();
                }
            }
        });
        addSubscription(userModule.saveBaseInfo(getContext(),map),observer);
    }
    /**
     * 验证手机号码
     */
    private boolean checkPhone(){
        String value=getView().getPhone();
        // The number must be exactly 11 digits, starting with 1 and then 3 to 9. For example,
        // 13000000000 passes, 12000000000 fails on the second digit, and a 10-digit number fails
        // on length.
        if (value==null||!Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$",value)){
            getView().showPhoneError("请输入正确的手机号码");
            return false;
        }
        return true;
    }
    /**
     * 验证密码
     */
    private boolean checkPsw(){
        String psw=getView().getPsw();
        // The length bounds are inclusive: 6 or 14 characters pass, 5 or 15 fail, and a null
        // password fails too.
        if (psw==null||psw.length()<6||psw.length()>14){
            getView().showPhonePsw("请输入6~14的密码");
            return false;
        }
        return true;
    }
    /**
     * 验证码
     */
    public boolean verificationCode(){
        // Logs only whether a code exists, masked as ***. getSmsCode must not return null, because
        // isEmpty is called on it directly.
        LogUtil.i("验证码:"+(getView().getSmsCode().isEmpty() ? "" : "***"));

        if (getView().getSmsCode().isEmpty()){
            getView().getcodeError("请输入验证码");
            return false;
        }
        return true;
    }
    private boolean checkPsw(String psw){
        // Silent variant used by register and setLoginPwd. It applies the same null check and 6 to
        // 14 rule but shows no message, so the caller chooses which field to flag.
        if (psw ==null || psw.length()<6||psw.length()>14||psw.isEmpty()){
            return false;
        }
        return true;
    }
    public void oneLogin(int loginWay,String accessToken){
        hitKey();
        // Typed as LoginBean, like the SMS login, so there is no status check before getLoginData.
        ProgressObserver<LoginBean> observer=new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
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
        // Calls the same userModule.login as SMS login, but sends login_way and access_token
        // instead of mobile and code.
        requestMap.put("login_way",loginWay);
        //token
        requestMap.put("access_token",accessToken);
        addSubscription(userModule.login(requestMap),observer);
    }
}
