package com.velvanex.cloudclassroom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velvanex.cloudclassroom.app.App;

/**
 * Asks the package manager whether the apps that pay, share or chat are installed.
 */
public class InstallUtils {

    private static final String WECHAT = "com.tencent.mm";
    private static final String[] QQ = {"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"};
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    /**
     * True when Alipay is installed or something answers its "alipays:" payment scheme.
     */
    public static boolean isAlipayInstall(Activity activity) {
        if (Utils.isAvilible(activity, ALIPAY)) {
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    public static boolean isQQInstall() {
        Context context = App.getInstance();
        for (String packageName : QQ) {
            if (Utils.isAvilible(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWeChatInstall() {
        return Utils.isAvilible(App.getInstance(), WECHAT);
    }
}
