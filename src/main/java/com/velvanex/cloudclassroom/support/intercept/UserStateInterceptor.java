/*
 * Reacts to network errors that arrive as an ApiException with code
 * ResponseCode.CODE_USER_UNVERIFIED (-2). For those it clears the stored token, shows the server
 * message as a toast, may log the user out and open the login screen, and then tags the exception
 * and passes it to the listener. Every other error is only logged. onException returns false in
 * every case.
 */
package com.velvanex.cloudclassroom.support.intercept;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.support.net.ResponseCode;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;
import com.velvanex.cloudclassroom.utils.UsersDataUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.utils.L;
import com.youyan.gear.utils.SharedPreferencesUtils;
import com.youyan.net.exception.ApiException;
import com.youyan.net.interfaces.OnExceptionListener;

public class UserStateInterceptor extends BaseExceptionInterceptor {


    @Override
    public boolean onException(Activity activity, Throwable e, OnExceptionListener onExceptionListener) {


        L.e("UserStateInterceptor", e.getMessage());

        // Only ApiException carries a code; any other throwable falls through with nothing but the
        // log line.
        if(e instanceof ApiException) {
            ApiException apiException = (ApiException) e;

            switch (apiException.getCode()) {

                //用户信息有误
                case ResponseCode.CODE_USER_UNVERIFIED:
                    userUnverified(activity,apiException);
                    //拦截并处理异常
                    transmitException((ApiException)e, onExceptionListener);
                    break;
                default:
                    break;
            }
        }

        // False is returned even after the -2 case has been handled; what the caller does with
        // that value is decided outside this class.
        return false;
    }


    /**
     * 账户信息有误
     */
    private void userUnverified(Activity activity, ApiException e) {

        // With a null activity nothing is cleared or shown, yet onException still tags the
        // exception and forwards it.
        if(activity != null){
            // remove token
            SharedPreferencesUtils.clearToken(activity);

            ToastUtils.show(e.getMessage());

            // Logout and the move to LoginActivity happen only when Utils.isFastClick() returns
            // true; the token is cleared and the toast shown either way.
            if(Utils.isFastClick()){
                //清楚用户缓存
                UsersDataUtils.logOut();
                activity.startActivity(LoginActivity.newInState(activity));
            }
        }

    }



}
