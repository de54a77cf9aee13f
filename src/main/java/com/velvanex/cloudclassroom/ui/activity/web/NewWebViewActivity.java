package com.velvanex.cloudclassroom.ui.activity.web;

import android.content.Context;
import android.content.Intent;

import com.velvanex.cloudclassroom.ui.activity.app.MainActivity;

/**
 * The web page of a link opened in place of another screen: type 1 comes from the start-up advert,
 * which has closed, so leaving the page (back or the title's back) opens the main screen.
 */
public class NewWebViewActivity extends WebViewActivity {

    public static Intent newInstate(Context context, String url, int type) {
        return new Intent(context, NewWebViewActivity.class).putExtra("url", url).putExtra("type", type);
    }

    @Override
    public void onBackPressed() {
        if (!mWebView.canGoBack() && getIntent().getIntExtra("type", 0) == 1) {
            startActivity(MainActivity.newInstance(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
