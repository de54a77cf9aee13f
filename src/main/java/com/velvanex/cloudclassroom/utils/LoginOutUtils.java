package com.velvanex.cloudclassroom.utils;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.support.net.ResponseCode;
import com.velvanex.cloudclassroom.ui.activity.login.LoginActivity;

/**
 * Answers a response whose status is not success: its message is shown, and a logged-out status
 * (-2) also logs the user out and opens the login screen.
 */
public class LoginOutUtils {

    private static final LoginOutUtils INSTANCE = new LoginOutUtils();

    public static LoginOutUtils getInstance() {
        return INSTANCE;
    }

    public void getCodeMasg(Activity activity, String msg, int status) {
        ToastUtils.show(msg);
        if (status == ResponseCode.CODE_USER_UNVERIFIED) {
            UsersDataUtils.logOut();
            activity.startActivity(LoginActivity.newInState(activity));
        }
    }
}
