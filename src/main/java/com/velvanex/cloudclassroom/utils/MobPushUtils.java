package com.velvanex.cloudclassroom.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the data of a push notification that opened the app.
 */
public class MobPushUtils {

    /**
     * The push data carried by the launching intent: the query parameters of its link and its text
     * extras (notice_type, course_id, video_id, ...) as one JSON object in the array. An intent
     * without such data gives an empty array, never null.
     */
    public static JSONArray parseSchemePluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        if (intent == null) {
            return array;
        }
        JSONObject push = new JSONObject();
        try {
            Uri data = intent.getData();
            if (data != null && data.isHierarchical()) {
                for (String name : data.getQueryParameterNames()) {
                    push.put(name, data.getQueryParameter(name));
                }
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        push.put(key, String.valueOf(value));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.i("push data not readable: " + e.getMessage());
        }
        if (push.length() > 0) {
            array.put(push);
        }
        return array;
    }
}
