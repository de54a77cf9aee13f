/*
 * Static encrypt hooks for outgoing request data, each of which returns content equal to its
 * input. The Map overload prints every entry and returns the same map. The FormBody overload
 * rebuilds a body from the original name and value pairs.
 */
package com.velvanex.cloudclassroom.utils;

import androidx.annotation.Keep;

import java.net.URLDecoder;
import java.util.Map;

import okhttp3.FormBody;

@Keep
public class SafetyApi {
    private static final String TAG = "SafetyApi";
    public SafetyApi() {
        // Throwing here keeps the class static-only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 目前原样返回输入
     */
    public static String encrypt(String input) {
        return input;
    }

    public static Map<String, Object> encrypt(Map<String, Object> oldMap) {
        StringBuffer content = new StringBuffer();

        for (Map.Entry<String, Object> entry : oldMap.entrySet()) {
            System.out.println(entry.getKey() + ":" + entry.getValue());
            content.append(entry.getValue());
        }

        return oldMap;
    }

    public static FormBody encrypt(FormBody formBody) {
        FormBody.Builder builder = new FormBody.Builder();
        StringBuffer content = new StringBuffer();
        for (int i = 0; i < formBody.size(); i++) {
            final String decoded;

            decoded = URLDecoder.decode(formBody.encodedValue(i));

            // Names and values are copied in their already-encoded form through addEncoded, so
            // they are not encoded a second time, and the pair order is kept.
            builder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            content.append(decoded);
        }

        return builder.build();
    }
}
