package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

/**
 * The app's file cache. It keeps its values in the library's com.youyan.gear.utils.ACache, so
 * values written through either class are read back through the other; a Bitmap is kept as PNG bytes.
 */
public class ACache {

    private final com.youyan.gear.utils.ACache mCache;

    private ACache(com.youyan.gear.utils.ACache cache) {
        mCache = cache;
    }

    public static ACache get(Context context) {
        return new ACache(com.youyan.gear.utils.ACache.get(context));
    }

    public void put(String key, String value) {
        mCache.put(key, value);
    }

    public void put(String key, Serializable value) {
        mCache.put(key, value);
    }

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        mCache.put(key, bytes.toByteArray());
    }

    public String getAsString(String key) {
        return mCache.getAsString(key);
    }

    public Object getAsObject(String key) {
        return mCache.getAsObject(key);
    }

    public Bitmap getAsBitmap(String key) {
        Object value = mCache.getAsObject(key);
        return value instanceof byte[] ? BitmapFactory.decodeByteArray((byte[]) value, 0, ((byte[]) value).length) : null;
    }
}
