/*
 * Adds four device headers to every request passing through: platform set to "android", plus the
 * device model, device id and app version from DeviceUtils. It then returns the response from the
 * rest of the chain as received. No token header is added here.
 */
package com.velvanex.cloudclassroom.support.http_interceptor;

import com.velvanex.cloudclassroom.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // 添加设备信息请求头
        Request build = chain.request()
                .newBuilder()
                .addHeader("platform", "android")
                .addHeader("device", DeviceUtils.getModel())
                .addHeader("deviceid", DeviceUtils.getDeviceId())
                .addHeader("appversion", DeviceUtils.getAppVersion())
                .build();
        okhttp3.Response response = chain.proceed(build);
        ResponseBody responseBody = response.body();
        return response;
    }
}
