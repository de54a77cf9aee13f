/*
 * Turns on JavaScript, wide-viewport and fit-to-width layout and both scroll bars from either
 * constructor, then loads a page bundled in the app's assets, so every instance shows that page
 * with no further calls.
 */
package com.velvanex.cloudclassroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewCustom extends WebView {

    public WebViewCustom(Context context) {
        super(context);
        init(context);
    }

    public WebViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(final Context context) {
        // Zooms the page out to fit the screen width, together with the wide viewport enabled
        // below.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setHorizontalScrollBarEnabled(true);
        setVerticalScrollBarEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        // 这里是本地assets路径
        loadUrl("file:///android_asset/math_calculate.html");
    }

}
