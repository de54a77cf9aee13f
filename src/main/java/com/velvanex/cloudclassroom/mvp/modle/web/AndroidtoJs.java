/*
 * Exposes hello to page JavaScript through @JavascriptInterface; the method only writes the
 * received message to the log.
 */
package com.velvanex.cloudclassroom.mvp.modle.web;

import android.webkit.JavascriptInterface;

import com.velvanex.cloudclassroom.utils.LogUtil;

/**
 * 给js调用的方法
 */

public class AndroidtoJs {

    @JavascriptInterface
    public void hello(String msg) {

        LogUtil.i("AndroidtoJs"+msg);
    }
}
