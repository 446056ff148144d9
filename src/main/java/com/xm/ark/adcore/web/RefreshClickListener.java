package com.xm.ark.adcore.web;

import android.view.View;

/** The error page's button: the web view loads its page again. */
class RefreshClickListener implements View.OnClickListener {
    private final SceneSdkWebView webView;

    RefreshClickListener(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        webView.loadFirstUrl();
    }
}
