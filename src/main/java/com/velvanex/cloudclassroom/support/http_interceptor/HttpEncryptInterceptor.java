/*
 * Rewrites each outgoing OkHttp request before passing it on down the chain. POST and GET requests
 * get a "token" header read from stored preferences. A POST whose body is a form also has that
 * form replaced by the result of SafetyApi.encrypt. Requests with any other method go on
 * unchanged. newBuilder is the only place the header is added, so post and get both rely on it.
 */
package com.velvanex.cloudclassroom.support.http_interceptor;

import com.velvanex.cloudclassroom.app.App;
import com.velvanex.cloudclassroom.utils.SafetyApi;
import com.velvanex.cloudclassroom.utils.SpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpEncryptInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Methods are compared as exact strings, so only "POST" and "GET" requests are rewritten
        // and get a token header.
        if (request.method().equals("POST")) {
            request = post(request);
        } else if (request.method().equals("GET")) {
            request = get(request);
        }
        return chain.proceed(request);
    }


    private Request post(Request request) {
        //表单提交
        if (request.body() != null && request.body() instanceof FormBody) {

            // Only form bodies go through the encryptor; any other POST body is sent as it is,
            // with just the header added.
            FormBody oldBody = SafetyApi.encrypt((FormBody) request.body());
            request = newBuilder(request)
                    .method(request.method(), oldBody).build();
        } else {
            request = newBuilder(request).build();
        }
        return request;
    }

    private Request get(Request request) {
        return newBuilder(request).build();
    }

    private Request.Builder newBuilder(Request request) {
        // The token is read again for every request, so a token that is cleared or replaced
        // elsewhere applies from the next call. addHeader appends rather than replaces, so a
        // request that already carries "token" would end up with two.
        String token = SpUtils.getToken(App.getInstance());
        return request.newBuilder().addHeader("token", token);
    }
}
