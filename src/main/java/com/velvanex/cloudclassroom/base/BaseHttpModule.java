/*
 * A subclass declares its Retrofit interface as the type argument and gets a ready service from
 * getService. All modules share one static Retrofit instance. It is built lazily and rebuilt when
 * the configured server changes. Each request goes through TokenInterceptor and then
 * HttpEncryptInterceptor in that order, and uses Gson for bodies and RxJava2 for call types.
 * getToken builds a one-entry header map for endpoints that take the token as a header.
 */
package com.velvanex.cloudclassroom.base;

import android.content.Context;

import com.velvanex.cloudclassroom.api.Ulrs;
import com.velvanex.cloudclassroom.support.http_interceptor.HttpEncryptInterceptor;
import com.velvanex.cloudclassroom.support.http_interceptor.TokenInterceptor;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The base of the modules: gives each its Retrofit service S (the type argument of the subclass)
 * and the token header. The server is the system property "cloudclassroom.server" when it is set,
 * else Ulrs.SERVER.
 */
public abstract class BaseHttpModule<S> {

    /**
     * A system property that overrides Ulrs.SERVER when it is set.
     */
    private static final String SERVER_PROPERTY = "cloudclassroom.server";

    /**
     * Shared by all modules; guarded by the synchronized getRetrofit.
     */
    private static Retrofit sRetrofit;

    private final S mService;

    @SuppressWarnings("unchecked")
    public BaseHttpModule(Context context) {
        // Reads the type argument of the direct superclass, so a module must extend
        // BaseHttpModule<SomeService> directly, with a concrete interface type.
        Class<S> serviceClass = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mService = getRetrofit().create(serviceClass);
    }

    /**
     * Synchronized so that modules created at the same time reuse one instance instead of each
     * building a client.
     */
    private static synchronized Retrofit getRetrofit() {
        String server = System.getProperty(SERVER_PROPERTY, Ulrs.SERVER);
        // A rebuild happens when no instance exists or the parsed server differs from the current
        // base URL. Services already created keep the old instance.
        if (sRetrofit == null || !sRetrofit.baseUrl().equals(HttpUrl.get(server))) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(new HttpEncryptInterceptor())
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    protected S getService() {
        return mService;
    }

    /**
     * A fresh map on each call, holding the token from SpUtils under the key "token".
     */
    protected Map<String, Object> getToken(Context context) {
        Map<String, Object> header = new HashMap<>();
        header.put("token", SpUtils.getToken(context));
        return header;
    }
}
