package com.velvanex.cloudclassroom.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the query of a link into its parameters.
 */
public class UrlParse {

    /**
     * The decoded query parameters of a url, for example "wangkeh5://share?invite=0&id=3" gives
     * invite=0 and id=3. A key without "=" maps to ""; a url without query gives an empty map.
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }
}
