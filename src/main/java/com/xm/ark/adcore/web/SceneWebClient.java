package com.xm.ark.adcore.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The embeddable web view's client: links that are no web pages open in their apps; a failed page counts. */
class SceneWebClient extends WebViewClient {
    private final SceneSdkWebView webView;

    SceneWebClient(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return WebViewHelper.interceptUrl(view.getContext(), url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            webView.loading = true;
        }
    }
}
