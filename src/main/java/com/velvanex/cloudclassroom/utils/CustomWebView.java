package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.velvanex.cloudclassroom.widget.WebViewCustom;

/**
 * The web view of the invite page: WebViewCustom's settings (JavaScript on, wide viewport); the
 * screen then loads its own page over the bundled one.
 */
public class CustomWebView extends WebViewCustom {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
