/*
 * Stands for com.just.agentweb.AgentWebConfig (AgentWeb library).
 * A small replacement written from the app's calls: clearDiskCache empties the app's WebView
 * cache, memory and disk.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
