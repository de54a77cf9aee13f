package com.velvanex.cloudclassroom.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.support.CacheHelper;
import com.velvanex.cloudclassroom.support.intercept.UserStateInterceptor;
import com.youyan.net.NetConfig;

/**
 * The Application: keeps the instance, sets up toasts and the cache folders, and registers the
 * interceptor that handles a logged-out answer (-2) of any request. The SDKs are set up by
 * SplashActivityNew once the user has accepted the privacy terms.
 */
public class App extends Application {

    private static App sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ToastUtils.init(this);
        CacheHelper.init();
        NetConfig.addExceptionInterceptor(new UserStateInterceptor());
    }

    public static App getInstance() {
        return sInstance;
    }

    public static boolean isDebug() {
        return (sInstance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
