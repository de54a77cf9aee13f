/*
 * Loads the URL passed in the intent into a WebView configured for JavaScript, DOM storage and
 * fit-to-width pages. A bar shows load progress and the title bar shows the page's title. Back,
 * from the system or from the title bar's left button, steps through the page history before it
 * leaves the screen.
 */
package com.velvanex.cloudclassroom.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.base.BaseActivity;
import com.velvanex.cloudclassroom.mvp.interfaces.WebDataView;
import com.velvanex.cloudclassroom.mvp.presenter.WebPrensent;

/**
 * Shows a web page (agreements, help, customer service, advert links) with the page's title;
 * back goes back in the page's history first.
 */
public class WebViewActivity extends BaseActivity<WebPrensent> implements WebDataView {
    /**
     * Protected so subclasses such as NewWebViewActivity can reach the web view's history.
     */
    protected TitleBar mTitleBar;
    protected WebView mWebView;
    private ProgressBar mProgressBar;

    public static Intent newInstate(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url);
    }

    @Override
    protected WebPrensent initPresenter() {
        return new WebPrensent(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mProgressBar = findViewById(R.id.progressBar);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Together with overview mode, pages are laid out at their own width and zoomed out to fit
        // the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Links open in this page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when a new load reports
                // less.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleBar.setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        // A null or empty URL leaves the page blank instead of loading anything.
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The title bar's left button behaves like system back.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal resources; the view must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void getError(Throwable e) {
    }
}
